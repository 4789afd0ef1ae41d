/*
 * Exercises the focus-timer activity and the His_Focus rows it stores through
 * SupertimeApplication. Each test opens the page with a seconds value and presses start and reset.
 * wait moves the main looper's clock forward and then settles, so database work and the UI updates
 * it posts are done before each assertion. Rows are checked by their status text against DONE and
 * UNDONE. Password mode is switched on with the "compulsion_password" flag, and each password is
 * typed into the latest dialog.
 */
package com.brabevel.supertime.Page.Function;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Vibrator;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.brabevel.supertime.Enity.His_Focus;
import com.brabevel.supertime.Page.History.History_Focus;
import com.brabevel.supertime.PageSteps;
import com.brabevel.supertime.R;
import com.brabevel.supertime.SupertimeApplication;
import com.brabevel.supertime.Tools.Pop_tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FocusTest {
    /**
     * Status values as rows store them, compared only as text.
     */
    private static final String DONE = "2131230897", UNDONE = "2131230950";
    /**
     * One shared store: tests read rows and set flags through it.
     */
    private final SupertimeApplication app = SupertimeApplication.getInstance();
    private Focus page;

    /**
     * setup() takes the activity through create, start and resume; only the seconds picker is set,
     * so minutes and hours stay at the page's defaults.
     */
    private void open(int seconds) {
        page = Robolectric.buildActivity(Focus.class).setup().get();
        ((NumberPicker) page.findViewById(R.id.numberPickerSeconds)).setValue(seconds);
    }

    /**
     * Settling after each click lets the row write that start or reset hands to the background
     * finish before rows() is read.
     */
    private void click(int id) {
        page.findViewById(id).performClick();
        settle();
    }

    /** Lets the one background thread finish its tasks, then runs what they posted to the main thread. */
    static void settle() {
        PageSteps.drainBackground();
        // Draining comes first because the background tasks post to the main looper; idling before
        // them would miss those posts.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Ticks the page schedules on the fake clock run during idleFor; settle then completes any
     * database work those ticks start.
     */
    private static void wait(int millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    private List<His_Focus> rows() {
        return app.queryAll(His_Focus.class);
    }

    /**
     * The page shows focus_lin02 only while a focus is running, so its visibility stands for the
     * running state.
     */
    private boolean running() {
        return page.findViewById(R.id.focus_lin02).getVisibility() == View.VISIBLE;
    }

    /**
     * Answers the newest dialog, which is the password prompt in these tests; settle lets what the
     * confirm starts finish.
     */
    private void password(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edit_content)).setText(text);
        d.findViewById(R.id.edit_sure).performClick();
        settle();
    }

    /**
     * The third child of the title bar is the history entry.
     */
    private void openHistory() {
        ((ViewGroup) page.findViewById(R.id.focus_title_bar)).getChildAt(2).performClick();
    }

    /**
     * Takes the next started activity from the shadow queue and returns its class name.
     */
    private String started() {
        return shadowOf(page).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void focusRunsPausesResumesAndIsStoredAsFinished() {
        open(3);
        click(R.id.focus_start);
        assertTrue(running());
        // A row is written as soon as the run starts, still unfinished, holding the picked 3
        // seconds and a start time 19 characters long.
        His_Focus row = rows().get(0);
        assertEquals(UNDONE, row.getStatus());
        assertEquals("3", row.getTime());
        assertEquals(19, row.getStartTime().length());   // yyyy-MM-dd HH:mm:ss

        click(R.id.focus_start);                 // pause
        // Five seconds paused leave the row unfinished, so time does not run out while paused.
        wait(5000);
        assertEquals(1, app.Query_text(UNDONE, His_Focus.class, 0).size());
        click(R.id.focus_start);                 // resume
        // Of the 3 seconds, 2 have run since resuming, so the run is still going; the next 1.1 s
        // ends it.
        wait(2000);
        assertTrue(running());
        wait(1100);
        // The start-time row is updated in place: still one row, now DONE with 0 seconds left and
        // an end time.
        assertEquals(1, rows().size());
        His_Focus done = app.Query_text(DONE, His_Focus.class, 0).get(0);
        assertEquals("0", done.getTime());
        assertNotNull(done.getEndTime());
        // On finish the page vibrates for 200 ms, shows a toast and stops running.
        assertEquals(200, shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds());
        assertEquals("完成了", ShadowToast.getTextOfLatestToast());
        assertFalse(running());
    }

    @Test
    public void noTimeWarnsAndResetDeletesTheRowOfARunSetUp() {
        open(0);
        click(R.id.focus_start);
        // Zero seconds gives a toast and writes no row.
        assertEquals("你没有选择时间", ShadowToast.getTextOfLatestToast());
        assertTrue(rows().isEmpty());
        assertFalse(running());

        NumberPicker minutes = page.findViewById(R.id.numberPickerMinutues);
        minutes.setValue(1);
        click(R.id.focus_start);
        wait(1000);
        // Pausing keeps the run set up, so the reset that follows deletes the row made at start.
        click(R.id.focus_start);                 // paused, still set up
        click(R.id.focus_reset);
        assertTrue(rows().isEmpty());
        assertFalse(running());
        click(R.id.focus_reset);                 // nothing set up: clears the pickers
        // The second reset, with nothing set up, sets the minutes picker back to 0.
        assertEquals(0, minutes.getValue());
    }

    @Test
    public void passwordModeGuardsPauseResetBackAndHistory() {
        // Set before open, so the page sees password mode from the start.
        app.setBooleanData("compulsion_password", true);
        open(30);
        click(R.id.focus_start);
        // No row until the password is given.
        assertTrue(rows().isEmpty());            // asks for the password first
        // "123" becomes the password that later prompts check against.
        password("123");
        assertTrue(running());
        assertEquals(1, rows().size());

        click(R.id.focus_start);
        // In password mode pause is refused with a toast.
        assertEquals("密码专注模式开启后不能暂停！", ShadowToast.getTextOfLatestToast());
        click(R.id.focus_reset);
        password("999");
        // A wrong password on reset shows a toast and the run keeps going.
        assertEquals("密码不对！", ShadowToast.getTextOfLatestToast());
        assertTrue(running());
        page.onBackPressed();
        password("999");
        // Back with a wrong password keeps the page open.
        assertFalse(page.isFinishing());

        openHistory();
        // Opening history also needs the password while running.
        password("123");
        assertEquals(History_Focus.class.getName(), started());
        click(R.id.focus_start);                 // back from history: resumes without a new password
        assertTrue(running());
        click(R.id.focus_reset);
        password("123");
        assertTrue(rows().isEmpty());
        assertFalse(running());
    }

    @Test
    public void passwordDialogClosedUnsavedLeavesFocusIdle_dialogsTakeTheirInputType() {
        app.setBooleanData("compulsion_password", true);
        open(30);
        click(R.id.focus_start);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(InputType.TYPE_CLASS_NUMBER, ((EditText) d.findViewById(R.id.edit_content)).getInputType());
        d.findViewById(R.id.edit_cancel).performClick();
        settle();
        assertFalse(running());
        // A cancelled password prompt leaves nothing running, so back needs no password.
        page.onBackPressed();                    // nothing runs: leaves without a password
        assertTrue(page.isFinishing());

        // Pop_tools.showCenter must hand the given input type, number plus password variation
        // here, to its input field.
        int pin = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        Pop_tools.showCenter(page, "密码", "", pin, Gravity.CENTER, (ok, text, dialog) -> { });
        assertEquals(pin, ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.show_pop_center_input)).getInputType());
    }

    @Test
    public void leavingARunningFocusSavesTheSecondsLeft() {
        open(10);
        click(R.id.focus_start);
        // Four of the 10 seconds run before back is pressed.
        wait(4000);
        page.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(page.isFinishing());
        assertEquals("6", rows().get(0).getTime());
        assertEquals(UNDONE, rows().get(0).getStatus());

        open(5);
        // Without a run in password mode, history opens directly.
        openHistory();
        assertEquals(History_Focus.class.getName(), started());
    }
}

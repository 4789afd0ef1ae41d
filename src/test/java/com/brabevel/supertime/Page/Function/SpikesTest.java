/*
 * Fills in the timed-sale form and checks what is saved as His_Spikes and whether a floating
 * countdown appears. Date and time are picked in dialogs that open on a touch-down event, not a
 * click; each helper returns the latest dialog so the test can inspect and confirm it. Saving goes
 * through an AlertDialog whose view is an EditText for the title, and settle finishes the
 * background write before the table is read. Overlay permission is granted before each test and
 * the floating window is removed after it.
 */
package com.brabevel.supertime.Page.Function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.brabevel.supertime.CustomView.Floatmanager;
import com.brabevel.supertime.Enity.His_Spikes;
import com.brabevel.supertime.PageSteps;
import com.brabevel.supertime.R;
import com.brabevel.supertime.SupertimeApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.List;

/** The timed-sale page: link, date, time, seconds ahead, jump switch, save. */
@RunWith(RobolectricTestRunner.class)
public class SpikesTest {
    /**
     * Has an http scheme; the same text without the scheme is rejected as a bad link in the second
     * test.
     */
    private static final String LINK = "http://127.0.0.1/sale";
    private Spikes page;

    @Before
    public void open() {
        // With the grant, saving can show the countdown window straight away.
        ShadowSettings.setCanDrawOverlays(true);
        page = Robolectric.buildActivity(Spikes.class).setup().get();
    }

    @After
    public void close() {
        // Removes the countdown window so Floatmanager holds none when the next test starts.
        Floatmanager.remove();
    }

    /** Waits for the background tasks handed in so far, then runs what they posted. */
    static void settle() throws InterruptedException {
        PageSteps.drainBackground();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((EditText) page.findViewById(id)).getText().toString();
    }

    private Dialog touch(int id) {
        // A single ACTION_DOWN at (1, 1) with times 0 is what opens the picker dialog; the newest
        // dialog is returned.
        page.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        return ShadowDialog.getLatestDialog();
    }

    private static void setDate(Dialog d, LocalDate date) {
        ((DatePicker) d.findViewById(R.id.dp_date)).updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        d.findViewById(R.id.choose_date_ok).performClick();
    }

    private Dialog pickTime(LocalDateTime t) {
        // The time field opens the same dialog layout, with the date picker hidden.
        Dialog d = touch(R.id.spikes_choose_time);
        ((NumberPicker) d.findViewById(R.id.numberPickerHours)).setValue(t.getHour());
        ((NumberPicker) d.findViewById(R.id.numberPickerMinutues)).setValue(t.getMinute());
        ((NumberPicker) d.findViewById(R.id.numberPickerSeconds)).setValue(t.getSecond());
        d.findViewById(R.id.choose_date_ok).performClick();
        return d;
    }

    @Test
    public void savedSaleIsStoredAndCountsDownInAFloatingWindow() throws Exception {
        // One hour ahead, with nanoseconds cleared so toString carries no fraction beyond the
        // seconds the fields show.
        LocalDateTime target = LocalDateTime.now().plusHours(1).withNano(0);
        type(R.id.spikes_data, LINK);
        Dialog date = touch(R.id.spikes_choose_date);
        assertEquals(View.VISIBLE, date.findViewById(R.id.dp_date).getVisibility());
        // The date dialog shows the date picker and hides choose_date_lin01.
        assertEquals(View.GONE, date.findViewById(R.id.choose_date_lin01).getVisibility());
        setDate(date, target.toLocalDate());
        // A date that is not in the past closes the dialog.
        assertFalse(date.isShowing());
        Dialog time = pickTime(target);
        assertEquals(View.GONE, time.findViewById(R.id.dp_date).getVisibility());
        assertFalse(time.isShowing());
        type(R.id.spikes_choose_mill, "30");
        // Turns the jump switch on; it is stored as "true".
        page.findViewById(R.id.spikes_jump).performClick();
        // Input is checked first; when it is valid, a title prompt opens.
        page.findViewById(R.id.spikes_float).performClick();

        AlertDialog title = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(title).getView()).setText("耳机");
        title.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();

        // The 'T' becomes a space, giving the "yyyy-MM-dd HH:mm:ss" form; the date and time fields
        // joined must equal it.
        String end = target.toString().replace('T', ' ');
        assertEquals(end, text(R.id.spikes_choose_date) + text(R.id.spikes_choose_time));
        List<His_Spikes> rows = SupertimeApplication.getInstance().queryAll(His_Spikes.class);
        assertEquals(1, rows.size());
        His_Spikes r = rows.get(0);
        // Stored status text, title, end time, the link in getOpreation, the 30 seconds ahead in
        // getData01, and the switch in getData02.
        assertEquals(Arrays.asList("2131231050", "耳机", end, LINK, "30", "true"),
                Arrays.asList(r.getStatus(), r.getTitle(), r.getEndTime(), r.getOpreation(), r.getData01(), r.getData02()));
        assertFalse(Floatmanager.isEmpty());   // the countdown window is shown

        page.onBackPressed();                   // saved: leaves without asking
        assertTrue(page.isFinishing());
    }

    @Test
    public void wrongInputWarnsAndStoresNothing_thePromptOnBackSavesOnceItIsRight() throws Exception {
        page.findViewById(R.id.spikes_float).performClick();
        // An empty link shows a toast and nothing else.
        assertEquals("没有数据", ShadowToast.getTextOfLatestToast());
        type(R.id.spikes_data, "127.0.0.1/sale");
        page.findViewById(R.id.spikes_float).performClick();
        assertEquals("链接格式不对", ShadowToast.getTextOfLatestToast());
        type(R.id.spikes_data, LINK);

        LocalDateTime target = LocalDateTime.now().plusHours(1).withNano(0);
        Dialog date = touch(R.id.spikes_choose_date);
        // Yesterday is refused with a toast; the dialog stays open and the date field stays empty.
        setDate(date, LocalDate.now().minusDays(1));
        assertEquals("日期小于今天了！", ShadowToast.getTextOfLatestToast());
        assertTrue(date.isShowing());
        assertEquals("", text(R.id.spikes_choose_date));
        setDate(date, target.toLocalDate());
        pickTime(target);
        // 7200 s is two hours ahead of a target one hour away, so the reminder cannot fit and no
        // title prompt opens.
        type(R.id.spikes_choose_mill, "7200");
        page.findViewById(R.id.spikes_float).performClick();
        assertEquals("时间间隔不足以提前提醒时间！", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        page.onBackPressed();                   // nothing saved: asks first
        // Back with nothing saved asks whether to save and keeps the page open.
        assertEquals("是否保存此记录？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertFalse(page.isFinishing());
        settle();
        // The unanswered prompt has stored nothing.
        assertTrue(SupertimeApplication.getInstance().queryAll(His_Spikes.class).isEmpty());

        type(R.id.spikes_choose_mill, "30");    // confirmed with good input: stays to name it
        // Answered yes with valid input, the page stays open and asks for a title rather than
        // leaving.
        PageSteps.answer(AlertDialog.BUTTON_POSITIVE);
        assertFalse(page.isFinishing());
        AlertDialog title = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(title).getView()).setText("耳机");
        title.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("耳机", SupertimeApplication.getInstance().queryAll(His_Spikes.class).get(0).getTitle());
    }
}

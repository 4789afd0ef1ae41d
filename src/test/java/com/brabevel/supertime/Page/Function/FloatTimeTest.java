/*
 * Drives the floating-timer activity with Robolectric and checks the window it adds. Colours
 * picked on two spinners must reach the floating text and its background, a count-up must advance
 * and close, and a second panel's count-up must stop at the picked second. A count-down on a
 * picked picture must run out to its end text. The window is found by scanning the shadow window
 * manager for the view that holds float_viewre01, and closeWindow removes it after each test. The
 * first test sleeps in real time on a live main looper; the second moves looper time forward with
 * idleFor.
 */
package com.brabevel.supertime.Page.Function;

import static com.brabevel.supertime.PageSteps.*;
import static com.brabevel.supertime.PageSteps.onMain;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.*;

import com.brabevel.supertime.CustomView.Floatmanager;
import com.brabevel.supertime.R;
import com.chu.mylibrary.CustomView.MySpinnerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FloatTimeTest {
    /**
     * Set inside onMain in the first test; window() also reaches the window manager through this
     * page's application.
     */
    private FloatTime page;

    @After
    public void closeWindow() {
        // Runs after every test, passed or failed, so a window left by one test cannot trip the
        // "close the old window first" check in the next.
        onMain(Floatmanager::remove);
    }

    /** The count-up re-posts itself with no delay: the main looper runs on its own thread. */
    @Test
    @LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
    public void countUpWindowsInPickedColours() throws Exception {
        // Without this grant, start opens the overlay-permission prompt instead of a window, as
        // the second test shows.
        ShadowSettings.setCanDrawOverlays(true);
        onMain(() -> page = Robolectric.buildActivity(FloatTime.class).setup().get());
        // Position 1 on each spinner opens a confirm dialog; the assertions below expect Color.RED
        // for both the text and the background once both are confirmed.
        for (int spinner : new int[]{R.id.time01_fontcolor, R.id.time01_bacstyle}) {
            onMain(() -> ((MySpinnerView) page.findViewById(spinner)).setSelection(1));
            // Gives the main thread time to show the dialog before the latest one is fetched.
            Thread.sleep(100);
            onMain(() -> ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick());
        }
        onMain(() -> page.findViewById(R.id.time_start).performClick());
        // An array so the lambdas, which can only capture effectively final locals, can hand
        // readings back to the test thread.
        String[] shown = new String[3];
        Thread.sleep(200);
        onMain(() -> {
            assertEquals(Color.RED, ((TextView) window().findViewById(R.id.main_time_)).getCurrentTextColor());
            // The background is a ShapeDrawable, so its paint colour is where the picked
            // background colour shows.
            assertEquals(Color.RED, ((ShapeDrawable) window().findViewById(R.id.float_viewre01).getBackground()).getPaint().getColor());
            shown[0] = time();
        });
        // The text must differ 300 ms later, which proves the count is moving.
        Thread.sleep(300);
        onMain(() -> shown[1] = time());
        assertNotEquals(shown[0], shown[1]);
        onMain(() -> window().findViewById(R.id.float_viewclose).performClick());
        // After the close button, no view holding float_viewre01 is left, so window() returns
        // null.
        onMain(() -> assertNull(window()));

        // panel 2 counting up stops at the picked time
        onMain(() -> {
            // Switches to panel 2; with 1 second picked, the count-up should be finished within
            // the 1.5 s sleep below.
            page.findViewById(R.id.time_set).performClick();
            ((NumberPicker) page.findViewById(R.id.numberPickerSeconds)).setValue(1);
            page.findViewById(R.id.time_start).performClick();
        });
        Thread.sleep(1500);
        onMain(() -> shown[2] = time());
        // The finished time field joined with the milliseconds field "00".
        assertEquals("done00", shown[2]);
        // The finished window is still open, so a second start is refused with a toast and no new
        // window.
        onMain(() -> page.findViewById(R.id.time_start).performClick());
        assertEquals("请先关闭原来的悬浮窗！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void asksForOverlayAndTime_thenCountsDownOnPickedPicture() throws Exception {
        // No overlay grant in this test, so start must first ask for it.
        page = Robolectric.buildActivity(FloatTime.class).setup().get();
        page.findViewById(R.id.time_start).performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        // The positive answer sends the user to the system overlay settings screen, and no window
        // is added.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(page).getNextStartedActivity().getAction());
        assertNull(window());

        ShadowSettings.setCanDrawOverlays(true);
        page.findViewById(R.id.time_set).performClick();
        page.findViewById(R.id.time_start).performClick();
        // Panel 2 with every picker still at zero gives a toast instead of starting.
        assertEquals("请选择时间！", ShadowToast.getTextOfLatestToast());

        ((NumberPicker) page.findViewById(R.id.numberPickerMinutues)).setValue(1);
        ((NumberPicker) page.findViewById(R.id.numberPickerSeconds)).setValue(5);
        select(R.id.time02_floattime, 1);              // 倒计时
        // Choosing a picture first shows a storage prompt; after it is answered, pickPicture
        // supplies a 30 by 20 green image.
        select(R.id.time02_bacstyle, 2);               // a picture, after the storage prompt
        answer(AlertDialog.BUTTON_POSITIVE);
        pickPicture(page, 30, 20, Color.GREEN);
        page.findViewById(R.id.time_start).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Started from 1 min 5 s, two seconds later the display reads 1 min 3 s.
        assertTrue(time().startsWith("00:01:03"));
        // The background's intrinsic width of 30 matches the picked picture.
        assertEquals(30, window().findViewById(R.id.float_viewre01).getBackground().getIntrinsicWidth());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(70));
        // 70 more seconds run past the 63 left; the count-down end text differs from the
        // count-up's "done00".
        assertEquals("done!00", time());
    }

    /**
     * The 100 ms idle lets the selection listener and anything it posts run before the next step.
     */
    private void select(int spinner, int position) {
        ((MySpinnerView) page.findViewById(spinner)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The floating window Floatmanager added, or null. */
    private View window() {
        // Shadow.extract returns Robolectric's shadow of the window manager, which keeps every
        // view added to it.
        ShadowWindowManagerImpl wm = Shadow.extract(page.getApplication().getSystemService(Context.WINDOW_SERVICE));
        // Other windows, such as dialogs, lack float_viewre01 and are skipped; null means no
        // floating window is open.
        return wm.getViews().stream().filter(v -> v.findViewById(R.id.float_viewre01) != null).findFirst().orElse(null);
    }

    /**
     * Main time text plus milliseconds text; the + "" turns the CharSequence into a String. It
     * throws if no window is open.
     */
    private String time() {
        return ((TextView) window().findViewById(R.id.main_time_)).getText() + ""
                + ((TextView) window().findViewById(R.id.main_millSecond_)).getText();
    }
}

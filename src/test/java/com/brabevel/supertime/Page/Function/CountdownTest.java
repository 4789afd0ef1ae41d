package com.brabevel.supertime.Page.Function;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.brabevel.supertime.R;
import com.brabevel.supertime.SupertimeApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CountdownTest {
    private ActivityController<Countdown> controller;
    private Countdown page;
    private NumberPicker seconds;

    private void open(int s) {
        controller = Robolectric.buildActivity(Countdown.class).setup();
        page = controller.get();
        seconds = page.findViewById(R.id.numberPickerSeconds);
        seconds.setValue(s);
    }

    private void click(int id) {
        page.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static void wait(int millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private boolean shown(int id) {
        return page.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private long vibrated() {
        return shadowOf(SupertimeApplication.getInstance().getSystemService(Vibrator.class)).getMilliseconds();
    }

    /** The title bar's back, then the answer to the exit question. */
    private void leave(int answer) {
        ((ViewGroup) page.findViewById(R.id.countdown_title_bar)).getChildAt(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(answer).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void ringCountsDownPausesContinuesAndShowsThePickersAtZero() {
        open(3);
        click(R.id.countdown_start);
        assertTrue(shown(R.id.countdown_lin02));
        assertFalse(shown(R.id.countdown_lin01));
        click(R.id.countdown_start);
        assertEquals("继续", text(R.id.countdown_start));
        wait(5000);
        click(R.id.countdown_start);
        wait(2000);
        assertTrue(shown(R.id.countdown_lin02));
        wait(1100);
        assertTrue(shown(R.id.countdown_lin01));
        assertFalse(shown(R.id.countdown_lin02));
        assertEquals("开始", text(R.id.countdown_start));
        assertEquals(300, vibrated());
    }

    @Test
    public void noTimeWarnsAndResetStopsTheRingThenClearsThePickers() {
        open(0);
        click(R.id.countdown_start);
        assertEquals("你没有选择时间", ShadowToast.getTextOfLatestToast());
        assertFalse(shown(R.id.countdown_lin02));

        seconds.setValue(5);
        click(R.id.countdown_start);
        click(R.id.countdown_reset);             // stops the ring, keeps the time picked
        assertTrue(shown(R.id.countdown_lin01));
        wait(6000);
        assertEquals(0, vibrated());
        assertEquals(5, seconds.getValue());
        click(R.id.countdown_reset);
        assertEquals(0, seconds.getValue());
    }

    @Test
    public void textCountdownPausesResumesAndEnds() {
        open(3);
        click(R.id.countdown_float);
        assertTrue(shown(R.id.countdown_lin03));
        assertFalse(shown(R.id.countdown_lin02));
        assertEquals("00:00:03", text(R.id.countdown_t1));
        wait(1500);
        assertEquals("00:00:02", text(R.id.countdown_t1));
        click(R.id.countdown_float);
        assertEquals("正在倒计时", ShadowToast.getTextOfLatestToast());

        click(R.id.countdown_start);             // pause
        wait(5000);
        assertEquals("00:00:02", text(R.id.countdown_t1));
        click(R.id.countdown_start);             // resume
        wait(2100);
        assertEquals("00:00:00", text(R.id.countdown_t1));
        assertTrue(shown(R.id.countdown_lin01));
        assertFalse(shown(R.id.countdown_lin03));
        assertEquals(300, vibrated());
    }

    @Test
    public void landscapeOnlyWhileRunningAndADoubleTapReturns() {
        open(0);
        click(R.id.countdown_full);
        assertEquals("你没有选择时间", ShadowToast.getTextOfLatestToast());
        seconds.setValue(4);
        click(R.id.countdown_full);
        assertEquals("先点击开始", ShadowToast.getTextOfLatestToast());

        click(R.id.countdown_start);
        click(R.id.countdown_full);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.getRequestedOrientation());
        click(R.id.countdown_lin02);
        assertEquals("再点击一次退出横屏！", ShadowToast.getTextOfLatestToast());
        click(R.id.countdown_lin02);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.getRequestedOrientation());

        click(R.id.countdown_full);              // at zero it returns to portrait by itself
        wait(4100);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.getRequestedOrientation());
    }

    @Test
    public void leavingWhileRunningAsksFirst() {
        open(10);
        page.onBackPressed();                    // idle: leaves at once
        assertTrue(page.isFinishing());

        open(10);
        click(R.id.countdown_start);
        wait(2000);
        leave(AlertDialog.BUTTON_NEGATIVE);      // stays, the ring goes on
        assertFalse(page.isFinishing());
        wait(7900);
        assertTrue(shown(R.id.countdown_lin02));
        wait(200);
        assertTrue(shown(R.id.countdown_lin01));

        click(R.id.countdown_start);
        leave(AlertDialog.BUTTON_POSITIVE);
        assertTrue(page.isFinishing());

        open(10);                                // a text countdown ends with its page
        click(R.id.countdown_float);
        leave(AlertDialog.BUTTON_POSITIVE);
        controller.pause().stop().destroy();
        wait(11000);
        assertEquals("00:00:10", text(R.id.countdown_t1));
    }
}

package com.brabevel.supertime.Page;

import static com.brabevel.supertime.PageSteps.onMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.brabevel.supertime.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/** The full-screen clock: running digits, a first tap warns, a second one within 2 s closes. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class FullScreenTest {
    private ActivityController<FullScreen> controller;

    @Test
    public void runningClockClosesOnSecondTapWithinTwoSeconds() throws Exception {
        Activity[] a = new Activity[1];
        String[] clock = new String[2];
        onMain(() -> a[0] = (controller = Robolectric.buildActivity(FullScreen.class).setup()).get());
        Thread.sleep(200);
        onMain(() -> clock[0] = text(a[0], R.id.full_t1) + text(a[0], R.id.full_t2));
        Thread.sleep(300);
        onMain(() -> clock[1] = text(a[0], R.id.full_t1) + text(a[0], R.id.full_t2));
        assertNotEquals(clock[0], clock[1]);
        assertTrue(clock[1], clock[1].matches("([01]\\d|2[0-3]):[0-5]\\d:[0-5]\\d\\d\\d"));

        onMain(() -> a[0].findViewById(R.id.full).performClick());
        assertEquals("再点击一次即可退出！", ShadowToast.getTextOfLatestToast());
        assertFalse(a[0].isFinishing());
        // A second tap after more than 2 s only warns again.
        Thread.sleep(2100);
        ShadowToast.reset();
        onMain(() -> a[0].findViewById(R.id.full).performClick());
        assertEquals("再点击一次即可退出！", ShadowToast.getTextOfLatestToast());
        assertFalse(a[0].isFinishing());
        onMain(() -> a[0].findViewById(R.id.full).performClick());
        assertTrue(a[0].isFinishing());
        // Gone, the clock no longer posts to itself.
        onMain(() -> controller.pause().stop().destroy());
        onMain(() -> clock[0] = text(a[0], R.id.full_t1) + text(a[0], R.id.full_t2));
        Thread.sleep(100);
        onMain(() -> clock[1] = text(a[0], R.id.full_t1) + text(a[0], R.id.full_t2));
        assertEquals(clock[0], clock[1]);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

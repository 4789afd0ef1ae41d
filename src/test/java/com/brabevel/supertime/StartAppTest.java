/*
 * Takes the app from its first page to a ticking clock in one Robolectric run. The first page must
 * start the splash page, and the splash page must start MainActivity once the ad request answers.
 * MainActivity's clock texts must then change between two readings. Page work goes through onMain,
 * and real time passes through Thread.sleep, because this looper mode runs the test body apart
 * from the main thread.
 */
package com.brabevel.supertime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static com.brabevel.supertime.PageSteps.onMain;
import static com.brabevel.supertime.PageSteps.saveScreen;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.brabevel.supertime.AD.TouTiao.TouTiaoSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;

/** The app as a new user starts it: launcher, splash screen, main screen with a running clock. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartAppTest {

    @Test
    public void launcherGoesThroughSplashToRunningClock() throws Exception {
        // Arrays carry what the lambdas produce, since a lambda can only capture effectively final
        // locals; a[0] to a[2] are the first, splash and main pages.
        Activity[] a = new Activity[3];
        Intent[] next = new Intent[1];
        onMain(() -> {
            a[0] = Robolectric.buildActivity(StartActivity.class).setup().get();
            next[0] = shadowOf(a[0]).getNextStartedActivity();
        });
        assertEquals(TouTiaoSplashActivity.class.getName(), next[0].getComponent().getClassName());
        onMain(() -> a[1] = Robolectric.buildActivity(TouTiaoSplashActivity.class, next[0]).setup().get());
        // If the splash page has not started MainActivity within this wait, next[0] is null and
        // the next check fails with a NullPointerException, not an assertion.
        Thread.sleep(200);   // the ad network answers that it has no ad
        // This reads again through the first page's shadow; the check below needs it to report the
        // intent the splash page started.
        onMain(() -> next[0] = shadowOf(a[0]).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());

        onMain(() -> a[2] = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get());
        String[] clock = new String[2];
        Thread.sleep(300);
        onMain(() -> clock[0] = text(a[2], R.id.main_time) + text(a[2], R.id.main_millSecond));
        Thread.sleep(300);
        onMain(() -> {
            clock[1] = text(a[2], R.id.main_time) + text(a[2], R.id.main_millSecond);
            saveScreen(a[2], new File("target/screens/main.png"));
        });
        // Two readings 300 ms apart differ only if the clock keeps updating.
        assertNotEquals(clock[0], clock[1]);
        assertEquals(10, clock[1].length());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

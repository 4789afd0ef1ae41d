/*
 * Tests float_time, which puts a floating countdown window over a Spikes page. It takes a duration
 * in milliseconds, the number of seconds before the end at which to remind, and an optional link.
 * Windows are found through Robolectric's WindowManager shadow, keeping only views that hold the
 * countdown text, and time moves forward by idling the paused main looper. The first test follows
 * one countdown through its reminder, the link opening and the close button. The second checks the
 * overlay-permission prompt, the one-window limit and the Milliseconds_switch setting.
 * Floatmanager is cleared after each test so a leftover window cannot block the next one.
 */
package com.brabevel.supertime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.brabevel.supertime.CustomView.Floatmanager;
import com.brabevel.supertime.Page.Function.Spikes;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** SupertimeApplication.float_time: the floating sale countdown. */
@RunWith(RobolectricTestRunner.class)
public class SpikesFloatTest {
    private static final String LINK = "http://127.0.0.1/sale";
    private final SupertimeApplication app = SupertimeApplication.getInstance();
    /**
     * JUnit creates a new instance for each test, so every test gets a fresh Spikes page.
     */
    private final Activity page = Robolectric.buildActivity(Spikes.class).setup().get();

    @After
    public void close() {
        Floatmanager.remove();
    }

    /** The floating windows on screen (the page's own window left out). */
    private List<View> windows() {
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        List<View> views = new ArrayList<>(((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews());
        // Only views holding float_view_spikes_time are kept, which drops the page's own window.
        views.removeIf(v -> v.findViewById(R.id.float_view_spikes_time) == null);
        return views;
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(View window, int id) {
        return ((TextView) window.findViewById(id)).getText().toString();
    }

    private ShadowVibrator vibrator() {
        // The shadow's getMilliseconds reports the length of the last vibration; 0 means there has
        // been none yet.
        return shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE));
    }

    @Test
    public void countsDownRemindsAheadOpensTheLinkAndCloses() {
        ShadowSettings.setCanDrawOverlays(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        // Registering an activity for ACTION_VIEW on the link gives the view intent somewhere to
        // resolve.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(LINK)), browser);

        // A 10 s countdown with a reminder 3 s ahead. At 6.5 s it shows 00:00:03 with no vibration
        // yet. By 7.1 s it has vibrated for 300 ms and opened the link. By 10.1 s it shows "done!"
        // and has started nothing more.
        app.float_time(page, 10_000, 3, LINK);
        View window = windows().get(0);
        // With Milliseconds_switch unset, the milliseconds view is shown.
        assertEquals(View.VISIBLE, window.findViewById(R.id.float_view_spikes_millSecond).getVisibility());
        idleFor(6_500);
        assertEquals("00:00:03", text(window, R.id.float_view_spikes_time));
        assertEquals(0, vibrator().getMilliseconds());
        assertNull(shadowOf(page).getNextStartedActivity());

        idleFor(600);                           // 3 s left: remind once
        assertEquals(300, vibrator().getMilliseconds());
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(LINK, opened.getDataString());
        idleFor(3_000);
        assertEquals("done!", text(window, R.id.float_view_spikes_time));
        assertNull(shadowOf(page).getNextStartedActivity());

        // The close button removes the window from the screen and empties Floatmanager.
        window.findViewById(R.id.float_view_spikes_viewclose).performClick();
        assertTrue(windows().isEmpty());
        assertTrue(Floatmanager.isEmpty());
    }

    @Test
    public void asksForPermissionAllowsOneWindowAndRemindsAtZero() {
        // Without overlay permission, the call only asks in a dialog and adds no window.
        app.float_time(page, 2_000, 0, null);
        assertEquals("是否打开悬浮球权限?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertTrue(windows().isEmpty());

        ShadowSettings.setCanDrawOverlays(true);
        app.setBooleanData("Milliseconds_switch", true);
        app.float_time(page, 2_000, 0, null);
        // A second call while a window is open only shows a toast, so one window stays.
        app.float_time(page, 5_000, 0, null);
        assertEquals("请先关闭原来的悬浮窗！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, windows().size());
        View window = windows().get(0);
        // With Milliseconds_switch stored as true, the milliseconds view is hidden.
        assertEquals(View.GONE, window.findViewById(R.id.float_view_spikes_millSecond).getVisibility());
        // With a reminder of 0 seconds, nothing vibrates at 1.5 s. By 2.5 s the 2 s countdown
        // shows "done!" and the 300 ms vibration has come; a null link opens nothing.
        idleFor(1_500);
        assertEquals(0, vibrator().getMilliseconds());
        idleFor(1_000);
        assertEquals("done!", text(window, R.id.float_view_spikes_time));
        assertEquals(300, vibrator().getMilliseconds());
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}

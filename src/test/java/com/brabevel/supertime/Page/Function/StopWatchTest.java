/*
 * Runs the stopwatch page on a live main-looper thread, since it counts in a busy loop. Real
 * sleeps check that pause freezes the display, that laps show lap and total times, and that stop
 * saves a titled row with an image file as wide as SupertimeApplication.mWidth. Every view access
 * goes through onMain, and readings come back through the seen array. Start writes a His_StopWatch
 * row; stop or leaving without laps deletes it, while stop, or back after confirming, with laps
 * asks for a name and keeps it. The last test destroys the activity and checks the display no
 * longer changes.
 */
package com.brabevel.supertime.Page.Function;

import static com.brabevel.supertime.PageSteps.*;
import static com.brabevel.supertime.PageSteps.onMain;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.*;

import com.brabevel.supertime.Enity.His_StopWatch;
import com.brabevel.supertime.Page.History.History_StopWatch;
import com.brabevel.supertime.R;
import com.brabevel.supertime.SupertimeApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/** Runs in a busy loop while counting: the main looper runs on its own thread. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StopWatchTest {
    /**
     * Kept only so the last test can pause, stop and destroy the activity.
     */
    private ActivityController<StopWatch> controller;
    private StopWatch page;
    /**
     * Lambdas cannot assign locals of the enclosing method, so readings go into this array.
     */
    private final String[] seen = new String[3];

    @Test
    public void pauseIsNotCounted_lapsShowLapAndTotal_stopSavesTitledPicture() throws Exception {
        onMain(() -> page = Robolectric.buildActivity(StopWatch.class).setup().get());
        // About 300 ms running, then a lap, then about 100 ms more before pausing.
        click(R.id.stopwatch_start, 300);
        click(R.id.stopwatch_record, 100);
        click(R.id.stopwatch_start, 0);                    // pause
        // Button label plus both time fields; equal readings 1.5 s apart show that pause freezes
        // all of them.
        onMain(() -> seen[0] = text(R.id.stopwatch_start) + text(R.id.stopwatch_time01) + text(R.id.stopwatch_time02));
        Thread.sleep(1500);
        onMain(() -> seen[1] = text(R.id.stopwatch_start) + text(R.id.stopwatch_time01) + text(R.id.stopwatch_time02));
        assertEquals(seen[0], seen[1]);
        assertTrue(seen[0].startsWith("继续"));
        click(R.id.stopwatch_start, 200);                  // continue
        click(R.id.stopwatch_record, 100);
        onMain(() -> {
            ViewGroup rows = page.findViewById(R.id.stopwatch_line01);
            // Children 1 and 3 hold the two lap entries, each "NN lap total".
            seen[0] = ((TextView) rows.getChildAt(1)).getText() + " " + ((TextView) rows.getChildAt(3)).getText();
        });
        // The two entries split into six tokens: number, lap and total for each.
        String[] laps = seen[0].split(" ");                // "01 lap total 02 lap total"
        assertEquals("01", laps[0]);
        assertEquals("02", laps[3]);
        // For the first lap, lap time and total are the same.
        assertEquals(laps[1], laps[2]);
        // Roughly 700 ms ran in all, so a total under 1500 ms shows the 1.5 s pause was not
        // counted.
        assertTrue(laps[5], ms(laps[5]) < 1500);
        // Second lap equals second total minus first total, within 10 ms for rounding to
        // hundredths.
        assertTrue(laps[4], Math.abs(ms(laps[4]) - (ms(laps[5]) - ms(laps[2]))) <= 10);

        click(R.id.stopwatch_stop, 0);
        name("晨跑");
        List<His_StopWatch> saved = SupertimeApplication.getInstance().queryAll(His_StopWatch.class);
        assertEquals(1, saved.size());                     // the row made at start, now named
        assertEquals("晨跑", saved.get(0).getTitle());
        // The saved image's decoded width must equal mWidth.
        assertEquals(SupertimeApplication.mWidth, BitmapFactory.decodeFile(saved.get(0).getImg1()).getWidth());
        onMain(() -> seen[2] = text(R.id.stopwatch_start) + text(R.id.stopwatch_time01));
        // After stop the button shows its start label and the clock reads zero.
        assertEquals("开始00:00:00", seen[2]);
        onMain(() -> barItem(page.findViewById(R.id.stopwatch_title_bar), "back").performClick());
        drainBackground();
        // Leaving after a save keeps the row and asks nothing.
        assertEquals(1, SupertimeApplication.getInstance().queryAll(His_StopWatch.class).size());   // kept
    }

    @Test
    public void stopWithoutLapsDropsRow_backAsksToSave_menuOpensHistory() throws Exception {
        onMain(() -> {
            page = Robolectric.buildActivity(StopWatch.class).setup().get();
            barItem(page.findViewById(R.id.stopwatch_title_bar), "menu").performClick();
            // The menu item on the title bar opens the history page.
            assertEquals(History_StopWatch.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        });
        click(R.id.stopwatch_start, 0);
        drainBackground();
        // Start alone writes one row; stop with no laps deletes it.
        assertEquals(1, SupertimeApplication.getInstance().queryAll(His_StopWatch.class).size());
        click(R.id.stopwatch_stop, 0);
        drainBackground();
        assertEquals(0, SupertimeApplication.getInstance().queryAll(His_StopWatch.class).size());

        click(R.id.stopwatch_start, 100);
        click(R.id.stopwatch_record, 50);
        click(R.id.stopwatch_start, 0);                    // pause, then leave with the lap unsaved
        onMain(() -> {
            page.onBackPressed();
            AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
            // Back with an unsaved lap asks whether to save; yes leads to the naming prompt.
            assertEquals("是否保存记录？", shadowOf(ask).getMessage().toString());
            ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        });
        name("游泳");
        assertEquals("游泳", SupertimeApplication.getInstance().queryAll(His_StopWatch.class).get(0).getTitle());
        onMain(() -> assertTrue(page.isFinishing()));
    }

    @Test
    public void leavingWithoutLapsDropsTheRow_theClockStopsWithThePage() throws Exception {
        onMain(() -> page = (controller = Robolectric.buildActivity(StopWatch.class).setup()).get());
        click(R.id.stopwatch_start, 100);
        // Back with no laps deletes the row made at start.
        onMain(() -> barItem(page.findViewById(R.id.stopwatch_title_bar), "back").performClick());
        drainBackground();
        assertEquals(0, SupertimeApplication.getInstance().queryAll(His_StopWatch.class).size());
        onMain(() -> controller.pause().stop().destroy());
        // Read after destroy; the same text 100 ms later shows the clock stopped with the page.
        onMain(() -> seen[0] = text(R.id.stopwatch_time01) + text(R.id.stopwatch_time02));
        Thread.sleep(100);
        onMain(() -> seen[1] = text(R.id.stopwatch_time01) + text(R.id.stopwatch_time02));
        assertEquals(seen[0], seen[1]);
    }

    private void click(int id, long thenWait) throws InterruptedException {
        onMain(() -> page.findViewById(id).performClick());
        // Real-time sleep, since the looper runs on its own thread.
        Thread.sleep(thenWait);
    }

    /** Types the title into the naming dialog and confirms it; the click runs on a later message. */
    private static void name(String title) throws InterruptedException {
        onMain(() -> {
            AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) shadowOf(edit).getView()).setText(title);
            edit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        });
        // An empty pass through onMain, so the later message that handles the confirm runs before
        // the background is drained.
        onMain(() -> { });
        drainBackground();
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** "HH:mm:ss.hh" in milliseconds. */
    private static long ms(String t) {
        String[] p = t.split("[:.]");
        // For example "00:00:01.25" gives ((0 * 60 + 0) * 60 + 1) * 1000 + 25 * 10 = 1250.
        return ((Long.parseLong(p[0]) * 60 + Long.parseLong(p[1])) * 60 + Long.parseLong(p[2])) * 1000 + Long.parseLong(p[3]) * 10;
    }
}

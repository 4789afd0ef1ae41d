package com.brabevel.supertime.Page.Function;

import static com.brabevel.supertime.TestUtil.onMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabevel.supertime.Enity.His_StopWatch;
import com.brabevel.supertime.Page.History.History_StopWatch;
import com.brabevel.supertime.R;
import com.brabevel.supertime.SupertimeApplication;
import com.brabevel.yyviewsdklibrary.Dialog.util.BackgroundExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/** The stopwatch refreshes in a busy loop while running, so its main looper runs on its own thread. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StopWatchTest {
    private StopWatch page;

    @Test
    public void runsPausesTakesLapsAndSavesThemAsPicture() throws Exception {
        onMain(() -> page = Robolectric.buildActivity(StopWatch.class).setup().get());
        click(R.id.stopwatch_start);
        Thread.sleep(300);
        click(R.id.stopwatch_record);
        Thread.sleep(100);
        click(R.id.stopwatch_start);
        String[] shown = new String[3];
        onMain(() -> shown[0] = text(R.id.stopwatch_start) + time());
        Thread.sleep(1500);
        onMain(() -> shown[1] = text(R.id.stopwatch_start) + time());
        assertEquals(shown[0], shown[1]);            // paused: the time stands still
        assertTrue(shown[0].startsWith("继续"));
        click(R.id.stopwatch_start);
        Thread.sleep(200);
        click(R.id.stopwatch_record);
        Thread.sleep(100);

        String[][] laps = new String[2][];
        onMain(() -> {
            LinearLayout rows = page.findViewById(R.id.stopwatch_line01);
            assertEquals(4, rows.getChildCount());   // a spacer and a row per lap
            laps[0] = ((TextView) rows.getChildAt(1)).getText().toString().split(" ");
            laps[1] = ((TextView) rows.getChildAt(3)).getText().toString().split(" ");
            shown[2] = text(R.id.stopwatch_start);
        });
        assertEquals("暂停", shown[2]);
        assertEquals("01", laps[0][0]);
        assertEquals("02", laps[1][0]);
        assertEquals(laps[0][1], laps[0][2]);        // first lap = its total
        long total2 = ms(laps[1][2]);
        assertTrue("pause counted: " + total2, total2 < 1500);
        // the second lap is its total less the first one's (the pause excluded), to the hundredth
        assertTrue(laps[1][1], Math.abs(ms(laps[1][1]) - (total2 - ms(laps[0][2]))) <= 10);

        click(R.id.stopwatch_stop);
        confirmEdit("晨跑");
        drainBackground();
        List<His_StopWatch> saved = SupertimeApplication.getInstance().queryAll(His_StopWatch.class);
        assertEquals(1, saved.size());
        assertEquals("晨跑", saved.get(0).getTitle());
        Bitmap picture = BitmapFactory.decodeFile(saved.get(0).getImg1());
        assertEquals(SupertimeApplication.mWidth, picture.getWidth());
        onMain(() -> shown[2] = text(R.id.stopwatch_start) + time());
        assertEquals("开始00:00:0000", shown[2]);
    }

    @Test
    public void stopWithoutLapsDropsRecord_backAsksToSave_menuOpensHistory() throws Exception {
        onMain(() -> page = Robolectric.buildActivity(StopWatch.class).setup().get());
        onMain(() -> {
            ArrayList<View> menu = new ArrayList<>();
            page.findViewById(R.id.stopwatch_title_bar).findViewsWithText(menu, "menu", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            menu.get(0).performClick();
        });
        onMain(() -> assertEquals(History_StopWatch.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName()));

        click(R.id.stopwatch_start);
        drainBackground();
        assertEquals(1, SupertimeApplication.getInstance().queryAll(His_StopWatch.class).size());
        click(R.id.stopwatch_stop);
        drainBackground();
        assertEquals(0, SupertimeApplication.getInstance().queryAll(His_StopWatch.class).size());

        click(R.id.stopwatch_start);
        Thread.sleep(100);
        click(R.id.stopwatch_record);
        Thread.sleep(50);
        click(R.id.stopwatch_start);                 // pause, then leave with the lap unsaved
        onMain(() -> page.onBackPressed());
        onMain(() -> {
            AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("是否保存记录？", shadowOf(ask).getMessage().toString());
            ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        });
        confirmEdit("游泳");
        drainBackground();
        List<His_StopWatch> saved = SupertimeApplication.getInstance().queryAll(His_StopWatch.class);
        assertEquals(1, saved.size());
        assertEquals("游泳", saved.get(0).getTitle());
        assertTrue(new java.io.File(saved.get(0).getImg1()).isFile());
        onMain(() -> assertTrue(page.isFinishing()));
    }

    private void click(int id) {
        onMain(() -> page.findViewById(id).performClick());
    }

    /** Types the title into the naming dialog and confirms it (the click runs on the next message). */
    private static void confirmEdit(String title) {
        onMain(() -> {
            AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) shadowOf(edit).getView()).setText(title);
            edit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        });
        onMain(() -> { });
    }

    /** The background thread runs tasks in order: once a later one has run, the earlier ones have. */
    private static void drainBackground() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        BackgroundExecutor.execute(done::countDown);
        done.await();
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private String time() {
        return text(R.id.stopwatch_time01) + text(R.id.stopwatch_time02);
    }

    /** "HH:mm:ss.hh" in milliseconds. */
    private static long ms(String t) {
        String[] p = t.split("[:.]");
        return ((Long.parseLong(p[0]) * 60 + Long.parseLong(p[1])) * 60 + Long.parseLong(p[2])) * 1000
                + Long.parseLong(p[3]) * 10;
    }
}

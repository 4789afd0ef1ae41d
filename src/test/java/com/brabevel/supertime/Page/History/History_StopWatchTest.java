/*
 * Checks the stopwatch-history list. Setup stores three His_StopWatch records, each with a 60×20
 * picture saved to the app's files. The records are titled by month and inserted in the order
 * February, January, March, so any sort shows up as a change of order. One test reads the rows,
 * sorts both ways through the title-bar menu, and taps a row to see which record id the watch page
 * receives. The other selects rows and deletes them, checking the list, the store and the picture
 * files. The helpers follow each step with drainBackground and a main-looper idle, because sorting
 * and deleting finish on a background thread.
 */
package com.brabevel.supertime.Page.History;

import static com.brabevel.supertime.PageSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.brabevel.supertime.Enity.His_StopWatch;
import com.brabevel.supertime.Page.Watch.Watch_Stopwatch;
import com.brabevel.supertime.R;
import com.brabevel.supertime.SupertimeApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class History_StopWatchTest {
    /**
     * Holds the inserted records so tests can read the ids and picture paths they carry. The index
     * follows insertion order, not date order.
     */
    private final His_StopWatch[] rec = new His_StopWatch[3];
    private History_StopWatch page;

    @Before
    public void saveRecordsOutOfTimeOrder() {
        // The months are out of order on purpose: the unsorted list shows insertion order,
        // "02月,01月,03月".
        String[] months = {"02", "01", "03"};
        for (int i = 0; i < 3; i++) {
            // Each picture gets its own name, lap0 to lap2, and the returned path is stored as the
            // record's img1.
            String picture = SupertimeApplication.getInstance().saveBitmpToAPPFile(
                    Bitmap.createBitmap(60, 20, Bitmap.Config.ARGB_8888), "lap" + i);
            rec[i] = new His_StopWatch(null, months[i] + "月", "2024-" + months[i] + "-01 08:00:00", picture, null);
            SupertimeApplication.getInstance().insertData(rec[i]);
        }
        page = Robolectric.buildActivity(History_StopWatch.class).setup().get();
    }

    @Test
    public void rowsShowPictureTitleTime_sortBothWays_tapOpensThatRecord() throws Exception {
        assertEquals("02月,01月,03月", titles());
        View row = list().getChildAt(0);
        assertEquals("2024-02-01 08:00:00", ((TextView) row.findViewById(R.id.chu_recyle01_t2)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.chu_recyle01_img1)).getDrawable());
        // The descending sort gives March, February, January; the ascending sort gives January,
        // February, March.
        sortBy("时间倒序");
        assertEquals("03月,02月,01月", titles());
        sortBy("时间正序");
        assertEquals("01月,02月,03月", titles());
        // After the ascending sort, position 2 is March, which is rec[2], so the started intent
        // must carry that id as h_stopwatchid.
        list().getChildAt(2).performClick();
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(Watch_Stopwatch.class.getName(), open.getComponent().getClassName());
        assertEquals(rec[2].getId().longValue(), open.getLongExtra("h_stopwatchid", 0));
    }

    @Test
    public void selectedRowsAndTheirPicturesAreDeleted() throws Exception {
        // The long press only enters selection mode and checks no row, which is why the next
        // delete only shows a toast.
        select();
        page.findViewById(R.id.h_stopwatch_delete).performClick();
        assertEquals("请选择要删除的记录", ShadowToast.getTextOfLatestToast());
        // In the unsorted order, position 1 is January, which is rec[1].
        list().getChildAt(1).performClick();            // checks January
        delete();
        assertEquals("删除成功了！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, page.findViewById(R.id.h_stopwatch_lin1).getVisibility());
        assertEquals("02月,03月", titles());
        // Only the deleted record's picture file is removed; February's stays on disk.
        assertFalse(new File(rec[1].getImg1()).exists());
        assertTrue(new File(rec[0].getImg1()).exists());

        select();
        // h_stopwatch_all checks every remaining row, so deleting them empties the store and
        // removes March's picture too.
        page.findViewById(R.id.h_stopwatch_all).performClick();
        delete();
        assertEquals("", titles());
        assertEquals(0, SupertimeApplication.getInstance().queryAll(His_StopWatch.class).size());
        assertFalse(new File(rec[2].getImg1()).exists());
    }

    private void select() {
        list().getChildAt(0).performLongClick();
        // The idle lets the posted selection-mode change run before the bar's visibility is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.VISIBLE, page.findViewById(R.id.h_stopwatch_lin1).getVisibility());
    }

    private void sortBy(String order) throws InterruptedException {
        barItem(page.findViewById(R.id.h_stopwatch_title_bar), "menu").performClick();
        choosePopup(order);
        drainBackground();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void delete() throws InterruptedException {
        page.findViewById(R.id.h_stopwatch_delete).performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        drainBackground();
        // The idle lets the result toast, the list refresh and the hidden selection bar take
        // effect.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private RecyclerView list() {
        return page.findViewById(R.id.h_stopwatch_list);
    }

    private String titles() {
        StringBuilder s = new StringBuilder();
        // getChildCount counts only attached rows; all three records fit on screen here.
        for (int i = 0; i < list().getChildCount(); i++) {
            s.append(i == 0 ? "" : ",").append(((TextView) list().getChildAt(i).findViewById(R.id.chu_recyle01_t1)).getText());
        }
        return s.toString();
    }
}

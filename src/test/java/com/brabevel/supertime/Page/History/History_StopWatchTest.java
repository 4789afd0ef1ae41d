package com.brabevel.supertime.Page.History;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brabevel.supertime.Enity.His_StopWatch;
import com.brabevel.supertime.Page.Watch.Watch_Stopwatch;
import com.brabevel.supertime.R;
import com.brabevel.supertime.SupertimeApplication;
import com.brabevel.yyviewsdklibrary.Dialog.util.BackgroundExecutor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class History_StopWatchTest {
    private final List<His_StopWatch> records = new ArrayList<>();
    private History_StopWatch page;

    @Before
    public void saveRecords() {
        // saved out of time order: February, January, March
        String[] months = {"02", "01", "03"};
        for (String m : months) {
            Bitmap b = Bitmap.createBitmap(60, 20, Bitmap.Config.ARGB_8888);
            His_StopWatch r = new His_StopWatch(null, m + "月", "2024-" + m + "-01 08:00:00",
                    SupertimeApplication.getInstance().saveBitmpToAPPFile(b, "lap" + m), null);
            SupertimeApplication.getInstance().insertData(r);
            records.add(r);
        }
        page = Robolectric.buildActivity(History_StopWatch.class).setup().get();
    }

    @Test
    public void rowsShowPictureTitleTime_sortBothWays_tapOpensThatRecord() throws Exception {
        assertEquals("02月,01月,03月", titles());
        View row = list().getChildAt(0);
        assertEquals("2024-02-01 08:00:00", ((TextView) row.findViewById(R.id.chu_recyle01_t2)).getText().toString());
        ImageView img = row.findViewById(R.id.chu_recyle01_img1);
        assertEquals(View.VISIBLE, img.getVisibility());
        assertNotNull(img.getDrawable());

        sortBy("时间倒序");
        assertEquals("03月,02月,01月", titles());
        sortBy("时间正序");
        assertEquals("01月,02月,03月", titles());

        list().getChildAt(2).performClick();
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(Watch_Stopwatch.class.getName(), open.getComponent().getClassName());
        assertEquals(records.get(2).getId().longValue(), open.getLongExtra("h_stopwatchid", 0));
    }

    @Test
    public void selectedRowsAndTheirPicturesAreDeleted() throws Exception {
        list().getChildAt(0).performLongClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.VISIBLE, page.findViewById(R.id.h_stopwatch_lin1).getVisibility());
        page.findViewById(R.id.h_stopwatch_delete).performClick();
        assertEquals("请选择要删除的记录", ShadowToast.getTextOfLatestToast());

        list().getChildAt(1).performClick();             // checks January
        deleteAndConfirm();
        assertEquals("删除成功了！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, page.findViewById(R.id.h_stopwatch_lin1).getVisibility());
        assertEquals("02月,03月", titles());
        assertEquals(2, SupertimeApplication.getInstance().queryAll(His_StopWatch.class).size());
        assertFalse(new File(records.get(1).getImg1()).exists());
        assertTrue(new File(records.get(0).getImg1()).exists());

        list().getChildAt(0).performLongClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        page.findViewById(R.id.h_stopwatch_all).performClick();
        deleteAndConfirm();
        assertEquals("", titles());
        assertEquals(0, SupertimeApplication.getInstance().queryAll(His_StopWatch.class).size());
        assertFalse(new File(records.get(0).getImg1()).exists());
        assertFalse(new File(records.get(2).getImg1()).exists());
    }

    private void sortBy(String order) throws InterruptedException {
        ArrayList<View> menu = new ArrayList<>();
        page.findViewById(R.id.h_stopwatch_title_bar).findViewsWithText(menu, "menu", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        menu.get(0).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            MenuItem item = popup.getMenu().getItem(i);
            if (item.getTitle().toString().equals(order)) {
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
            }
        }
        settle(Duration.ofMillis(100));
    }

    private void deleteAndConfirm() throws InterruptedException {
        page.findViewById(R.id.h_stopwatch_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(Duration.ofMillis(400));
    }

    /** Lets the background thread finish, then runs what it handed back to the main thread. */
    private static void settle(Duration after) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        CountDownLatch done = new CountDownLatch(1);
        BackgroundExecutor.execute(done::countDown);
        done.await();
        shadowOf(Looper.getMainLooper()).idleFor(after);
    }

    private RecyclerView list() {
        return page.findViewById(R.id.h_stopwatch_list);
    }

    private String titles() {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list().getChildCount(); i++) {
            s.append(i == 0 ? "" : ",").append(((TextView) list().getChildAt(i).findViewById(R.id.chu_recyle01_t1)).getText());
        }
        return s.toString();
    }
}

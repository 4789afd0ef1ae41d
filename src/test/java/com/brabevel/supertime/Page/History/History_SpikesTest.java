/*
 * Drives the sale-history page under Robolectric. Each test first stores three His_Spikes rows:
 * one that ended an hour ago, and two that end one and two days ahead. It then builds the page and
 * settles it. Tests read what is shown through the RecyclerView's layout manager and what is
 * stored through the application's queryAll, so both sides of every change are checked. Loading,
 * filtering, sorting and deleting all finish on background work, so each step that changes the
 * list is followed by settle before its rows are read. Floatmanager is cleared after each test
 * because a tap can leave a countdown window open.
 */
package com.brabevel.supertime.Page.History;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The sale history: expiry on opening, rows, taps, filter, sort, delete. */
@RunWith(RobolectricTestRunner.class)
public class History_SpikesTest {
    /**
     * The shared application instance; rows inserted through it are the ones the page later lists
     * and the ones status reads back.
     */
    private final SupertimeApplication app = SupertimeApplication.getInstance();
    private History_Spikes page;

    @Before
    public void open() throws Exception {
        // Dropping the nanoseconds keeps a fractional second out of the end-time text that save
        // writes.
        LocalDateTime now = LocalDateTime.now().withNano(0);
        // Rows go in by end time, so the page's default order is past row, next day, day after, as
        // the first test asserts.
        save("过去", now.minusHours(1));
        save("明天", now.plusDays(1));
        save("后天", now.plusDays(2));
        page = Robolectric.buildActivity(History_Spikes.class).setup().get();
        settle();
    }

    @After
    public void close() {
        Floatmanager.remove();
    }

    private void save(String title, LocalDateTime end) {
        // Every row has the same start time, link, status value and trailing fields, so only title
        // and end time tell them apart. Replacing 'T' gives the end time the same space-separated
        // layout as the start field.
        app.insertData(new His_Spikes(null, title, "2020-01-01 00:00:00", end.toString().replace('T', ' '),
                "http://127.0.0.1/sale", "2131231050", "5", "true"));
    }

    /** Lets the page lay out and hand in its work, waits for the background tasks, runs what they posted. */
    private static void settle() throws InterruptedException {
        // The first idle lets the page start its work. drainBackground waits for the background
        // thread, and the second, longer idle runs what that work posted back to the main thread.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        PageSteps.drainBackground();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private View row(int pos) {
        // findViewByPosition returns null for a position with no laid-out view, which titles uses
        // to stop.
        return ((RecyclerView) page.findViewById(R.id.h_spikes_list)).getLayoutManager().findViewByPosition(pos);
    }

    private int icon(int pos) {
        // getCreatedFromResId gives the drawable resource the row's status icon was built from, so
        // it can be compared with R.drawable ids.
        return shadowOf(((ImageView) row(pos).findViewById(R.id.chu_recyle01_img2)).getDrawable()).getCreatedFromResId();
    }

    private List<String> titles() {
        List<String> t = new ArrayList<>();
        // Stops at the first position with no view, so only laid-out rows are listed; all three
        // rows fit.
        for (int i = 0; row(i) != null; i++) {
            t.add(((TextView) row(i).findViewById(R.id.chu_recyle01_t1)).getText().toString());
        }
        return t;
    }

    private String status(String title) {
        // Scans every stored row and returns the first matching title's status, or null if no row
        // has that title.
        for (His_Spikes s : app.queryAll(His_Spikes.class)) {
            if (s.getTitle().equals(title)) return s.getStatus();
        }
        return null;
    }

    @Test
    public void openingExpiresPassedRowsAndTapsActByStatus() {
        // Opening the page rewrites the stored status of the row whose end has passed, while a row
        // still ahead keeps the value save wrote.
        assertEquals("2131230914", status("过去"));
        assertEquals("2131231050", status("明天"));
        assertEquals(Arrays.asList("过去", "明天", "后天"), titles());
        // Each row's icon follows its status: expired for the passed row, waitgo for a pending
        // one.
        assertEquals(R.drawable.expired, icon(0));
        assertEquals(R.drawable.waitgo, icon(1));

        // Tapping an expired row only shows a toast and opens no floating window.
        row(0).performClick();
        assertEquals("已过期！", ShadowToast.getTextOfLatestToast());
        assertTrue(Floatmanager.isEmpty());
        // With overlay permission granted, tapping a pending row adds a countdown window to
        // Floatmanager.
        ShadowSettings.setCanDrawOverlays(true);
        row(1).performClick();
        assertFalse(Floatmanager.isEmpty());    // its countdown window is shown
    }

    @Test
    public void filterAndSortListTheChosenRows() throws Exception {
        Spinner filter = page.findViewById(R.id.h_spikes_down);
        // Filter position 1 keeps only expired rows and position 2 only pending ones, as the
        // following asserts show.
        filter.setSelection(1);
        settle();
        assertEquals(Arrays.asList("过去"), titles());
        filter.setSelection(2);
        settle();
        assertEquals(Arrays.asList("明天", "后天"), titles());

        ArrayList<View> menu = new ArrayList<>();
        // The title bar's menu button is found by its content description "menu".
        page.findViewById(R.id.h_spikes_title_bar).findViewsWithText(menu, "menu", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        menu.get(0).performClick();
        PopupMenu pop = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(pop).getOnMenuItemClickListener().onMenuItemClick(pop.getMenu().getItem(1));   // 时间倒序
        settle();
        // The descending sort reverses the list and resets the filter to position 0. Filtering
        // afterwards still picks the expired row.
        assertEquals(Arrays.asList("后天", "明天", "过去"), titles());
        assertEquals(0, filter.getSelectedItemPosition());
        filter.setSelection(1);
        settle();
        assertEquals(Arrays.asList("过去"), titles());
    }

    @Test
    public void selectedRowsAreDeleted() throws Exception {
        // Pressing delete with nothing checked only shows a toast.
        page.findViewById(R.id.h_spikes_delete).performClick();
        assertEquals("请选择要删除的记录", ShadowToast.getTextOfLatestToast());
        // A long press enters selection mode and shows h_spikes_lin1; after that, a tap checks a
        // row instead of acting on it.
        row(0).performLongClick();
        settle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.h_spikes_lin1).getVisibility());
        row(0).performClick();
        // Rows 0 and 2 are checked. Confirming removes them from the list and the store, leaves
        // one row, and hides the selection bar again.
        row(2).performClick();
        page.findViewById(R.id.h_spikes_delete).performClick();
        AlertDialog sure = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否删除记录？", shadowOf(sure).getMessage());
        sure.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("删除成功了！", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("明天"), titles());
        assertEquals(1, app.queryAll(His_Spikes.class).size());
        assertEquals(View.GONE, page.findViewById(R.id.h_spikes_lin1).getVisibility());
    }
}

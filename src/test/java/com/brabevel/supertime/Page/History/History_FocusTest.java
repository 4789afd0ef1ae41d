/*
 * Seeds three His_Focus rows, opens the focus history page and checks its list rows, status icons,
 * total of finished focus time, filter spinner, sort menu, and long-press selection with delete.
 * row() measures and lays out the RecyclerView at 1080 by 4000 on every call, so it creates child
 * views without a real window. shown() reads each child's start-time text until getChildAt returns
 * null. Deletes are confirmed through the positive button of the latest dialog, then settled.
 */
package com.brabevel.supertime.Page.History;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brabevel.supertime.Enity.His_Focus;
import com.brabevel.supertime.PageSteps;
import com.brabevel.supertime.R;
import com.brabevel.supertime.SupertimeApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class History_FocusTest {
    /**
     * The status text of finished rows; the unfinished row uses a different string.
     */
    private static final String DONE = "2131230897";
    private final SupertimeApplication app = SupertimeApplication.getInstance();
    private History_Focus page;

    /** Two finished focus runs (1 h and 30 min 15 s) and one unfinished, then the page. */
    private void open() {
        // Inserted out of start-time order, so the default listing, which follows insertion order,
        // differs from either sort.
        app.insertData(new His_Focus(null, "2024-01-02 08:00:00", "2024-01-02 09:00:00", "0", DONE));
        app.insertData(new His_Focus(null, "2024-01-03 08:00:00", null, "120", "2131230950"));
        app.insertData(new His_Focus(null, "2024-01-01 08:00:00", "2024-01-01 08:30:15", "0", DONE));
        page = Robolectric.buildActivity(History_Focus.class).setup().get();
        settle();
    }

    /** Background tasks, then what they posted to the main thread; twice, for chained steps. */
    private static void settle() {
        for (int i = 0; i < 2; i++) {
            PageSteps.drainBackground();
            shadowOf(getMainLooper()).idle();
        }
    }

    private View row(int i) {
        RecyclerView list = page.findViewById(R.id.h_focus_list);
        // Exact specs, tall enough for all three rows to get child views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getChildAt(i);
    }

    private List<String> shown() {
        List<String> out = new ArrayList<>();
        // row(i) lays the list out again on each call and returns null past the last child.
        for (int i = 0; row(i) != null; i++) {
            out.add(((TextView) row(i).findViewById(R.id.chu_recyle01_t1)).getText().toString());
        }
        return out;
    }

    private void click(int id) {
        page.findViewById(id).performClick();
        settle();
    }

    private int icon(int i) {
        // The resource id the status drawable was made from.
        return shadowOf(((ImageView) row(i).findViewById(R.id.chu_recyle01_img2)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rowsShowStartTimeStatusIconAndTheTotalOfFinishedFocus() {
        open();
        // Rows appear in insertion order, not sorted by start time.
        assertEquals(Arrays.asList("2024-01-02 08:00:00", "2024-01-03 08:00:00", "2024-01-01 08:00:00"), shown());
        assertEquals(R.drawable.completion, icon(0));
        // The unfinished row shows the incompletion drawable.
        assertEquals(R.drawable.incompletion, icon(1));
        assertEquals(View.VISIBLE, page.findViewById(R.id.focus_rela01).getVisibility());
        // Only the finished rows count: 1 h plus 30 min 15 s gives 1 h 30 min 15 s; the unfinished
        // row's "120" is left out.
        assertEquals("你已经专注了：1小时30分钟15秒", ((TextView) page.findViewById(R.id.focus_total)).getText().toString());
    }

    @Test
    public void filterAndSortByStartTime() {
        open();
        Spinner filter = page.findViewById(R.id.h_focus_down);
        // Position 1 keeps only the unfinished row; position 2 keeps only the finished ones.
        filter.setSelection(1);
        settle();
        assertEquals(Arrays.asList("2024-01-03 08:00:00"), shown());
        filter.setSelection(2);
        settle();
        assertEquals(Arrays.asList("2024-01-02 08:00:00", "2024-01-01 08:00:00"), shown());

        sortBy(1);   // 时间倒序, from a filtered list: the filter goes back to all
        assertEquals(Arrays.asList("2024-01-03 08:00:00", "2024-01-02 08:00:00", "2024-01-01 08:00:00"), shown());
        // Sorting puts the filter back to "all".
        assertEquals(0, filter.getSelectedItemPosition());
        sortBy(0);   // 时间正序
        assertEquals(Arrays.asList("2024-01-01 08:00:00", "2024-01-02 08:00:00", "2024-01-03 08:00:00"), shown());
    }

    private void sortBy(int index) {
        ((ViewGroup) page.findViewById(R.id.h_focus_title_bar)).getChildAt(2).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's listener directly with the chosen item, as a user tap would.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(index));
        settle();
    }

    @Test
    public void longPressSelectsAndDeleteRemovesTheCheckedRows() {
        open();
        row(0).performLongClick();
        // The 600 ms idle lets the long-press changes posted to the main looper run.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.VISIBLE, page.findViewById(R.id.h_focus_lin1).getVisibility());
        // Selection mode shows a checkbox on every row, not only the pressed one.
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.chu_recyle01_check01).getVisibility());

        click(R.id.h_focus_delete);
        // Delete with nothing checked only shows a toast.
        assertEquals("请选择要删除的记录", ShadowToast.getTextOfLatestToast());
        row(1).performClick();                   // checks the unfinished row
        click(R.id.h_focus_delete);
        confirm();
        assertEquals("删除成功了！", ShadowToast.getTextOfLatestToast());
        // Only the unfinished row goes, from both the list and the table, and the selection bar
        // hides.
        assertEquals(Arrays.asList("2024-01-02 08:00:00", "2024-01-01 08:00:00"), shown());
        assertEquals(2, app.queryAll(His_Focus.class).size());
        assertEquals(View.GONE, page.findViewById(R.id.h_focus_lin1).getVisibility());

        row(0).performLongClick();
        click(R.id.h_focus_all);
        // "All" checks every row; cancel02 clears them, so delete warns again.
        click(R.id.h_focus_cancel02);            // clear: nothing to delete
        click(R.id.h_focus_delete);
        assertEquals("请选择要删除的记录", ShadowToast.getTextOfLatestToast());
        click(R.id.h_focus_all);
        // With every row checked, the confirmed delete empties the table and the list.
        click(R.id.h_focus_delete);
        confirm();
        assertTrue(app.queryAll(His_Focus.class).isEmpty());
        assertTrue(shown().isEmpty());

        open();                                  // cancel leaves the selection mode
        row(0).performLongClick();
        click(R.id.h_focus_cancel);
        // Cancel hides the checkboxes again.
        assertEquals(View.GONE, row(0).findViewById(R.id.chu_recyle01_check01).getVisibility());
    }

    private void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }
}

package com.brabevel.supertime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brabevel.supertime.Enity.His_Focus;
import com.brabevel.supertime.Enity.His_Spikes;
import com.brabevel.supertime.Enity.His_StopWatch;
import com.brabevel.supertime.greenDao.His_FocusDao;
import com.brabevel.supertime.greenDao.His_SpikesDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** The records storage, through SupertimeApplication's calls as the pages make them. */
@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    private static final String DONE = "2131230897", UNDONE = "2131230950";
    private final SupertimeApplication app = SupertimeApplication.getInstance();

    private His_Focus focus(String start, String status) {
        His_Focus f = new His_Focus(null, start, null, "60", status);
        app.insertData(f);
        return f;
    }

    @Test
    public void savingTheSameRecordAgainKeepsOneRowAndDeleteRemovesIt() {
        His_Focus f = focus("2024-01-01 10:00:00", UNDONE);
        f.setStatus(DONE);
        f.setEndTime("2024-01-01 10:01:00");
        app.insertData(f);
        assertEquals(1, app.queryAll(His_Focus.class).size());
        assertEquals(1, app.Query_text(DONE, His_Focus.class, 0).size());   // the row itself was rewritten
        assertTrue(app.Query_text(UNDONE, His_Focus.class, 0).isEmpty());

        app.deleteData(new His_Focus());   // never saved: nothing to delete, no failure
        app.deleteData(f);
        assertTrue(app.queryAll(His_Focus.class).isEmpty());
    }

    @Test
    public void statusFilterAndSortOrder() {
        focus("2024-01-02 09:00:00", DONE);
        focus("2024-01-01 09:00:00", UNDONE);
        focus("2024-01-03 09:00:00", DONE);
        app.insertData(new His_Spikes(null, "sale", "s", "2024-01-01 09:00:00", "o", "2131231050", "5", "false"));
        app.insertData(new His_Spikes(null, "old", "s", "2023-01-01 09:00:00", "o", "2131230914", "5", "false"));

        assertEquals(2, app.Query_text(DONE, His_Focus.class, 0).size());
        assertEquals(UNDONE, app.Query_text(UNDONE, His_Focus.class, 0).get(0).getStatus());
        List<His_Spikes> pending = app.Query_text("2131231050", His_Spikes.class, 1);
        assertEquals(1, pending.size());
        assertEquals("sale", pending.get(0).getTitle());

        assertEquals(Arrays.asList("2024-01-01 09:00:00", "2024-01-02 09:00:00", "2024-01-03 09:00:00"),
                starts(app.queryAll(His_Focus.class, His_FocusDao.Properties.StartTime, 0)));
        assertEquals(Arrays.asList("2024-01-03 09:00:00", "2024-01-02 09:00:00", "2024-01-01 09:00:00"),
                starts(app.queryAll(His_Focus.class, His_FocusDao.Properties.StartTime, 1)));
    }

    @Test
    public void deleteByIdsRemovesOnlyThoseRowsOfTheNamedTable() {
        His_Focus a = focus("a", DONE), b = focus("b", DONE), c = focus("c", DONE);
        His_StopWatch w1 = new His_StopWatch(null, "w1", "00:01", null, ""), w2 = new His_StopWatch(null, "w2", "00:02", null, "");
        app.insertData(w1);
        app.insertData(w2);
        His_Spikes s = new His_Spikes(null, "s", "x", "y", "o", "2131231050", "0", "false");
        app.insertData(s);

        app.deleteById(new HashSet<>(Arrays.asList(a.getId(), c.getId())), His_Focus.class, 0);
        app.deleteById(new HashSet<>(Arrays.asList(w1.getId())), His_StopWatch.class, 1);
        app.deleteById(new HashSet<>(Arrays.asList(s.getId())), His_Spikes.class, 2);

        assertEquals(Arrays.asList("b"), starts(app.queryAll(His_Focus.class)));
        List<His_StopWatch> watches = app.queryAll(His_StopWatch.class);
        assertEquals(1, watches.size());
        assertEquals("w2", watches.get(0).getTitle());
        assertTrue(app.queryAll(His_Spikes.class).isEmpty());
        assertEquals(b.getId(), app.queryById(His_Focus.class, b.getId(), null).get(0).getId());
    }

    @Test
    public void queryByIdAndUpdateListOfSales() {
        His_Spikes s1 = new His_Spikes(null, "s1", "x", "2024-01-01 09:00:00", "o", "2131231050", "0", "false");
        His_Spikes s2 = new His_Spikes(null, "s2", "x", "2024-01-01 09:00:00", "o", "2131231050", "0", "true");
        app.insertData(s1);
        app.insertData(s2);

        List<His_Spikes> one = app.queryById(His_Spikes.class, s2.getId(), His_SpikesDao.Properties.Id.eq(s2.getId()));
        assertEquals(1, one.size());
        assertEquals("s2", one.get(0).getTitle());
        assertTrue(app.queryById(His_Focus.class, 999, null).isEmpty());

        s1.setStatus("2131230914");
        s2.setStatus("2131230914");
        app.update_list01(Arrays.asList(s1, s2));
        assertEquals(2, app.Query_text("2131230914", His_Spikes.class, 1).size());
    }

    private static List<String> starts(List<His_Focus> rows) {
        return Arrays.asList(rows.stream().map(His_Focus::getStartTime).toArray(String[]::new));
    }
}

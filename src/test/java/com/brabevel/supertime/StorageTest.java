/*
 * Exercises the record storage only through SupertimeApplication. Helpers insert His_Focus and
 * His_Spikes rows at once. Each test then checks, through queryAll, Query_text and queryById, what
 * insertData, update_list01, deleteData and deleteById leave behind. Every test counts exact rows,
 * so each expects the tables to start empty.
 */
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
import java.util.stream.Collectors;

/** The records storage, through SupertimeApplication's calls as the pages make them. */
@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    /**
     * These are the status values as the rows store them; Query_text selects rows by them.
     */
    private static final String DONE = "2131230897", UNDONE = "2131230950", PENDING = "2131231050";
    private final SupertimeApplication app = SupertimeApplication.getInstance();

    private His_Focus focus(String start, String status) {
        // The null id leaves storage to assign one on insert; the tests later read it back through
        // getId.
        His_Focus f = new His_Focus(null, start, null, "60", status);
        app.insertData(f);
        return f;
    }

    private His_Spikes sale(String title) {
        His_Spikes s = new His_Spikes(null, title, "x", "2024-01-01 09:00:00", "o", PENDING, "0", "false");
        app.insertData(s);
        return s;
    }

    private static List<String> starts(List<His_Focus> rows) {
        return rows.stream().map(His_Focus::getStartTime).collect(Collectors.toList());
    }

    @Test
    public void savingTheSameRecordAgainKeepsOneRowAndDeleteRemovesIt() {
        His_Focus f = focus("2024-01-01 10:00:00", UNDONE);
        f.setStatus(DONE);
        // The object now carries its id, so inserting it again rewrites its row instead of adding
        // one. The table still holds one row, now with status DONE.
        app.insertData(f);
        assertEquals(1, app.queryAll(His_Focus.class).size());
        assertEquals(1, app.Query_text(DONE, His_Focus.class, 0).size());   // the row itself was rewritten
        assertTrue(app.Query_text(UNDONE, His_Focus.class, 0).isEmpty());

        app.deleteData(new His_Focus());   // never saved: nothing to delete, no failure
        app.deleteData(f);
        assertTrue(app.queryAll(His_Focus.class).isEmpty());
    }

    @Test
    public void statusFilterSortOrderAndUpdateList() {
        focus("2024-01-02", DONE);
        focus("2024-01-01", UNDONE);
        focus("2024-01-03", DONE);
        His_Spikes sale = sale("sale"), old = sale("old");
        old.setStatus("2131230914");   // expired
        // update_list01 writes back the changed status of rows already stored. Only old turns
        // expired here, so one pending row remains.
        app.update_list01(Arrays.asList(old));

        // Only the two DONE rows come back, 02 then 03, although 01 was inserted between them.
        assertEquals(Arrays.asList("2024-01-02", "2024-01-03"), starts(app.Query_text(DONE, His_Focus.class, 0)));
        List<His_Spikes> pending = app.Query_text(PENDING, His_Spikes.class, 1);
        assertEquals(1, pending.size());
        assertEquals("sale", pending.get(0).getTitle());
        sale.setStatus("2131230914");
        app.update_list01(Arrays.asList(sale, old));
        assertEquals(2, app.Query_text("2131230914", His_Spikes.class, 1).size());
        // With StartTime as the key, 0 sorts ascending and 1 descending. Rows inserted as 02, 01,
        // 03 come back as 01, 02, 03 and as 03, 02, 01.
        assertEquals(Arrays.asList("2024-01-01", "2024-01-02", "2024-01-03"),
                starts(app.queryAll(His_Focus.class, His_FocusDao.Properties.StartTime, 0)));
        assertEquals(Arrays.asList("2024-01-03", "2024-01-02", "2024-01-01"),
                starts(app.queryAll(His_Focus.class, His_FocusDao.Properties.StartTime, 1)));
    }

    @Test
    public void deleteByIdsRemovesOnlyThoseRowsOfTheNamedTable() {
        His_Focus a = focus("a", DONE), b = focus("b", DONE), c = focus("c", DONE);
        His_StopWatch w1 = new His_StopWatch(null, "w1", "00:01", null, ""), w2 = new His_StopWatch(null, "w2", "00:02", null, "");
        app.insertData(w1);
        app.insertData(w2);
        His_Spikes s = sale("s"), kept = sale("kept");

        // Each call names the table twice, by class and by the third argument (0 Focus, 1
        // StopWatch, 2 Spikes here); only the listed ids of that table are removed.
        app.deleteById(new HashSet<>(Arrays.asList(a.getId(), c.getId())), His_Focus.class, 0);
        app.deleteById(new HashSet<>(Arrays.asList(w1.getId())), His_StopWatch.class, 1);
        app.deleteById(new HashSet<>(Arrays.asList(s.getId())), His_Spikes.class, 2);

        assertEquals(Arrays.asList("b"), starts(app.queryAll(His_Focus.class)));
        assertEquals("w2", app.queryAll(His_StopWatch.class).get(0).getTitle());
        assertEquals(1, app.queryAll(His_StopWatch.class).size());
        assertEquals(1, app.queryAll(His_Spikes.class).size());
        // With a null condition, queryById finds the row by id alone; an id already deleted gives
        // an empty list, not null.
        assertEquals(b.getId(), app.queryById(His_Focus.class, b.getId(), null).get(0).getId());
        assertTrue(app.queryById(His_Focus.class, a.getId(), null).isEmpty());
        assertEquals("kept", app.queryById(His_Spikes.class, kept.getId(), His_SpikesDao.Properties.Id.eq(kept.getId())).get(0).getTitle());
    }
}

/*
 * Runs SearchHisDao against a greenDAO SQLite database under Robolectric, checking insert, a
 * sorted query, a filtered query, deleting one row and deleteAll. Every check after the inserts
 * goes through a fresh DaoSession from open(). The results therefore come from the database rather
 * than from what a session already holds. Both inserts, the deletes and the final empty check all
 * act on the same database file.
 */
package cn.peltevan.common.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.greenrobot.greendao.database.Database;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchHisDaoTest {

    /** Opens the database the way GuluguluApp.initDatabase does. */
    private static DaoSession open() {
        Context context = RuntimeEnvironment.getApplication();
        // Each call opens the same named file, so every session that open() returns shares one
        // database within the test.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "getNewstArticle-db");
        Database db = helper.getWritableDb();
        return new DaoMaster(db).newSession();
    }

    @Test
    public void searchHistoryIsStoredReadAndDeleted() {
        SearchHisDao dao = open().getSearchHisDao();
        SearchHis first = new SearchHis();
        first.setText("gacha");
        dao.insert(first);
        SearchHis second = new SearchHis();
        second.setText("comic");
        dao.insert(second);
        // insert sets the generated id on the entity. Ids grow in insert order, which the
        // descending sort below relies on.
        assertNotNull(first.getId());

        // a new session reads from the file, not from the first session's cache
        SearchHisDao reopened = open().getSearchHisDao();
        // Sorting by Id, descending, puts the later insert first: "comic", then "gacha".
        List<SearchHis> newestFirst = reopened.queryBuilder().orderDesc(SearchHisDao.Properties.Id).build().list();
        assertEquals(2, newestFirst.size());
        assertEquals("comic", newestFirst.get(0).getText());
        assertEquals(first.getId(), newestFirst.get(1).getId());
        assertEquals(1, reopened.queryBuilder().where(SearchHisDao.Properties.Text.eq("gacha")).list().size());

        // Deletes by the entity's key, so an entity read through another session works here.
        reopened.delete(newestFirst.get(1));
        List<SearchHis> left = open().getSearchHisDao().loadAll();
        assertEquals(1, left.size());
        assertEquals("comic", left.get(0).getText());

        reopened.deleteAll();
        assertTrue(open().getSearchHisDao().loadAll().isEmpty());
    }
}

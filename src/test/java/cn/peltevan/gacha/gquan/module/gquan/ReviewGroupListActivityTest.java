/*
 * Opens the review list through BanUserListActivityTest.listOfForum and checks for an applicant's
 * row and its pass label.
 */
package cn.peltevan.gacha.gquan.module.gquan;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReviewGroupListActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /** A forum master's list of the applications to moderate the forum, each to be passed. */
    @Test
    public void applicationsToModerateAreListed() throws Exception {
        // ModeratorDetailActivityTest opens this same list the same way and then passes the
        // application.
        RecyclerView list = BanUserListActivityTest.listOfForum(ReviewGroupListActivity.class, "小咕");

        assertTrue(Seen.shows(list, "小咕"));
        assertTrue(Seen.shows(list, "通过"));
    }
}

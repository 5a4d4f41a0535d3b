/*
 * Robolectric tests of the all-forums screen. The first launches it and waits until the API
 * answers appear in its list. It then checks the two groups and taps the first group's more link.
 * It opens RecommendListActivity from the Intent the screen started, so the screen's own extras
 * are used. The second test recreates the screen and checks that it still holds exactly one
 * fragment.
 */
package cn.peltevan.gacha.module.gquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AllGquanActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /**
     * "全部圈子" lists the recommended forums first, then the forums under each tag; the
     * recommended group's 更多 lists the recommended forums.
     */
    @Test
    public void allForumsAreListedByTagAfterTheRecommended() throws Exception {
        AllGquanActivity screen = Robolectric.setupActivity(AllGquanActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Loading is asynchronous; waiting until the tag name shows means the adapter holds both
        // groups before its count is checked.
        ApiDevice.await(() -> Seen.shows(list, "卡牌"));

        // Two rows: the recommended group and one tag group, "卡牌".
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(Seen.shows(list, "推荐区"));
        assertTrue(Seen.shows(list, "卡牌"));
        list.getChildAt(0).findViewById(R.id.more_tv).performClick();
        // getNextStartedActivity returns the Intent the tap started.
        RecommendListActivity more = Robolectric.buildActivity(RecommendListActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        RecyclerView recommended = more.findViewById(R.id.recyclerView);
        ApiDevice.await(() -> Seen.shows(recommended, "咕噜综合"));
        assertTrue(Seen.shows(more.findViewById(R.id.titleTv), "推荐区"));
        assertTrue(Seen.shows(recommended, "咕噜综合"));
    }

    /** Turned, the screen still holds a single list of all forums. */
    @Test
    public void turningTheScreenKeepsOneList() throws Exception {
        ActivityController<AllGquanActivity> controller = Robolectric.buildActivity(AllGquanActivity.class).setup();
        // recreate() goes through the same teardown and rebuild as a rotation, so the fragment
        // manager restores its fragments; any extra fragment added on top of those would make the
        // count 2.
        controller.recreate();
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
    }
}

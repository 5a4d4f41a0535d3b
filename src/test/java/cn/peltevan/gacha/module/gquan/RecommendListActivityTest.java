/*
 * Robolectric tests of the forum-list screen as it is driven by the FORUMS_TAGS extra. One test
 * passes a tag with a name and a slug, waits for the forums under it and checks the title. The
 * other passes a ForumsTags with no tag and expects the activity to be finishing once setup
 * returns.
 */
package cn.peltevan.gacha.module.gquan;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import cn.peltevan.common.model.ForumsTags;
import cn.peltevan.common.model.Tag;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecommendListActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /** A tag of all forums (RecommendListActivity.launch) lists the forums under it, by its slug. */
    @Test
    public void forumsOfTheTagAreListed() throws Exception {
        // Only the name and slug are set on the tag: the title assertion depends on the name, and
        // the listed forum depends on the slug reaching the API request.
        Tag tag = new Tag();
        tag.setName("卡牌");
        tag.setSlug("card");
        ForumsTags forumsTags = new ForumsTags();
        forumsTags.setTag(tag);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecommendListActivity.class);
        intent.putExtra(RecommendListActivity.FORUMS_TAGS, forumsTags);
        RecommendListActivity screen = Robolectric.buildActivity(RecommendListActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The forum request is asynchronous, so the assertions wait until a forum row shows.
        ApiDevice.await(() -> Seen.shows(list, "抽卡研究所"));

        assertTrue(Seen.shows(screen.findViewById(R.id.titleTv), "卡牌"));
        assertTrue(Seen.shows(list, "抽卡研究所"));
    }

    /** A group of forums that came with no tag (its row's 查看更多 passes it on as it is) closes the list at once. */
    @Test
    public void groupWithoutTagClosesTheList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecommendListActivity.class);
        // The ForumsTags has no tag set; setup() has already run onCreate, so isFinishing is true
        // only if the screen gives up there, before any request.
        intent.putExtra(RecommendListActivity.FORUMS_TAGS, new ForumsTags());
        RecommendListActivity screen = Robolectric.buildActivity(RecommendListActivity.class, intent).setup().get();

        assertTrue(screen.isFinishing());
    }
}

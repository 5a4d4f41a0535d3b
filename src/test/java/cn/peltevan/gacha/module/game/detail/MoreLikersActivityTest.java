/*
 * Two Robolectric tests of the likers screen, MoreLikersActivity. The first builds a review by
 * hand, opens GameReviewActivity through its launch helper, scrolls to the list's end so the rest
 * loads, waits for the holder creator to hand out the likers bar, checks the bar's layout, then
 * clicks it and builds MoreLikersActivity from the intent the review screen started. The second
 * serves 25 likers, launches MoreLikersActivity directly with the first 20, and scrolls far down
 * to pull in the rest. Each run sets up its API device through the ApiDevice rule, and every
 * asynchronous step is followed by ApiDevice.await on a condition before anything is asserted.
 */
package cn.peltevan.gacha.module.game.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.Clicks;

import cn.peltevan.common.model.GameReview;
import cn.peltevan.common.model.GameReviewStats;
import cn.peltevan.common.model.User;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.game.GameTests;
import cn.peltevan.gacha.module.game.detail.viewHolder.GameReviewHolderCreator;
import cn.peltevan.gacha.module.game.detail.viewHolder.LikerBarViewHolder;
import cn.peltevan.gacha.module.home.adapter.MultipleAdapter;
import cn.peltevan.gacha.module.home.adapter.SimpleAdapter;

import java.util.ArrayList;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Who liked a game's review, opened from the review's likers bar: the count in the title, then the likers. */
@RunWith(RobolectricTestRunner.class)
public class MoreLikersActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    @Test
    public void theLikersBarOpensTheReviewsLikers() throws Exception {
        // The review is assembled field by field, not served; its stats claim two likes, which is
        // the number of likers the likers screen later shows.
        GameReview review = new GameReview();
        review.setGameId(1001L);
        review.setTitle("星之旅人评测");
        review.setFeaturedImgUrl("http://img.app.example/review/1001.jpg");
        User author = new User();
        author.setNickname("咕噜编辑部");
        review.setAuthor(author);
        review.setPublishedAt(new Date());
        review.setContent("<p>值得一玩</p>");
        GameReviewStats stats = new GameReviewStats();
        stats.setLikes(2);
        review.setStats(stats);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        GameReviewActivity.launch(from, review);
        // The intent recorded on the plain activity by launch is replayed here, so the review
        // screen gets exactly the extras launch packed.
        GameReviewActivity reviewScreen = Robolectric.buildActivity(GameReviewActivity.class, shadowOf(from).getNextStartedActivity())
                .setup().get();
        MultipleAdapter adapter = (MultipleAdapter) ((LoadMoreRecyclerView) reviewScreen.findViewById(R.id.rv)).getAdapter();
        GameReviewHolderCreator holders = (GameReviewHolderCreator) adapter.getCreator();
        // scrolled down to the list's end, which loads the rest: the likers, then the comments
        ((LoadMoreRecyclerView) reviewScreen.findViewById(R.id.rv)).scrollToPosition(adapter.getItemCount() - 1);
        // Runs the main looper's queued work, so the scroll's layout pass and the load-more it
        // triggers are started before the wait.
        shadowOf(Looper.getMainLooper()).idle();
        // Both parts are needed: the bar's holder must have been bound, and the list must have
        // grown past four items, i.e. the rest has been added.
        ApiDevice.await(() -> holders.getLikerBarViewHolder() != null && adapter.getItemCount() > 4);
        LikerBarViewHolder bar = holders.getLikerBarViewHolder();
        // the two likers' avatars and the count side by side, in one row
        View count = bar.itemView.findViewById(R.id.tv_like_num);
        // Takes the row's second child as an avatar, so this depends on the child order in the
        // bar's layout.
        View avatar = ((ViewGroup) count.getParent()).getChildAt(1);
        ApiDevice.await(() -> Seen.inWindow(avatar));
        // Avatar right edge at or before the count's left edge, and vertical spans overlapping:
        // e.g. avatar 10–50 and count 20–40 overlap, so both sit in one row.
        assertTrue(Seen.inWindow(avatar) && avatar.getRight() <= count.getLeft()
                && avatar.getTop() < count.getBottom() && count.getTop() < avatar.getBottom());
        Clicks.click(bar.itemView.findViewById(R.id.ll_root));
        // The started intent is read from the review screen's shadow, since the bar's click starts
        // the activity from there.
        Intent intent = shadowOf(reviewScreen).getNextStartedActivity();

        MoreLikersActivity activity = Robolectric.buildActivity(MoreLikersActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycleView);

        // With two likers from the review's stats, three items means each liker plus the footer.
        assertEquals(3, list.getAdapter().getItemCount()); // two likers and the footer
        assertEquals("老周", ((User) ((SimpleAdapter) list.getAdapter()).getDatas().get(1)).getNickname());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextLikers() throws Exception {
        // 25 likers served, 20 a page; the likers bar passes on the first page
        StringBuilder served = new StringBuilder();
        ArrayList<User> firstPage = new ArrayList<>();
        for (int i = 1; i <= 25; i++) {
            // Each entry after the first is preceded by a comma, building a valid JSON array of 25
            // objects with ids u1 to u25.
            served.append(i == 1 ? "" : ", ").append("{\"userId\": \"u").append(i).append("\", \"nickname\": \"点赞手").append(i).append("\"}");
            if (i <= 20) {
                User user = new User();
                user.setUserId("u" + i);
                user.setNickname("点赞手" + i);
                // The first page mirrors the first twenty served entries with the same ids and
                // nicknames, as the likers bar would pass them.
                firstPage.add(user);
            }
        }
        // The 25 likers, with an empty meta object, are installed as the server's answer for the
        // likers path.
        GameTests.server("PUT", "games/1001/review/likers", "{\"items\": [" + served + "], \"meta\": {}}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Launched with the total of 25, the first twenty likers and the game id, as the likers
        // bar would.
        MoreLikersActivity.launch(from, 25, firstPage, 1001L);
        MoreLikersActivity activity = Robolectric.buildActivity(MoreLikersActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycleView);

        // Scrolls well past the end so the list reaches its last item and asks for more.
        list.scrollBy(0, 100000);
        // More than 21 items means something beyond the first twenty likers and the footer has
        // arrived.
        ApiDevice.await(() -> list.getAdapter().getItemCount() > 21);

        // 26 is 25 likers plus the footer, so the twenty already shown are not doubled.
        assertEquals(26, list.getAdapter().getItemCount()); // 25 likers and the footer
        // Index 20 is the 21st liker, the first one the scroll brought in.
        assertEquals("点赞手21", ((User) ((SimpleAdapter) list.getAdapter()).getDatas().get(20)).getNickname());
    }
}

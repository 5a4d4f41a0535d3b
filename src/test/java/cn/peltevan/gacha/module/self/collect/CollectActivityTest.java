/*
 * Exercises the favourites screen: its three tabs, the favourite-games list, the delete selection
 * kept in CollectActivity.deleteCollects, and how the games and articles pages recover from failed
 * loads. Each test builds the activity with no extras and finds the page it needs by fragment type
 * in the support fragment manager. Failures are caused by ApiDevice.send DELETE calls on the
 * favourites paths, made before a load or during a refresh. Delayed work is moved along by idling
 * the main looper in 100 ms steps inside ApiDevice.await. Unfavouriting reaches the games page as
 * GameFavoriteEvent posts on the default EventBus.
 */
package cn.peltevan.gacha.module.self.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.game.event.GameFavoriteEvent;
import cn.peltevan.gacha.module.self.collect.article.MyFavoiteArticlesFragment;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CollectActivityTest {

    @Rule
    public final ApiDevice device = new ApiDevice();

    @Test
    public void theCollectsOpenOnTheFavouriteGamesWithTabsForArticlesAndPosts() throws Exception {
        // as the self tab's collection item opens it: no extras
        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
        TabLayout tabs = collect.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        // Index 2 must be the posts tab, compared through the same string resource the screen is
        // expected to use.
        assertEquals(collect.getString(R.string.collection_tab_text_post), tabs.getTabAt(2).getText().toString());

        // The games page is looked up by fragment type, not by tab position, so the lookup does
        // not depend on the tab order.
        RecyclerView games = collect.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FavoriteGameFragment).findFirst().get()
                .getView().findViewById(R.id.recyclerView);
        ApiDevice.await(() -> Seen.shows(collect, "星之旅人"));
        assertTrue(Seen.shows(collect, "星之旅人"));

        assertEquals(3, games.getAdapter().getItemCount()); // two games and the footer
        assertEquals("星之旅人", ((TextView) games.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void aCheckedGamesRowBoundToAnotherGameShowsThatGameUnchecked() throws Exception {
        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
        RecyclerView games = collect.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FavoriteGameFragment).findFirst().get()
                .getView().findViewById(R.id.recyclerView);
        ApiDevice.await(() -> Seen.shows(collect, "星之旅人"));
        // textMore is clicked first so that the row click that follows checks the game for
        // deletion; idling the looper lets that change apply before the row is clicked.
        collect.findViewById(R.id.textMore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder row = games.findViewHolderForAdapterPosition(0);
        row.itemView.performClick(); // 星之旅人 is checked for deletion

        // Binding the same holder to another position acts like recycling during a scroll; the
        // checkbox must show position 1's own unchecked state, not the state of the game the
        // holder last showed.
        games.getAdapter().bindViewHolder(row, 1); // the row, scrolled off, is reused for 云海物语
        assertFalse(((CheckBox) row.itemView.findViewById(R.id.cb_delete)).isChecked());
        // deleteCollects is static on CollectActivity. Exactly one entry, game 1001, shows the
        // rebind neither added a selection for the new game nor dropped the old one.
        assertEquals(1, CollectActivity.deleteCollects.size());
        assertEquals(1001, CollectActivity.deleteCollects.get(0).getGameId());
    }

    @Test
    public void unfavouritingEveryGameAfterAFailedRefreshEmptiesTheList() throws Exception {
        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
        View page = collect.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FavoriteGameFragment).findFirst().get().getView();
        ApiDevice.await(() -> Seen.shows(collect, "星之旅人"));
        ApiDevice.send("DELETE", "api.appserver.example/1.3/user/favorites/games", null); // the refresh fails
        ((SmartRefreshLayout) page.findViewById(R.id.swipe_refresh_widget)).autoRefresh();
        // Compared with the latest toast below to tell that the failed refresh has finished.
        String failed = collect.getString(R.string.tip_game_text_load_fail);
        ApiDevice.await(() -> { // the pull's delay, then the failure's message
            // Each poll moves the main looper forward 100 ms so the refresh's delayed work can
            // run; without idleFor, posts with a delay stay queued.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return failed.equals(ShadowToast.getTextOfLatestToast());
        });

        // 1001 and 1002 are the two games that were listed. Removing both after the failed refresh
        // checks that the page still works on the list it held before the failure.
        for (long id : new long[] {1001, 1002}) { // both games unfavourited on their pages
            GameFavoriteEvent event = new GameFavoriteEvent(false);
            event.gameId = id;
            EventBus.getDefault().post(event);
            // Idling after each post lets the page handle that event before the next one is sent.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // getChildCount counts the row views laid out in the RecyclerView, not the adapter's
        // items.
        assertEquals(0, ((RecyclerView) page.findViewById(R.id.recyclerView)).getChildCount());
    }

    @Test
    public void aFailedLoadOfTheFavouriteArticlesEndsTheirRefresh() throws Exception {
        ApiDevice.send("DELETE", "api.appserver.example/1.3/user/favorites/articles", null); // answered 404 from now on
        // The articles path already fails when the activity is built, so the articles page's first
        // load is the one that fails, not a later refresh.
        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
        SmartRefreshLayout refresh = collect.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyFavoiteArticlesFragment).findFirst().get()
                .getView().findViewById(R.id.swipe);
        ApiDevice.await(() -> { // the failure's message, then the header's closing animation
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Both must hold at once, because the toast can appear before the refresh header has
            // finished closing.
            return ShadowToast.getLatestToast() != null && !refresh.isRefreshing();
        });

        assertTrue(ShadowToast.getLatestToast() != null);
        assertFalse(refresh.isRefreshing());
    }
}

/*
 * Opens GameDetailActivity by game id through its launch method, or by web link, and checks its
 * header, its tabs and the page under each tab. It also covers a game that is no longer served,
 * which finishes with a toast, and the features that need a signed-in user. The open helper waits
 * for either the tabs or the page finishing, so every case returns. Tests that sign in rely on the
 * @After sign-out, since the signed-in user is cached and would otherwise carry into the next
 * test. The comment-editing test first writes state through GameTests.server, so the page opens
 * already commented.
 */
package cn.peltevan.gacha.module.game.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.internal.Clicks;
import cn.peltevan.common.config.ConfigCacher;
import cn.peltevan.common.ui.router.Router;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.api.impl.ConfigImpl;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.game.GameTests;
import cn.peltevan.gacha.module.game.detail.comment.GameDetailCommentFragment;
import cn.peltevan.gacha.module.game.detail.comment.postcomment.PostGameCommentActivity2;
import cn.peltevan.gacha.module.login.LoginActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A game's page, opened by its id as the lists open it: its header and tabs, a link to its
 * comments, a game no longer served, and what needs a signed-in user (favourite, writing or
 * editing one's comment).
 */
@RunWith(RobolectricTestRunner.class)
public class GameDetailActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /**
     * GameTests.signOut clears the access token, including the cached user, so a sign-in from one
     * test cannot leak into the next.
     */
    @After
    public void signOut() {
        GameTests.signOut();
    }

    private static GameDetailActivity open(Intent intent) throws InterruptedException {
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // The wait ends on either condition: tabs are built for a served game, while a game that
        // is no longer served finishes the page and never builds tabs.
        ApiDevice.await(() -> activity.isFinishing() || tabs.getTabCount() > 0);
        return activity;
    }

    private static GameDetailActivity open(long gameId) throws InterruptedException {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // launch starts an Intent carrying the id from a throwaway activity, and open builds the
        // page from that recorded Intent.
        GameDetailActivity.launch(from, gameId);
        return open(shadowOf(from).getNextStartedActivity());
    }

    private static String toastText() {
        // The toast uses a custom view, so its text is read from that view's tv_toast rather than
        // from the toast itself.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    @Test
    public void theGameIsNamedAndItsTabsAreBuilt() throws Exception {
        GameDetailActivity activity = open(1001L);

        assertEquals("星之旅人", ((TextView) activity.findViewById(R.id.tv_game_name)).getText().toString());
        // Tabs exist only after the game's answer arrives; open's wait has already ensured this
        // for a served game.
        assertTrue(((TabLayout) activity.findViewById(R.id.tabs)).getTabCount() > 0);
        // the header over the tabs, and the intro in the pager under them, where a person sees them
        ApiDevice.await(() -> Seen.shows(activity, "在星海间旅行的回合制冒险"));
        assertTrue(Seen.shows(activity, "星之旅人"));
        assertTrue(Seen.shows(activity, "在星海间旅行的回合制冒险"));
        // The header's write-comment entry reads 评价 for a user who has not commented; the
        // comment-editing test expects 己评价 instead.
        assertTrue(Seen.shows(activity, "评价")); // the write-comment entry of the header
        // further down the intro, as a person scrolls to them: the game's review and the similar games
        ApiDevice.await(() -> activity.findViewById(R.id.tv_evaluation_content) != null
                && activity.findViewById(R.id.rv_games) != null);
        ((AppBarLayout) activity.findViewById(R.id.app_bar)).setExpanded(false, false);
        // The app bar is collapsed first so that the intro's lower sections can scroll into the
        // window; scrolledTo then brings each section into view in turn.
        assertTrue(scrolledTo(activity, R.id.tv_evaluation_content, "剧情扎实的回合制冒险"));
        assertTrue(Seen.shows(activity, "同伴剧情丰富"));
        assertTrue(scrolledTo(activity, R.id.rv_games, "深海物语"));
        // Seen is limited to the similar-games list, so this 3评价 must be a similar game's comment
        // count, not text elsewhere on the page.
        assertTrue(Seen.shows(activity.findViewById(R.id.rv_games), "3评价"));
        assertTrue(scrolledTo(activity, R.id.tv_title_section, "相似游戏")); // the section's heading
        // and on down: the game's news, and its publisher's other games
        View root = activity.getWindow().getDecorView();
        // holding searches the whole view tree, drawn or not, so this waits only until the news
        // and the publisher's games are bound, before scrolling to them.
        ApiDevice.await(() -> holding(root, "本月最值得期待的五款新游") != null && holding(root, "像素农场") != null);
        assertTrue(scrolledTo(activity, holding(root, "本月最值得期待的五款新游"), "本月最值得期待的五款新游"));
        assertTrue(scrolledTo(activity, holding(root, "像素农场"), "像素农场"));
    }

    /** The view, shown in the window or not, that holds this text. */
    private static View holding(View view, String text) {
        // The search is depth-first in child order and matches on contains, so the first TextView
        // whose text includes the string wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = holding(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Looks the view up by id and delegates to the overload that takes a view.
     */
    private static boolean scrolledTo(Activity activity, int id, String text) {
        return scrolledTo(activity, activity.findViewById(id), text);
    }

    private static boolean scrolledTo(Activity activity, View view, String text) {
        // requestRectangleOnScreen with immediate=true asks each scrolling parent to bring the
        // whole view into view at once; idling lets the resulting layout settle before Seen checks
        // the text.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        return Seen.shows(activity, text);
    }

    @Test
    public void theCommentTabCountsTheCommentsAndTheGiftTabIsOnlyForAGameWithGifts() throws Exception {
        GameDetailActivity game = open(1001L);
        TabLayout tabs = game.findViewById(R.id.tabs);
        // Game 1001 has gifts, so it gets three tabs: details, comments and gifts.
        assertEquals(3, tabs.getTabCount());
        assertEquals("详情", tabs.getTabAt(0).getText().toString());
        // The comment tab uses a custom view with separate title and count TextViews, while the
        // other tabs keep plain tab text.
        TextView commentTab = tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_title);
        TextView commentCount = tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_num);
        assertEquals("评价", commentTab.getText().toString());
        // The tab's count is 2, matching the two comments served for game 1001.
        assertEquals("2", commentCount.getText().toString());
        assertEquals("礼包", tabs.getTabAt(2).getText().toString());
        // each tab's page shows its served rows, the header scrolled away as a person scrolls the page up
        ((AppBarLayout) game.findViewById(R.id.app_bar)).setExpanded(false, false);
        ViewPager pages = game.findViewById(R.id.viewPager);
        // Passing false to setCurrentItem switches pages without animation, so the page is current
        // at once.
        pages.setCurrentItem(1, false);
        ApiDevice.await(() -> Seen.shows(game, "剧情很好，战斗有点难"));
        assertTrue(Seen.shows(game, "剧情很好，战斗有点难"));
        pages.setCurrentItem(2, false);
        ApiDevice.await(() -> Seen.shows(game, "新手礼包"));
        assertTrue(Seen.shows(game, "新手礼包"));

        GameDetailActivity noGifts = open(1006L);
        // Game 1006 has no gifts, so its gift tab is left out and only two tabs remain.
        assertEquals(2, ((TabLayout) noGifts.findViewById(R.id.tabs)).getTabCount());
        // no comments yet: the comment tab says so
        ((AppBarLayout) noGifts.findViewById(R.id.app_bar)).setExpanded(false, false);
        ((ViewPager) noGifts.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        ApiDevice.await(() -> Seen.shows(noGifts, "暂无评论"));
        // With no comments, the comment page shows 暂无评论 in place of rows.
        assertTrue(Seen.shows(noGifts, "暂无评论"));
    }

    @Test
    public void aLinkToTheCommentsOpensTheCommentTab() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // A link ending in /comments opens the same game page, and the check below expects it to
        // land on index 1, the comment tab.
        Router.launchUrl(from, "http://www.app.example/game/1001/comments");
        GameDetailActivity activity = open(shadowOf(from).getNextStartedActivity());

        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void aGameNoLongerServedClosesItsPage() throws Exception {
        GameDetailActivity activity = open(9999L);

        // The page finishes itself and shows the not-found toast when the served game is missing;
        // open returns early because its wait also accepts isFinishing.
        assertTrue(activity.isFinishing());
        assertEquals("游戏不存在,或已下架", toastText());
    }

    @Test
    public void aSignedOutUserIsSentToSignInToFavourOrComment() throws Exception {
        GameDetailActivity activity = open(1001L);

        Clicks.click(activity.findViewById(R.id.tv_write_comment));
        // Writing a comment starts the sign-in screen with a plain start, while favouring starts
        // it for a result, which is why different recorded Intents are read for each.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Clicks.click(activity.findViewById(R.id.iv_favorite));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /** Signed out, no one has reserved a game: one the signed-in user reserved (1007) offers 预约, not 已预约. */
    @Test
    public void aSignedOutUserIsOfferedToReserveAGameTheSignedInUserReserved() throws Exception {
        // Game 1007 is one that user 20002 has reserved; signed out, the page must not show it as
        // reserved.
        GameDetailActivity activity = open(1007L);
        TextView reserve = activity.findViewById(R.id.game_detail_down_btn);
        // The label only includes 预约 once the game's reservation state has loaded, and the exact
        // check below tells 预约 apart from 已预约.
        ApiDevice.await(() -> reserve.getText().toString().contains("预约"));

        assertTrue(Seen.inWindow(reserve));
        assertEquals("预约", reserve.getText().toString());
    }

    @Test
    public void aSignedInUserFavoursAndUnfavoursTheGame() throws Exception {
        // Sign-in happens before the page opens, so the favourite state is loaded for user 20002
        // from the start.
        ApiDevice.signIn("20002");
        GameDetailActivity activity = open(1001L);
        ImageView favourite = activity.findViewById(R.id.iv_favorite);
        // The icon is compared by the resource id its drawable was created from, through
        // GameTests.iconOf, because drawables themselves are not compared.
        assertEquals(R.drawable.icon_favorite_nor_2, GameTests.iconOf(favourite));

        Clicks.click(favourite);
        // The icon switches to the selected drawable only after the server answers, hence the
        // wait.
        ApiDevice.await(() -> GameTests.iconOf(favourite) == R.drawable.icon_favorite_sel_2);
        assertEquals(R.drawable.icon_favorite_sel_2, GameTests.iconOf(favourite));

        Clicks.click(favourite);
        ApiDevice.await(() -> GameTests.iconOf(favourite) == R.drawable.icon_favorite_nor_2);
        assertEquals(R.drawable.icon_favorite_nor_2, GameTests.iconOf(favourite));
        // Only removing a favourite is checked against its toast, 取消收藏成功.
        assertEquals("取消收藏成功", toastText());
    }

    @Test
    public void theAuthorOfACommentEditsItFromTheGamePage() throws Exception {
        ConfigImpl.getConfig().subscribe(ConfigCacher::cache);
        ApiDevice.await(() -> ConfigCacher.getConfig() != null);
        ApiDevice.signIn("20002");
        // The PATCH marks game 1001 as commented for this user, and the PUT stores comment c1's
        // body as this user's own comment, so the page opens in the edit state.
        GameTests.server("PATCH", "games/1001", "{\"commented\": \"yes\"}");
        GameTests.server("PUT", "games/1001/comments/byMe", GameTests.server("GET", "games/1001/comments/c1", null));
        GameDetailActivity activity = open(1001L);
        TextView write = activity.findViewById(R.id.tv_write_comment);
        // 己评价 is the label the header shows once the user has commented, replacing 评价.
        assertEquals("己评价", write.getText().toString());
        GameDetailCommentFragment comments = null;
        // The comment fragment is found by type among the support fragments; if several matched,
        // the last one in the list would be kept.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof GameDetailCommentFragment) comments = (GameDetailCommentFragment) page;
        }
        // The found fragment is copied into a final local so that the lambda below can capture it.
        GameDetailCommentFragment commentTab = comments;
        // The edit only opens with the user's comment once the fragment has loaded it, so the
        // click waits for getMyComment.
        ApiDevice.await(() -> commentTab.getMyComment() != null);

        Clicks.click(write);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PostGameCommentActivity2.class.getName(), intent.getComponent().getClassName());
        // Tapping write while already commented also switches the pager to the comment tab, index
        // 1.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());

        PostGameCommentActivity2 editor = Robolectric.buildActivity(PostGameCommentActivity2.class, intent).setup().get();
        EditText text = editor.findViewById(R.id.et_comment);
        ApiDevice.await(() -> text.length() > 0);
        assertEquals("剧情很好，战斗有点难", text.getText().toString());
        // The editor is prefilled from the stored comment, with a rating of 4 stars and its text.
        assertEquals(4f, ((RatingBar) editor.findViewById(R.id.rating_bar)).getRating(), 0f);
        text.setText("剧情很好，后期战斗也顺了");
        Clicks.click(editor.findViewById(R.id.tv_post));
        // The editor finishes only after the edited comment is posted and answered, so the test
        // waits for that before reading the toast.
        ApiDevice.await(editor::isFinishing);

        assertTrue(editor.isFinishing());
        assertEquals("修改评价成功", toastText());
        // Reading c1 back from the server shows that the edit replaced the comment's text there,
        // not only in the editor.
        assertTrue(GameTests.server("GET", "games/1001/comments/c1", null).contains("剧情很好，后期战斗也顺了"));
    }
}

/*
 * Drives the template-game screen under Robolectric. The config has to be cached before the screen
 * is built, so cacheConfig runs first. openTemplateGame then launches game 1002 through the detail
 * launcher and builds the activity from the intent that launcher started, and page switches the
 * pager and waits for a fragment of the wanted type. The tests read each page's adapter data or
 * visible text, check that a failed load leaves no dialog showing, and hand questions to an
 * overall page whose view is gone. openTemplateGame and page are public, and other test classes
 * call them to reach the same screen.
 */
package cn.peltevan.gacha.module.game.template.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.peltevan.common.config.ConfigCacher;
import cn.peltevan.common.model.GameStrategyItem;
import cn.peltevan.common.ui.router.Router;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.api.impl.ConfigImpl;
import cn.peltevan.gacha.api.model.game.template.qa.GameQuestion;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.game.detail.GameDetailActivity;
import cn.peltevan.gacha.module.game.template.discussion.GameDiscussionFragment;
import cn.peltevan.gacha.module.game.template.discussion.viewholder.model.StickInfoModel;
import cn.peltevan.gacha.module.game.template.discussion.viewholder.model.TopicItemModel;
import cn.peltevan.gacha.module.game.template.discussion.viewholder.model.TopicsClassifysModel;
import cn.peltevan.gacha.module.game.template.introduce.GameOverallFragment;
import cn.peltevan.gacha.module.game.template.strategy.GameStrategyFragment;
import cn.peltevan.gacha.module.home.adapter.MultipleAdapter;

import com.peltevan.gulutool.widget.list.BaseRecyclerAdapter;

import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ApiStandIn;

/** A template game, opened from a game list as any game: its overall, discussion and strategy pages. */
@RunWith(RobolectricTestRunner.class)
public class GameTemplateActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /** The config (cached at launch) names 1002 a template game, so its page is the template's. */
    private static void cacheConfig() throws InterruptedException {
        // The fetch completes off the calling thread, so caching happens in the subscriber. The
        // next line polls until both the config and its template-game list are present, because a
        // half-cached config would not yet name 1002.
        ConfigImpl.getConfig().subscribe(ConfigCacher::cache);
        ApiDevice.await(() -> ConfigCacher.getConfig() != null && ConfigCacher.getConfig().getTemplateGames() != null);
    }

    public static GameTemplateActivity openTemplateGame() throws InterruptedException {
        cacheConfig();
        // A bare activity serves only as the caller; its shadow records the intent the launcher
        // starts.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        GameDetailActivity.launch(from, 1002L);
        // The intent started by GameDetailActivity.launch is reused to build GameTemplateActivity,
        // so the extras written by that launcher are the ones the template screen reads.
        Intent intent = shadowOf(from).getNextStartedActivity();
        GameTemplateActivity activity = Robolectric.buildActivity(GameTemplateActivity.class, intent).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // Waits for the four tabs the tests index against (0 overall, 1 discussion, 2 strategy, 3
        // wallpapers) before handing the activity out.
        ApiDevice.await(() -> tabs.getTabCount() == 4);
        return activity;
    }

    /**
     * Selects the pager item, waits until a fragment of the requested type is attached, and
     * returns the first such fragment. The pager can keep neighbouring pages attached, so the
     * match is by type, not by position. If the wait ends without a match, the Optional's get
     * throws NoSuchElementException.
     */
    public static <F extends Fragment> F page(GameTemplateActivity activity, int index, Class<F> type) throws InterruptedException {
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(index);
        ApiDevice.await(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast)
                .findFirst().get();
    }

    /** The view, laid out or not, that holds this text. */
    private static View shown(View view, String text) {
        // The search is depth-first with children in index order, so the first match in tree order
        // wins. A substring match means a label that carries extra text around the wanted words
        // still counts.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // Null covers both a leaf that does not match and a group with no matching descendant;
        // callers poll on this null.
        return null;
    }

    @Test
    public void theOverallPageShowsTheGamesIntro() throws Exception {
        // opened by the game's link this time: the router asks for the template page by its action
        cacheConfig();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // This test opens the game by a web link instead of a launcher, so it also covers the
        // router choosing the template screen.
        Router.launchUrl(from, "http://www.app.example/game/1002");
        // The router starts the activity on the application, not on the caller, so the intent is
        // read from the application's shadow.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ResolveInfo target = from.getPackageManager().resolveActivity(intent, 0);
        assertEquals(GameTemplateActivity.class.getName(), target.activityInfo.name);
        // setClassName pins the component that the package manager resolved, so Robolectric builds
        // exactly that activity from the link's intent.
        GameTemplateActivity activity = Robolectric.buildActivity(GameTemplateActivity.class,
                intent.setClassName(from, target.activityInfo.name)).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        ApiDevice.await(() -> tabs.getTabCount() == 4);

        assertEquals("概览", ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(0).getText().toString());
        // its wallpapers have a tab and its gifts a button
        assertEquals("壁纸", ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(3).getText().toString());
        assertTrue(Seen.inWindow(activity.findViewById(R.id.iv_gift)));
        assertEquals("云海物语", ((TextView) activity.findViewById(R.id.tv_title_head)).getText().toString());
        TextView desc = activity.findViewById(R.id.tv_desc);
        assertTrue(desc.getText().toString().contains("在云海上建造浮岛的经营游戏"));
        // the page as a person sees it: the intro, then, scrolled down past the promotion, the votes and
        // the comment, the game's questions with their answer counts; the bottom bar
        ApiDevice.await(() -> Seen.shows(activity, "在云海上建造浮岛的经营游戏"));
        NestedScrollView overall = (NestedScrollView) page(activity, 0, GameOverallFragment.class).getView();
        ApiDevice.await(() -> shown(overall, "浮岛怎么扩建？") != null);
        View question = shown(overall, "浮岛怎么扩建？");
        int top = 0;
        // Adds up getTop of the question and each ancestor below the scroll view, which gives its
        // offset inside the scrolled content. For example, a row at top 40 inside a card at top
        // 600 scrolls the view to 640.
        for (View v = question; v != overall; v = (View) v.getParent()) top += v.getTop();
        overall.scrollTo(0, top);
        // Awaited again after the scroll, because the earlier wait only found the text in the view
        // tree, not in the visible area.
        ApiDevice.await(() -> Seen.shows(activity, "浮岛怎么扩建？"));
        assertTrue(Seen.shows(activity, "(2个回答)"));
        assertTrue(Seen.shows(activity, "评价"));
    }

    @Test
    public void theDiscussionPageListsTheForumsPinnedTopicsThenItsTopics() throws Exception {
        GameTemplateActivity activity = openTemplateGame();
        GameDiscussionFragment discussion = page(activity, 1, GameDiscussionFragment.class);
        RecyclerView list = discussion.getView().findViewById(R.id.recycler_view);
        BaseRecyclerAdapter<?> adapter = (BaseRecyclerAdapter<?>) list.getAdapter();
        // Waits for a complete list: non-empty, a pinned row first and a topic row last. A list
        // that holds only the pinned rows so far does not pass.
        ApiDevice.await(() -> adapter.getData() != null && !adapter.getData().isEmpty()
                && adapter.getData().get(0) instanceof StickInfoModel && adapter.getData().get(adapter.getData().size() - 1) instanceof TopicItemModel);

        // forum 11's pinned guide first, the sort row, then its topics, down to its poll
        List<?> rows = adapter.getData();
        assertEquals("新手入坑指南", ((StickInfoModel) rows.get(0)).topic.getTitle());
        assertTrue(rows.stream().anyMatch(row -> row instanceof TopicsClassifysModel));
        assertEquals("最想要的角色", ((TopicItemModel) rows.get(rows.size() - 1)).topic.getTitle());
    }

    @Test
    public void theStrategyPageListsTheGamesStrategyArticles() throws Exception {
        GameTemplateActivity activity = openTemplateGame();
        GameStrategyFragment strategy = page(activity, 2, GameStrategyFragment.class);
        MultipleAdapter adapter = (MultipleAdapter) ((RecyclerView) strategy.getView()).getAdapter();
        ApiDevice.await(() -> adapter.getDatas() != null && !adapter.getDatas().isEmpty());

        // Exactly one row is expected, so a list that was filled twice would also fail here.
        assertEquals(1, adapter.getDatas().size());
        assertEquals("浮岛开局攻略", ((GameStrategyItem) adapter.getDatas().get(0)).getTitle());
    }

    @Test
    public void aGameThatCannotLoadTellsSoAndLeavesNoLoadingSign() throws Exception {
        // Points the API at a local port that nothing answers on, so every request in this test
        // fails.
        System.setProperty(ApiStandIn.PROPERTY, "http://127.0.0.1:9"); // no network: nothing answers
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Launches the template screen directly and skips cacheConfig; the screen is built from
        // whatever intent was started.
        GameTemplateActivity.launch(from, 1002L);
        Robolectric.buildActivity(GameTemplateActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        // The toast marks that the failure was handled. Only after it does the test check the
        // dialog.
        ApiDevice.await(() -> ShadowToast.getLatestToast() != null);

        // getLatestDialog is used without a null check, so the test also expects that the screen
        // created a dialog while loading.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void questionsThatArriveAfterTheOverallPageIsLeftAreDropped() throws Exception {
        GameTemplateActivity activity = openTemplateGame();
        GameOverallFragment overall = page(activity, 0, GameOverallFragment.class);
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(3, false); // the pager lets the overall page's view go
        // Idling runs the pending fragment work. Without it, the view could still be attached when
        // it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(overall.getView());

        // No assertion follows: the test passes only if showQuestions returns without throwing
        // while getView() is null.
        overall.showQuestions(Collections.singletonList(new GameQuestion())); // its questions, arriving late
    }
}

package cn.peltevan.gacha.module.gquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import cn.peltevan.common.model.Forum;
import cn.peltevan.common.model.Topic;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.gquan.module.detail.TopicDetailActivity;
import cn.peltevan.gacha.module.gquan.adapter.MyGquanAdapter;
import cn.peltevan.gacha.module.gquan.presenter.MyGquanListPresenter;
import cn.peltevan.gacha.module.main.MainFragmentFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewGquanFragmentTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    @After
    public void release() {
        MainFragmentFactory.release();
    }

    private static AppCompatActivity forumTab() {
        AppCompatActivity main = Robolectric.setupActivity(AppCompatActivity.class);
        main.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MainFragmentFactory.getFragment(MainFragmentFactory.MAIN_GQUAN)).commitNow();
        return main;
    }

    /**
     * The forum tab, as the main screen creates it, opens on the promoted topic and the hot topics
     * of all forums; the promoted topic opens.
     */
    @Test
    public void forumTabShowsHotTopics() throws Exception {
        AppCompatActivity main = forumTab();
        ApiDevice.await(() -> Seen.shows(main, "从哪里开始玩？"));

        assertTrue(Seen.shows(main, "新手入坑指南"));
        assertTrue(Seen.shows(main, "从哪里开始玩？"));
        main.findViewById(R.id.ll_topic).performClick();
        Activity promoted = Robolectric.buildActivity(TopicDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ApiDevice.await(() -> Seen.shows(promoted, "从哪里开始玩？"));
        assertTrue(Seen.shows(promoted, "从哪里开始玩？"));
    }

    /**
     * A signed-in user's followed tab shows the followed forums and the topics of those forums,
     * whichever of the two answers comes first.
     */
    @Test
    public void followedTabShowsTheFollowedTopics() throws Exception {
        ApiDevice.signIn("10001");
        AppCompatActivity main = forumTab();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1);
        ApiDevice.await(() -> Seen.shows(main, "我的第一篇攻略"));

        assertTrue(Seen.shows(main, "咕噜综合"));
        assertTrue(Seen.shows(main, "我的第一篇攻略"));
    }

    /**
     * The followed topics may be answered before the followed forums: they are kept, and once the
     * forums come the followed tab lists the forums' rows, then the topics.
     */
    @Test
    public void followedTopicsAnsweredBeforeTheForumsAreKept() {
        MyGquanAdapter adapter = new MyGquanAdapter(new MyGquanListPresenter(), Robolectric.setupActivity(AppCompatActivity.class));
        Topic topic = new Topic();
        topic.setTopicId(503L);
        adapter.setTopicList(new ArrayList<>(Collections.singletonList(topic)), true);
        Forum forum = new Forum();
        forum.setName("咕噜综合");
        adapter.setFollowData(Collections.singletonList(forum));

        // the top and add rows, the forum, the topic and the list's footer
        assertEquals(5, adapter.getItemCount());
    }

    private static Forum forum(String name) {
        Forum forum = new Forum();
        forum.setName(name);
        return forum;
    }

    /** With no followed forums, "换一换" puts the new recommended forums right under its row. */
    @Test
    public void changingTheRecommendedForumsKeepsOneRefreshRow() {
        MyGquanAdapter adapter = new MyGquanAdapter(new MyGquanListPresenter(), Robolectric.setupActivity(AppCompatActivity.class));
        adapter.setFollowData(new ArrayList<>());
        adapter.setListData(new ArrayList<>(Arrays.asList(forum("a"), forum("b"))));
        adapter.refreshRandomList(Arrays.asList(forum("c"), forum("d")));

        // the no-follow row, the refresh row, then the two new forums
        assertEquals(MyGquanAdapter.NORMAL_TYPE, adapter.getItemViewType(2));
        assertEquals(MyGquanAdapter.NORMAL_TYPE, adapter.getItemViewType(3));
    }
}

package cn.peltevan.gacha.gquan.module.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.peltevan.common.model.Topic;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.gquan.module.publish.PublishActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class TopicDetailActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /**
     * A topic opened by its forum and topic ids (as a link opens it) is loaded and shown: its title,
     * its body and its comments; tapping a comment opens its replies, its reply icon the reply editor. Its collapsing header scrolls
     * away until collapsed.
     */
    @Test
    public void topicOpenedByIdsShowsItsBodyAndComments() throws Exception {
        Activity screen = open(11L, 501L);
        ApiDevice.await(() -> Seen.shows(screen, "先做新手任务"));

        assertTrue(Seen.shows(screen, "新手入坑指南"));
        assertTrue(Seen.shows(screen, "从哪里开始玩？"));
        assertTrue(Seen.shows(screen, "先做新手任务"));
        assertEquals(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED,
                header(screen).getScrollFlags());
        screen.findViewById(R.id.textCommentContent).performClick();
        assertEquals(TopicDetailReplyActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        View reply = screen.findViewById(R.id.imageReplay);
        assertTrue(Seen.inWindow(reply));
        reply.performClick();
        Intent replying = shadowOf(screen).getNextStartedActivity();
        assertEquals(PublishActivity.class.getName(), replying.getComponent().getClassName());
        assertEquals("replay", replying.getStringExtra("publishType"));
    }

    /**
     * A topic liked by more people than its row holds shows their count, which lists them all; a
     * liker's face opens that person's page.
     */
    @Test
    public void likersBeyondTheRowAreListedFromTheirCount() throws Exception {
        Activity screen = open(11L, 501L);
        ApiDevice.await(() -> screen.findViewById(R.id.tvTotalAdmire) != null
                && Seen.shows(screen.findViewById(R.id.tvTotalAdmire), "10"));
        View count = screen.findViewById(R.id.tvTotalAdmire);

        count.performClick();
        Activity likers = Robolectric.buildActivity(AdmireListActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        ApiDevice.await(() -> Seen.shows(likers, "攻略组长"));
        assertTrue(Seen.shows(likers, "欧皇"));
        assertTrue(Seen.shows(likers, "攻略组长"));
        ((RecyclerView) screen.findViewById(R.id.recycleView)).getChildAt(0).findViewById(R.id.imageHead).performClick();
        assertEquals("8", shadowOf(screen).getNextStartedActivity().getStringExtra("userId"));
    }

    /** A topic of pictures without a text body, opened by its ids, shows its pictures. */
    @Test
    public void topicWithoutTextShowsItsPictures() throws Exception {
        ApiDevice.send("PATCH", "api.appserver.example/1.3/forums/11/topics/701", "{\"textContent\":null}");
        Activity screen = open(11L, 701L);
        ApiDevice.await(() -> screen.findViewById(R.id.recImageList) != null
                && ((RecyclerView) screen.findViewById(R.id.recImageList)).getChildCount() == 2);

        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.recImageList)).getChildCount());
        assertTrue(Seen.inWindow(((RecyclerView) screen.findViewById(R.id.recImageList)).getChildAt(0)));
    }

    /**
     * The master of forum 11 (the signed-in user) manages its topic 502 from the more button: it offers
     * 置顶, 设为精华, 删除 and 禁言; 置顶 is answered with the topic stuck, which then offers 取消置顶;
     * 禁言 lists the ban lengths, 6 小时 to 7 天.
     */
    @Test
    public void masterOfTheForumManagesItsTopic() throws Exception {
        ApiDevice.signInOnTheSignInScreen();
        Activity screen = open(11L, 502L);
        ApiDevice.await(() -> Seen.shows(screen, "投给你最爱的角色"));

        ListView buttons = more(screen);
        assertEquals(Arrays.asList("置顶", "设为精华", "删除", "禁言"), rows(buttons, R.id.popupBtn, R.id.popupBtn));
        buttons.getChildAt(0).performClick();
        int toasts = ShadowToast.shownToastCount();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        ApiDevice.await(() -> ShadowToast.shownToastCount() > toasts); // 置顶成功, or the network's fault

        ListView again = more(screen);
        assertEquals("取消置顶", rows(again, R.id.popupBtn, R.id.popupBtn).get(0));
        again.getChildAt(3).performClick();
        ApiDevice.await(() -> again.getChildCount() > 0 && again.getChildAt(0).findViewById(R.id.tv_banned_time) != null);
        assertEquals(Arrays.asList("6小时", "12小时", "1天", "3天", "7天"), rows(again, R.id.tv_banned_time, R.id.tv_banned_unit));
    }

    /**
     * A comment's replies, opened by tapping the comment: a reply reads "咕噜君 回复 欧皇 : 谢谢提醒",
     * both names in the accent colour.
     */
    @Test
    public void aReplyShowsBothNamesInTheAccentColour() throws Exception {
        Activity screen = open(11L, 501L);
        ApiDevice.await(() -> Seen.shows(screen, "先做新手任务"));
        screen.findViewById(R.id.textCommentContent).performClick();
        Activity replies = Robolectric.buildActivity(TopicDetailReplyActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        ApiDevice.await(() -> Seen.shows(replies, "谢谢提醒"));

        Spanned reply = (Spanned) ((TextView) replies.findViewById(R.id.textReplayName)).getText();
        int accent = ContextCompat.getColor(replies, R.color.gulu_accent);
        for (String name : Arrays.asList("咕噜君", "欧皇")) {
            int at = reply.toString().indexOf(name);
            ForegroundColorSpan[] colours = reply.getSpans(at, at + name.length(), ForegroundColorSpan.class);
            assertTrue(name, colours.length == 1 && colours[0].getForegroundColor() == accent
                    && reply.getSpanStart(colours[0]) == at && reply.getSpanEnd(colours[0]) == at + name.length());
        }
    }

    /** A body with a bold part and an emoticon shows all its text, in order: the bold part, the text around the emoticon. */
    @Test
    public void aBodyWithBoldTextAndAnEmoticonShowsAllItsText() throws Exception {
        ApiDevice.send("PATCH", "api.appserver.example/1.3/forums/11/topics/503",
                "{\"textContent\":\"<b>必玩：</b>星露谷<x-emoticon data-id=\\\"e1\\\" data-link=\\\"http://img.example/e1\\\" data-type=\\\"image/png\\\">[笑]</x-emoticon>空洞骑士\"}");
        Activity screen = open(11L, 503L);
        ApiDevice.await(() -> Seen.shows(screen, "星露谷"));

        assertTrue(Seen.shows(screen, "必玩：星露谷\uFFFC空洞骑士"));
    }

    /** Taps the top bar's more button: the list of what it offers, once laid out. */
    private static ListView more(Activity screen) throws InterruptedException {
        screen.findViewById(R.id.setting_iv).performClick();
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_popup);
        ApiDevice.await(() -> list.getChildCount() > 0);
        return list;
    }

    /** The texts of the shown rows of a list, each its two views' texts joined. */
    private static List<String> rows(ListView list, int first, int second) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (Seen.inWindow(row)) {
                String text = ((TextView) row.findViewById(first)).getText().toString();
                texts.add(first == second ? text : text + ((TextView) row.findViewById(second)).getText());
            }
        }
        return texts;
    }

    /** Opens a topic by its forum and topic ids, as a link opens it. */
    private static Activity open(long forumId, long topicId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity.class);
        intent.putExtra("forumId", forumId);
        intent.putExtra("topicId", topicId);
        return Robolectric.buildActivity(TopicDetailActivity.class, intent).setup().get();
    }

    private static AppBarLayout.LayoutParams header(Activity screen) {
        return (AppBarLayout.LayoutParams) screen.findViewById(R.id.toolbar_layout).getLayoutParams();
    }

    /** Without a topic or both ids there is nothing to show: the screen closes. */
    @Test
    public void topicWithoutIdsCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity.class);
        intent.putExtra("forumId", 11L);
        Activity screen = Robolectric.buildActivity(TopicDetailActivity.class, intent).setup().get();
        assertTrue(screen.isFinishing());
    }

    /**
     * A signed-in user who hasn't voted in a topic's poll: with no option picked the vote is
     * refused with a tip and nothing is counted; with one picked the vote is sent and the topic
     * reopens with it counted: one vote, one voter, his vote on the option picked.
     */
    @Test
    public void signedInUserVotesInThePoll() throws Exception {
        ApiDevice.signIn("10001");
        String base = "api.appserver.example/1.3/forums/11/topics/502";
        ApiDevice.send("PATCH", base,
                "{\"poll\":{\"type\":\"text\",\"votes\":0,\"voted\":0,\"voters\":0,\"maxChoices\":1,"
                        + "\"expireAt\":\"2030-12-31T00:00:00Z\",\"options\":[{\"pollOptionId\":311,\"text\":\"Zelda\",\"votes\":0,\"voted\":0},"
                        + "{\"pollOptionId\":312,\"text\":\"Mario\",\"votes\":0,\"voted\":0}]}}");
        Activity screen = open(11L, 502L);
        ApiDevice.await(() -> screen.findViewById(R.id.rv_poll_list) != null);

        screen.findViewById(R.id.iv_fragment_topic_detail_vote).performClick();
        assertEquals("请选择一个选项", ShadowToast.getTextOfLatestToast());
        assertTrue(ApiDevice.send("GET", base, null).contains("\"votes\":0,\"voted\":0,\"voters\":0"));

        RecyclerView options = screen.findViewById(R.id.rv_poll_list);
        ApiDevice.await(() -> Seen.shows(options, "Zelda"));
        options.getChildAt(0).findViewById(R.id.rl_feel_text_poll).performClick();
        screen.findViewById(R.id.iv_fragment_topic_detail_vote).performClick();
        for (int i = 0; i < 200 && !screen.isFinishing(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the vote animation plays out
            Thread.sleep(5);
        }

        assertTrue(screen.isFinishing());
        Topic reopened = (Topic) shadowOf(screen).getNextStartedActivity().getSerializableExtra("topic");
        assertEquals(1, reopened.getPoll().getVotes());
        assertEquals(1, reopened.getPoll().getVoters());
        assertEquals(1L, (long) reopened.getPoll().getOptions().get(0).getVoted());
    }
}

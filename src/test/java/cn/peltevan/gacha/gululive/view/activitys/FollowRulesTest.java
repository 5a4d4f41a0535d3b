package cn.peltevan.gacha.gululive.view.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.internal.Clicks;

import cn.peltevan.common.cache.ACache;
import cn.peltevan.common.util.PreferencesUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.gquan.event.AttentionEvent;
import cn.peltevan.gacha.gululive.utils.LiveUtils;
import cn.peltevan.gacha.module.login.LoginActivity;

import com.peltevan.basedomain.constant.Constant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The rules of following a streamer: from the room, its resting panel and the streamer's home. */
@RunWith(RobolectricTestRunner.class)
public class FollowRulesTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void signIn() throws Exception {
        PreferencesUtils.putBoolean(RuntimeEnvironment.getApplication(), "loginKey", true);
        // the signed-in viewer follows nobody yet
        ApiDevice.send("PUT", "roomapi.streamhost.example/Follower/GetAllFollowingUid", "[]");
    }

    private static ActivityController<LivePlayingActivity> room() {
        return Robolectric.buildActivity(LivePlayingActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                LivePlayingActivity.class).putExtra(Constant.ROOMID, 201)).setup();
    }

    private static ActivityController<HisLiveHomeActivity> home() {
        return Robolectric.buildActivity(HisLiveHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                HisLiveHomeActivity.class).putExtra(Constant.KEY_USERID, 1001)).setup();
    }

    /** The text of the latest notice, a plain toast or the app's own. */
    private static String toast() {
        Toast latest = ShadowToast.getLatestToast();
        if (latest == null) return null;
        TextView own = latest.getView() == null ? null : latest.getView().findViewById(R.id.tv_toast);
        return own != null ? own.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /**
     * Followed from the room, the room's follow button goes;
     * leaving the room keeps the follow, so the streamer's home shows him followed; unfollowed
     * there, the home shows him unfollowed the next time.
     */
    @Test
    public void aFollowFromTheRoomIsKeptOnTheStreamersHome() throws Exception {
        signIn();
        ActivityController<LivePlayingActivity> room = room();
        TextView follow = room.get().findViewById(R.id.tv_subscribe);
        // the room has its subject and the followed ids it fetched
        ApiDevice.await(() -> follow.getVisibility() == View.VISIBLE && "关注".contentEquals(follow.getText())
                && ((TextView) room.get().findViewById(R.id.room_subject)).length() > 0
                && ACache.get(RuntimeEnvironment.getApplication()).getAsObject("attentionIds") != null);
        Clicks.click(follow);
        ApiDevice.await(() -> follow.getVisibility() == View.GONE);
        assertEquals("关注成功", toast());
        assertEquals(View.GONE, follow.getVisibility());
        room.pause().stop().destroy();

        ActivityController<HisLiveHomeActivity> home = home();
        TextView attention = home.get().findViewById(R.id.btn_attention);
        assertEquals("已关注", attention.getText().toString());
        Clicks.click(attention);
        ApiDevice.await(() -> "关注".contentEquals(attention.getText()));
        assertEquals("取消关注成功", toast());
        home.pause().stop().destroy();

        assertEquals("关注", ((TextView) home().get().findViewById(R.id.btn_attention)).getText().toString());
    }

    /** On a resting room's panel the follow button follows and unfollows in turn. */
    @Test
    public void theRestingPanelsButtonFollowsAndUnfollowsInTurn() throws Exception {
        signIn();
        ApiDevice.send("PUT", "roomapi.streaming.example/room/JoinRoom", "{\"roomId\": 201, \"userId\": 1001, \"isLive\": 0, \"fansCount\": 8800}");
        ActivityController<LivePlayingActivity> room = room();
        ApiDevice.await(() -> room.get().findViewById(R.id.btnAttentionclose) != null);
        TextView attention = room.get().findViewById(R.id.btnAttentionclose);
        assertEquals("关注", attention.getText().toString());
        attention.performClick();
        ApiDevice.await(() -> "已关注".contentEquals(attention.getText()));
        assertEquals("已关注", attention.getText().toString());
        attention.performClick();
        ApiDevice.await(() -> "关注".contentEquals(attention.getText()));
        assertEquals("取消关注成功", toast());
        room.pause().stop().destroy();
    }

    /** A streamer followed from his replay, the screen that opened it for a result hears so once it is closed. */
    @Test
    public void aFollowFromAReplayIsAnsweredToItsOpener() throws Exception {
        signIn();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        LivePlayBackActivity.jumpToHisPlayBackActivityWithResult(from, 201, 501, 1001, "昨晚的唱歌直播", "http://vod.stream.example/501.mp4");
        ActivityController<LivePlayBackActivity> replay = Robolectric.buildActivity(LivePlayBackActivity.class,
                shadowOf(from).getNextStartedActivity()).setup();
        TextView follow = replay.get().findViewById(R.id.tv_subscribe);
        Clicks.click(follow);
        ApiDevice.await(() -> follow.getVisibility() == View.GONE);
        assertEquals("关注成功", toast());
        Clicks.click(replay.get().findViewById(R.id.ib_close));
        assertTrue(replay.get().isFinishing());
        assertEquals(Constant.ATTENTION, shadowOf(replay.get()).getResultCode());
        replay.pause().stop().destroy();
    }

    /** The other screens, told of each follow change. */
    public static class Screens {
        final List<AttentionEvent> heard = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onAttentionEvent(AttentionEvent event) {
            heard.add(event);
        }
    }

    /** A followed streamer unfollowed on his replay is told unfollowed to the other screens and to its opener. */
    @Test
    public void anUnfollowFromAReplayIsAnsweredToItsOpener() throws Exception {
        signIn();
        LiveUtils.synAttentionIds(ACache.get(RuntimeEnvironment.getApplication()), new ArrayList<>(Arrays.asList(1001)));
        Screens screens = new Screens();
        EventBus.getDefault().register(screens);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        LivePlayBackActivity.jumpToHisPlayBackActivityWithResult(from, 201, 501, 1001, "昨晚的唱歌直播", "http://vod.stream.example/501.mp4");
        ActivityController<LivePlayBackActivity> replay = Robolectric.buildActivity(LivePlayBackActivity.class,
                shadowOf(from).getNextStartedActivity()).setup();
        ApiDevice.await(() -> replay.get().findViewById(R.id.tv_subscribe).getVisibility() == View.GONE);
        // as the end panel's button does when it shows before the followed ids are read
        replay.get().followPresenter.unFollow(1001);
        ApiDevice.await(() -> !screens.heard.isEmpty());
        EventBus.getDefault().unregister(screens);
        assertFalse(screens.heard.get(0).isHasAttention());
        Clicks.click(replay.get().findViewById(R.id.ib_close));
        assertEquals(Constant.ATTENTION_NO, shadowOf(replay.get()).getResultCode());
        replay.pause().stop().destroy();
    }

    /** Signed out, following from the streamer's home or a resting room asks for a sign-in instead. */
    @Test
    public void aSignedOutFollowAsksForASignIn() throws Exception {
        // signed out, the viewer follows nobody: a fetch of the followed ids answered now (the
        // room's, or one an earlier test left running, which writes to this test's cache) gives none
        ApiDevice.send("PUT", "roomapi.streamhost.example/Follower/GetAllFollowingUid", "[]");
        // a room visited before leaves the followed ids the home reads
        room().pause().stop().destroy();
        HisLiveHomeActivity home = home().get();
        Clicks.click(home.findViewById(R.id.btn_attention));
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("关注", ((TextView) home.findViewById(R.id.btn_attention)).getText().toString());

        ApiDevice.send("PUT", "roomapi.streaming.example/room/JoinRoom", "{\"roomId\": 201, \"userId\": 1001, \"isLive\": 0}");
        Activity room = room().get();
        ApiDevice.await(() -> room.findViewById(R.id.btnAttentionclose) != null);
        room.findViewById(R.id.btnAttentionclose).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());
    }

    private static View row(SubscribedListActivity list, int position) {
        RecyclerView rows = list.findViewById(R.id.recycleView);
        rows.scrollToPosition(position);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String fans(SubscribedListActivity list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tvFanNums)).getText().toString();
    }

    /**
     * In the followed list each streamer's button unfollows and follows him again in turn, and
     * his fan count follows by one, never below none; the choice is kept once the list is left.
     * The followed ids come from their own server, whichever server was asked before.
     */
    @Test
    public void theFollowedListTogglesEachStreamerAndHisFanCount() throws Exception {
        signIn();
        ApiDevice.send("PUT", "roomapi.streamhost.example/Follower/GetAllFollowingUid", "[2001, 2002]");
        // a replay watched first (its server is another), and a room visited before, which leaves
        // the followed ids it knew (none yet), so the list asks the server for them
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        LiveReplayActivity.launchReplay(from, 501);
        LiveReplayActivity replay = Robolectric.buildActivity(LiveReplayActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        ApiDevice.await(() -> replay.VideoView.isPlaying());
        assertTrue(replay.VideoView.isPlaying());
        room().pause().stop().destroy();
        ApiDevice.send("PUT", "roomapi.streaming.example/Follower/GetFollowingList", "{\"totalItems\": 2, \"items\": ["
                + "{\"userId\": 2001, \"userName\": \"Nao\", \"avatar\": \"\", \"fansCount\": 1},"
                + "{\"userId\": 2002, \"userName\": \"Yuki\", \"avatar\": \"\", \"fansCount\": 0}]}");
        ActivityController<SubscribedListActivity> controller = Robolectric.buildActivity(SubscribedListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SubscribedListActivity.class).putExtra(Constant.KEY_USERID, -1)).setup();
        SubscribedListActivity list = controller.get();
        ApiDevice.await(() -> ((RecyclerView) list.findViewById(R.id.recycleView)).getAdapter().getItemCount() == 2
                && "已关注".contentEquals(((TextView) row(list, 0).findViewById(R.id.btn_attention)).getText()));
        assertEquals("已关注", ((TextView) row(list, 0).findViewById(R.id.btn_attention)).getText().toString());
        assertEquals("我的关注", ((TextView) list.findViewById(R.id.tvTitle)).getText().toString());
        TextView nao = row(list, 0).findViewById(R.id.btn_attention);
        nao.performClick();
        ApiDevice.await(() -> "关注".contentEquals(((TextView) row(list, 0).findViewById(R.id.btn_attention)).getText()));
        assertEquals("取消关注成功", toast());
        assertEquals("粉丝 : 0", fans(list, 0));
        row(list, 0).findViewById(R.id.btn_attention).performClick();
        ApiDevice.await(() -> "已关注".contentEquals(((TextView) row(list, 0).findViewById(R.id.btn_attention)).getText()));
        assertEquals("粉丝 : 1", fans(list, 0));

        row(list, 1).findViewById(R.id.btn_attention).performClick();
        ApiDevice.await(() -> "关注".contentEquals(((TextView) row(list, 1).findViewById(R.id.btn_attention)).getText()));
        assertEquals("粉丝 : 0", fans(list, 1));
        controller.pause().stop().destroy();

        // the streamer's home reads what the list kept: Nao followed, Yuki not
        HisLiveHomeActivity home = Robolectric.buildActivity(HisLiveHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                HisLiveHomeActivity.class).putExtra(Constant.KEY_USERID, 2001)).setup().get();
        assertEquals("已关注", ((TextView) home.findViewById(R.id.btn_attention)).getText().toString());
        home = Robolectric.buildActivity(HisLiveHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                HisLiveHomeActivity.class).putExtra(Constant.KEY_USERID, 2002)).setup().get();
        assertEquals("关注", ((TextView) home.findViewById(R.id.btn_attention)).getText().toString());
    }

    /** Someone who follows nobody sees the list's empty state under another user's title. */
    @Test
    public void anEmptyFollowedListShowsItsEmptyState() throws Exception {
        ApiDevice.send("PUT", "roomapi.streaming.example/Follower/GetFollowingList", "{\"totalItems\": 0, \"items\": []}");
        SubscribedListActivity list = Robolectric.buildActivity(SubscribedListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SubscribedListActivity.class).putExtra(Constant.KEY_USERID, 1001)
                        .putExtra(Constant.KEY_FROM_SOURCE, 1)).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycleView);
        ApiDevice.await(() -> rows.getBackground() != null);
        assertEquals("TA的关注", ((TextView) list.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(0, rows.getAdapter().getItemCount());
        assertTrue(rows.getBackground() != null);
    }

    /** Before any followed ids are kept here, the streamer's home opens showing him not followed. */
    @Test
    public void theHomeOpensBeforeAnyFollowedIdsAreKept() {
        assertEquals("关注", ((TextView) home().get().findViewById(R.id.btn_attention)).getText().toString());
    }

    /** With no followed ids kept here yet, a room fetches them and hides the follow button of a followed streamer. */
    @Test
    public void aRoomFetchesTheFollowedIdsWhenNoneAreKept() throws Exception {
        signIn();
        ApiDevice.send("PUT", "roomapi.streamhost.example/Follower/GetAllFollowingUid", "[1001]");
        ActivityController<LivePlayingActivity> room = room();
        TextView follow = room.get().findViewById(R.id.tv_subscribe);
        ApiDevice.await(() -> follow.getVisibility() == View.GONE);
        assertEquals(View.GONE, follow.getVisibility());
        room.pause().stop().destroy();
    }
}

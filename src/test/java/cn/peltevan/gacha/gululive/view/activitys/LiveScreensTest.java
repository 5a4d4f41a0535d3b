package cn.peltevan.gacha.gululive.view.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Clicks;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.gululive.presenters.RoomSocket;
import cn.peltevan.gacha.gululive.view.widgets.HeartAnimLayout;
import cn.peltevan.gacha.module.login.LoginActivity;

import com.peltevan.basedomain.constant.Constant;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The live screens, opened as the app opens them, showing what the API stand-in serves. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class LiveScreensTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static void shows(Activity screen, String... expected) throws InterruptedException {
        HisHomeLiveActivityTest.shows(screen.getWindow().getDecorView(), expected);
    }

    @Test
    public void theLiveCenterShowsTheUserAndOpensTheFollowedStreamers() throws Exception {
        // the self tab's "my live" entry opens the centre with a plain intent: it asks for userId -1, the signed-in user
        LivePersonCenterActivity center = open(LivePersonCenterActivity.class, new Intent());
        shows(center, "咕噜新人", "G豆 : 1200");

        center.findViewById(R.id.rela_myAttention).performClick();
        Intent next = shadowOf(center).getNextStartedActivity();
        assertEquals(SubscribedListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(-1, next.getIntExtra(Constant.KEY_USERID, 0));
        shows(open(SubscribedListActivity.class, next), "Mika", "粉丝 : 8.8k");
    }

    @Test
    public void watchingARoomShowsItsChatAndJoinsTheRoomsSocket() throws Exception {
        RoomSocket viewer = new RoomSocket(201, 7);
        // as the launcher and the live/:roomId/1 link open a room
        LivePlayingActivity room = open(LivePlayingActivity.class, new Intent().putExtra(Constant.ROOMID, 201));
        // the room's recent chat shows in its chat list, and its chat socket joined the room
        shows(room, "Mika", "观看中 1", "Aki : 主播晚上好", "Miu : 666");
        // the count the room was joined with, or the polled one, whichever came last
        assertTrue(((TextView) room.findViewById(R.id.tv_watch_num)).getText().toString().matches("观看中 (1320|1.3k)"));
        ApiDevice.await(() -> viewer.heard("userjoin"));
        assertTrue(viewer.heard("userjoin"));

        // signed out, the send button asks for a sign-in instead of sending
        ((TextView) room.findViewById(R.id.tv_msg_input)).setText("晚上好");
        room.findViewById(R.id.bt_send).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());
        viewer.socket.disconnect();
        // ButterKnife takes clicks again once the main thread has run
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aRoomShowsItsStreamerAndLikeTotal() throws Exception {
        LivePlayingActivity room = open(LivePlayingActivity.class, new Intent().putExtra(Constant.ROOMID, 201));
        // the room's like presenter sends its likes and shows the total the server answers
        TextView likes = ((HeartAnimLayout) room.findViewById(R.id.heartview)).getLikeTv();
        ApiDevice.await(() -> "520".contentEquals(likes.getText()));
        assertEquals("520", likes.getText().toString());
        // another room (Yui's, as its live/204/1 link opens it) names its own streamer, viewers and likes
        shows(open(LivePlayingActivity.class, new Intent().putExtra(Constant.ROOMID, 204)), "Yui", "观看中 95", "45");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aReplayPlaysItsVideo() throws Exception {
        // the home's replay row opens a replay by its id: the screen asks for the replay and plays its url
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        LiveReplayActivity.launchReplay(from, 501);
        LiveReplayActivity replay = open(LiveReplayActivity.class, shadowOf(from).getNextStartedActivity());
        ApiDevice.await(() -> replay.VideoView.isPlaying());
        assertTrue(replay.VideoView.isPlaying());

        // a streamer's replay list hands its url on to the playback screen
        LivePlayBackActivity.jumpToHisPlayBackActivity(from, 201, 501, 1001, "昨晚的唱歌直播", "http://vod.stream.example/501.mp4");
        LivePlayBackActivity playBack = open(LivePlayBackActivity.class, shadowOf(from).getNextStartedActivity());
        ApiDevice.await(() -> playBack.VideoView.isPlaying());
        assertTrue(playBack.VideoView.isPlaying());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A replay that cannot be found ends its loading and says so. */
    @Test
    public void aReplayThatFailsToLoadSaysSo() throws Exception {
        ApiDevice.send("DELETE", "liveapi.example/replay/GetReplay", null);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        LiveReplayActivity.launchReplay(from, 501);
        LiveReplayActivity replay = open(LiveReplayActivity.class, shadowOf(from).getNextStartedActivity());
        TextView error = replay.findViewById(R.id.tvPlayError);
        ApiDevice.await(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("播放地址获取失败", error.getText().toString());
        assertEquals(View.GONE, replay.findViewById(R.id.linearLoading).getVisibility());
    }

    /** A replay whose streamer's info did not load opens nothing on a tap of his head panel. */
    @Test
    public void aReplaysHostPanelOpensNothingWithoutTheHostsInfo() throws Exception {
        ApiDevice.send("DELETE", "roomapi.streaming.example/user/getuserinfo", null);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        LivePlayBackActivity.jumpToHisPlayBackActivity(from, 201, 501, 1001, "昨晚的唱歌直播", "http://vod.stream.example/501.mp4");
        LivePlayBackActivity playBack = open(LivePlayBackActivity.class, shadowOf(from).getNextStartedActivity());
        ApiDevice.await(() -> playBack.VideoView.isPlaying());
        Clicks.click(playBack.findViewById(R.id.room_head_panel));
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anObsRoomShowsItsStreamerItsChatAndPlaysItsStream() throws Exception {
        ApiDevice.signIn("42");
        RoomSocket viewer = new RoomSocket(201, 7);
        // a room whose source type is 2 opens the OBS screen with its room id
        ObsLiveActivity room = open(ObsLiveActivity.class, new Intent().putExtra(Constant.ROOMID, 201));
        // its chat page shows the room's recent chat
        shows(room, "Mika", "Live every evening at eight", "Aki : 主播晚上好", "Miu : 666");
        ApiDevice.await(() -> room.VideoView.isPlaying() && viewer.heard("userjoin"));
        assertTrue(room.VideoView.isPlaying());

        // the viewer's own message and a gift sent in the room show in it too
        ((TextView) room.findViewById(R.id.et_input)).setText("晚上好");
        room.findViewById(R.id.btnSend).performClick();
        viewer.socket.sendText("{\"type\": \"gift\", \"msg\": {\"name\": \"cake\", \"number\": 2, \"title\": \"蛋糕\", "
                + "\"user\": {\"userId\": 7, \"userName\": \"Aki\", \"userGrade\": 3}}}");
        shows(room, "咕噜新人 : 晚上好", "Aki 送给主播2个蛋糕");

        // its contribution rank lists every giver
        ((ViewPager) room.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        shows(room, "Miu", "5.1w", "Aki", "4.2w", "Sei", "5k");
        viewer.socket.disconnect();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aStreamersHomeShowsHimOnceARoomHasCachedTheFollowedIds() throws Exception {
        // leaving a room caches the ids it saw followed (none, signed out): the streamer's home reads them
        Robolectric.buildActivity(LivePlayingActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                LivePlayingActivity.class).putExtra(Constant.ROOMID, 201)).setup().pause().stop().destroy();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        HisLiveHomeActivity.jumpToHisLiveHomeActivity(from, 1001);
        shows(open(HisLiveHomeActivity.class, shadowOf(from).getNextStartedActivity()), "Mika", "关注", "8.8k");
    }

    @Test
    public void theLiveCenterOpensTheUsersFans() throws Exception {
        LivePersonCenterActivity center = open(LivePersonCenterActivity.class, new Intent());
        center.findViewById(R.id.rela_myFan).performClick();
        Intent next = shadowOf(center).getNextStartedActivity();
        assertEquals(-1, next.getIntExtra(Constant.KEY_USERID, 0));
        FanListActivity fans = open(FanListActivity.class, next);
        shows(fans, "我的粉丝", "Aki", "粉丝 : 12");
        RecyclerView list = fans.findViewById(R.id.recycleView);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void theLevelDescriptionShowsItsTitle() throws Exception {
        shows(open(DescriptionActivity.class, new Intent()), "直播等级说明");
    }

    @Test
    public void theEntertainmentHomeListsTheRooms() throws Exception {
        Intent intent = new Intent().putExtra("columnId", 1).putExtra("cate_name", "唱歌");
        shows(open(GuluEntertainmentActivity.class, intent), "唱歌", "Mika", "Ren", "聊聊新番");
    }

    @Test
    public void theEntertainmentHomeTabsTheCategoriesBehindARecommendTab() throws Exception {
        Intent intent = new Intent().putExtra("columnId", 1).putExtra("cate_name", "唱歌");
        GuluEntertainmentActivity home = open(GuluEntertainmentActivity.class, intent);
        TabLayout tabs = home.findViewById(R.id.entertainmenttabs);
        ApiDevice.await(() -> tabs.getTabCount() == 4);
        assertEquals("推荐", tabs.getTabAt(0).getText().toString());
        assertEquals("唱歌", tabs.getTabAt(2).getText().toString());
        // choosing a tab turns the pager to that category's page
        tabs.getTabAt(2).select();
        assertEquals(2, ((ViewPager) home.findViewById(R.id.entertainmentviewPager)).getCurrentItem());
        shows(home, "Mika");
    }

    @Test
    public void theRankPagesShowTheCharmRichestAndRoomRanks() throws Exception {
        HomeRankActivity home = open(HomeRankActivity.class, new Intent());
        shows(home, "Mika", "魅力值:9.8w", "Kai", "魅力值:1.2w");
        ((ViewPager) home.findViewById(R.id.entertainmentviewPager)).setCurrentItem(1, false);
        shows(home, "Haru", "送出G豆:52w");
        // a room's contribution rank shows all its givers, the day's on its tab
        RankActivity rank = open(RankActivity.class, new Intent().putExtra("key_roomId", 201));
        shows(rank, "贡献总榜", "Miu", "5.1w", "Aki", "4.2w", "Sei", "5k");
        ((ViewPager) rank.findViewById(R.id.entertainmentviewPager)).setCurrentItem(1, false);
        shows(rank, "Jun", "2k");
    }

    @Test
    public void rechargeTakesAChosenProductToItsPayScreen() throws Exception {
        GDBuyActivity buy = open(GDBuyActivity.class, new Intent());
        // the store shows each product, a tile a person can tap
        shows(buy, "60", "￥6.0", "300", "￥30.0", "980", "2980");
        RecyclerView products = buy.findViewById(R.id.recycleviewBuy);
        View tile = products.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.linearGDbuy);
        assertTrue(Seen.inWindow(tile));

        // nothing chosen: a notice, and no pay screen
        buy.findViewById(R.id.btnBuy).performClick();
        assertNull(shadowOf(buy).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();

        tile.performClick();
        shows(buy, "30.0元");
        shadowOf(Looper.getMainLooper()).idle();
        buy.findViewById(R.id.btnBuy).performClick();
        Intent pay = shadowOf(buy).getNextStartedActivity();
        assertEquals(GDRechargeActivity.class.getName(), pay.getComponent().getClassName());
        shows(open(GDRechargeActivity.class, pay), "确认支付:￥30.0元");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aStreamersReplaysAreListed() throws Exception {
        shows(open(PlaybackListActivity.class, new Intent().putExtra(Constant.KEY_USERID, 1001)), "昨晚的唱歌直播", "周末聊天");
    }
}

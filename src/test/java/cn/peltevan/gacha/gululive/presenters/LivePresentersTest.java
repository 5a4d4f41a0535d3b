package cn.peltevan.gacha.gululive.presenters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.dagger.provide.PresenterProvide;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.gululive.base.RxFragmentActivity;
import cn.peltevan.gacha.gululive.view.interfaces.CharmRankView;
import cn.peltevan.gacha.gululive.view.interfaces.FollowView;
import cn.peltevan.gacha.gululive.view.interfaces.GiftView;
import cn.peltevan.gacha.gululive.view.interfaces.PlayBackListView;
import cn.peltevan.gacha.gululive.view.interfaces.RichestRankView;
import cn.peltevan.gacha.gululive.view.interfaces.RoomRankView;
import cn.peltevan.gacha.gululive.view.interfaces.SubscribedUserView;

import com.peltevan.basedata.module.ApiGraph;
import com.peltevan.basedomain.entity.AttentionResult;
import com.peltevan.basedomain.entity.CharmRank;
import com.peltevan.basedomain.entity.ContributionRankUser;
import com.peltevan.basedomain.entity.DeleteVideoResult;
import com.peltevan.basedomain.entity.FanList;
import com.peltevan.basedomain.entity.PlayBackList;
import com.peltevan.basedomain.entity.RoomRank;
import com.peltevan.basedomain.entity.SendGiftResult;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class LivePresentersTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /** A live screen as its presenters see it: it keeps each answer under its callback's name. */
    public static class Screen extends RxFragmentActivity implements GiftView, CharmRankView, RichestRankView,
            RoomRankView, PlayBackListView<PlayBackList>, SubscribedUserView, FollowView {
        final Map<String, Object> got = new ConcurrentHashMap<>();

        @Override public void onGetRoomGiftSuccess(List<String> names) { got.put("roomGifts", names); }
        @Override public void onGetRoomGiftFail(Throwable e) { got.put("fail", e); }
        @Override public void onSendGiftSuccess(SendGiftResult result) { got.put("sent", result); }
        @Override public void onSendGiftFail(Throwable e) { got.put("fail", e); }
        @Override public void onGetCharmRankSuccess(List<CharmRank> list) { got.put("charm", list); }
        @Override public void onGetCharmRankFail(Throwable e) { got.put("fail", e); }
        @Override public void onGetRichestRankSuccess(List<ContributionRankUser> list) { got.put("richest", list); }
        @Override public void onGetRichestRankFail(Throwable e) { got.put("fail", e); }
        @Override public void onGetRoomRankDailySuccess(RoomRank rank) { got.put("room", rank); }
        @Override public void onGetRoomRankDailyFail(Throwable e) { got.put("fail", e); }
        @Override public void onGetTaskSuccess(PlayBackList list) { got.put("replays", list); }
        @Override public void onGetTaskFail(Throwable e) { got.put("fail", e); }
        @Override public void onDeleteRelayVideoSuccess(DeleteVideoResult result) { }
        @Override public void onDeleteRelayVideoFail(Throwable e) { }
        @Override public void onGetFollowListSuccess(FanList list) { got.put("following", list); }
        @Override public void onGetFollowListFail(Throwable e) { got.put("fail", e); }
        @Override public void onFollowSuccess(AttentionResult result) { got.put("followed", result); }
        @Override public void onFollowFail(Throwable e) { got.put("fail", e); }
        @Override public void onUnFollowSuccess(AttentionResult result) { got.put("unfollowed", result); }
        @Override public void onUnFollowFail(Throwable e) { got.put("fail", e); }

        @SuppressWarnings("unchecked")
        <T> T await(String key) throws InterruptedException {
            ApiDevice.await(() -> got.containsKey(key) || got.containsKey("fail"));
            if (!got.containsKey(key)) throw new AssertionError("no " + key + ": " + got);
            return (T) got.get(key);
        }
    }

    private Screen screen;
    private ApiGraph graph;

    /** The presenters get what DaggerApplicationComponent hands a live screen. */
    private PresenterProvide open() {
        screen = Robolectric.buildActivity(Screen.class).setup().get();
        graph = new ApiGraph(screen.getApplicationContext());
        return new PresenterProvide(graph.account.get(), screen.getApplicationContext(), null, screen);
    }

    @Test
    public void giftsOfTheRoomAreListedAndASentGiftReachesTheRoom() throws Exception {
        RoomSocket viewer = new RoomSocket(201, 7);
        GiftPresenter presenter = new GiftPresenter(open(), graph.giftUserCase());
        presenter.getSingleRoomGift(201);
        assertEquals("[flower, cake, rocket]", screen.await("roomGifts").toString());

        presenter.sendGift(201, "cake", 10);
        SendGiftResult sent = screen.await("sent");
        assertEquals(1199, sent.getGbeans());
        ApiDevice.await(() -> viewer.heard("gift"));
        assertEquals("cake", viewer.first("gift").getMsg().getName());
        assertEquals(10, viewer.first("gift").getMsg().getNumber());
        viewer.socket.disconnect();
    }

    @Test
    public void ranksShowTheServedOrder() throws Exception {
        PresenterProvide provide = open();
        new CharmRankPresenter(provide, graph.rankUseCase()).getCharmRank(1, 10);
        List<CharmRank> charm = screen.await("charm");
        assertEquals(5, charm.size());
        assertEquals("Mika", charm.get(0).getUserName());
        assertEquals(98200, charm.get(0).getCharm());

        new RichestRankPresenter(provide, graph.rankUseCase()).getRichestRank(1, 10);
        List<ContributionRankUser> richest = screen.await("richest");
        assertEquals("Haru", richest.get(0).getUserName());
        assertEquals(520000, richest.get(0).getContribution());

        new RoomRankPresenter(provide, graph.rankUseCase()).getRoomRank(201, 1, 5);
        RoomRank room = screen.await("room");
        assertEquals(3600, room.getTotalContribution());
        assertEquals("Aki", room.getRankList().get(0).getUserName());
    }

    @Test
    public void aStreamersReplaysAreListedWithWhatTheirRowsShow() throws Exception {
        new PlaybackPresenter(open(), graph.playBackUseCase()).getPlayList(1001, 1, 10);
        PlayBackList replays = screen.await("replays");
        assertEquals(2, replays.getItems().size());
        PlayBackList.ItemsBean first = replays.getItems().get(0);
        assertEquals(501, first.getVideoId());
        assertEquals(1, first.getLiveSourceType());
        assertEquals(3600, first.getDuration());
        assertEquals(1797364800L, first.getCreateTime());
        assertEquals("http://vod.stream.example/501.mp4", first.getVideoUrl());
    }

    @Test
    public void subscriptionsAreListedAndFollowingTellsItsOutcome() throws Exception {
        PresenterProvide provide = open();
        new MySubscribePresenter(provide, graph.userDataUseCase()).getFollowingList(7, 1, 10);
        FanList following = screen.await("following");
        assertEquals(3, following.getItems().size());

        FollowPresenter follow = new FollowPresenter(provide, graph.userDataUseCase());
        follow.follow(1002);
        assertEquals(0, screen.<AttentionResult>await("followed").getResult());
        assertEquals("关注成功", toast());

        // the server answers that the streamer is followed already: a toast, and the view is not told
        screen.got.clear();
        new OkHttpClient().newCall(new Request.Builder()
                .url(System.getProperty(ApiStandIn.PROPERTY) + "/roomapi.streaming.example/Follower/Follow")
                .put(RequestBody.create(MediaType.parse("application/json"), "{\"result\": 170002}")).build()).execute().close();
        follow.follow(1002);
        ApiDevice.await(() -> "您已经关注该主播了".equals(toast()));
        assertEquals("您已经关注该主播了", toast());
        assertNull(screen.got.get("followed"));
    }

    private static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
    }
}

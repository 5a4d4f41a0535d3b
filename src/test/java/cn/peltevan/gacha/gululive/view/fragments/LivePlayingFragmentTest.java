package cn.peltevan.gacha.gululive.view.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Clicks;

import cn.peltevan.common.util.PreferencesUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.gululive.adapter.ChatMsgAdapter;
import cn.peltevan.gacha.gululive.presenters.RoomSocket;
import cn.peltevan.gacha.gululive.view.activitys.LivePlayingActivity;

import com.peltevan.basedomain.constant.Constant;
import com.peltevan.basedomain.entity.ChatMsg;

import java.util.List;
import java.util.stream.Collectors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.ApiStandIn;

/** The rules of a watched room's screen: its chat box, its gifts, following, and a room that is not live. */
@RunWith(RobolectricTestRunner.class)
public class LivePlayingFragmentTest {

    private static final int ROOM = 201;

    @Rule
    public final ApiDevice api = new ApiDevice();

    private RoomSocket viewer;
    private ActivityController<LivePlayingActivity> controller;

    @After
    public void tearDown() throws Exception {
        if (viewer != null) viewer.socket.disconnect();
        if (controller != null) controller.pause().stop().destroy();
        // ButterKnife takes clicks again once the main thread has run
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The room as the launcher and the live/:roomId/1 link open it. */
    private LivePlayingActivity open() {
        controller = Robolectric.buildActivity(LivePlayingActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                LivePlayingActivity.class).putExtra(Constant.ROOMID, ROOM)).setup();
        return controller.get();
    }

    private static void signIn() {
        PreferencesUtils.putBoolean(RuntimeEnvironment.getApplication(), "loginKey", true);
    }

    /** The API stand-in answers path with these fields from now on. */
    private static void answer(String path, String fields) throws Exception {
        new OkHttpClient().newCall(new Request.Builder().url(System.getProperty(ApiStandIn.PROPERTY) + "/" + path)
                .patch(RequestBody.create(MediaType.parse("application/json"), fields)).build()).execute().close();
    }

    private static List<String> chatLines(LivePlayingActivity room) {
        RecyclerView list = room.findViewById(R.id.chat_list_view);
        return ((ChatMsgAdapter) list.getAdapter()).getChatMsgList().stream()
                .map(m -> m.getMsg().getContent()).collect(Collectors.toList());
    }

    /**
     * Signed in, the chat box refuses an empty message and sends none; a message goes to the room's
     * sockets, shows in the room's own chat under the name the server answers and empties the box;
     * a message the server refuses as too long stays in the box with its notice. The send buttons
     * are given back after each answer.
     */
    @Test
    public void theChatBoxSendsOnlyWhatItShould() throws Exception {
        signIn();
        viewer = new RoomSocket(ROOM, 7);
        LivePlayingActivity room = open();
        ApiDevice.await(() -> viewer.heard("userjoin"));
        TextView input = room.findViewById(R.id.tv_msg_input);
        View send = room.findViewById(R.id.bt_send);

        Clicks.click(send);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertTrue(send.isEnabled());
        shadowOf(Looper.getMainLooper()).idle();

        answer("chatapi.streaming.example/chat/send", "{\"userId\": 42, \"userName\": \"Haru\"}");
        input.setText("晚上好");
        Clicks.click(send);
        assertFalse(send.isEnabled());
        ApiDevice.await(() -> chatLines(room).contains("晚上好") && viewer.heard("chat"));
        ChatMsg heard = viewer.first("chat");
        assertEquals("晚上好", heard.getMsg().getContent());
        assertEquals("Haru", heard.getMsg().getUser().getUserName());
        RecyclerView list = room.findViewById(R.id.chat_list_view);
        ChatMsg shown = ((ChatMsgAdapter) list.getAdapter()).getChatMsgList().get(chatLines(room).indexOf("晚上好"));
        assertEquals("Haru", shown.getMsg().getUser().getUserName());
        assertEquals("", input.getText().toString());
        assertTrue(send.isEnabled());
        shadowOf(Looper.getMainLooper()).idle();

        answer("chatapi.streaming.example/chat/send", "{\"result\": 120002}");
        input.setText("一段太长的话");
        Clicks.click(send);
        ApiDevice.await(() -> send.isEnabled());
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("聊天内容输入过长", ShadowToast.getTextOfLatestToast());
        assertEquals("一段太长的话", input.getText().toString());
        assertFalse(chatLines(room).contains("一段太长的话"));
        assertEquals(1, viewer.heard.stream().filter(m -> "chat".equals(m.getType())).count());
    }

    private static View endPanel(LivePlayingActivity room) {
        return room.findViewById(R.id.tvEndTip);
    }

    /** A room whose streamer is not live shows the resting panel instead of the room's controls. */
    @Test
    public void aRoomThatIsNotLiveShowsTheRestingPanel() throws Exception {
        answer("roomapi.streaming.example/room/JoinRoom", "{\"isLive\": 0}");
        viewer = new RoomSocket(ROOM, 7);
        LivePlayingActivity room = open();
        ApiDevice.await(() -> endPanel(room) != null);
        assertEquals("主播休息啦", ((TextView) endPanel(room)).getText().toString());
        assertEquals(View.INVISIBLE, room.findViewById(R.id.top_pannel).getVisibility());
        // no chat socket is opened for it
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(viewer.heard.stream().anyMatch(m -> "userjoin".equals(m.getType()) && m.getMsg().getUser().getUserId() != 7));
    }

    /** A stream that ends while watched stops the player and shows the resting panel. */
    @Test
    public void aStreamEndingWhileWatchedShowsTheRestingPanel() throws Exception {
        viewer = new RoomSocket(ROOM, 7);
        LivePlayingActivity room = open();
        ApiDevice.await(() -> viewer.heard("userjoin"));
        assertNull(endPanel(room));
        viewer.socket.sendText("{\"type\": \"liveend\", \"msg\": {\"user\": {\"userId\": 1001}}}");
        ApiDevice.await(() -> endPanel(room) != null);
        assertEquals("主播休息啦", ((TextView) endPanel(room)).getText().toString());
        assertEquals(View.INVISIBLE, room.findViewById(R.id.ly_room_player_all).getVisibility());
    }
}

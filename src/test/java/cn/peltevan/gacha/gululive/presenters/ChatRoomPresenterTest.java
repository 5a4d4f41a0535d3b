package cn.peltevan.gacha.gululive.presenters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import cn.peltevan.common.cache.ACache;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.dagger.provide.PresenterProvide;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.gululive.base.RxFragmentActivity;
import cn.peltevan.gacha.gululive.view.interfaces.ChatView;

import com.google.gson.Gson;
import com.peltevan.basedata.module.ApiGraph;
import com.peltevan.basedomain.entity.ChatMsg;
import com.peltevan.basedomain.entity.RecentChatList;
import com.peltevan.basedomain.entity.SendMsgResult;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChatRoomPresenterTest {

    private static final int ROOM = 201;
    private static final int ME = 42;

    @Rule
    public final ApiDevice api = new ApiDevice();

    private ChatRoomPresenter presenter;
    private RoomSocket viewer;
    private ApiGraph graph;

    /** A watched room's screen as the chat presenter sees it. */
    public static class Room extends RxFragmentActivity implements ChatView {
        final List<ChatMsg> shown = new CopyOnWriteArrayList<>();
        final List<ChatMsg> bigGifts = new CopyOnWriteArrayList<>();
        final List<ChatMsg> tickets = new CopyOnWriteArrayList<>();
        final List<ChatMsg> cards = new CopyOnWriteArrayList<>();
        final List<ChatMsg> starts = new CopyOnWriteArrayList<>();
        final List<ChatMsg> stops = new CopyOnWriteArrayList<>();
        SendMsgResult sent;

        @Override public void onPollCommonMsg(ChatMsg chatMsg) { shown.add(chatMsg); }
        @Override public void onSendMsgSuccess(SendMsgResult result) { sent = result; }
        @Override public void onSendMsgFail(Throwable throwable) { }
        @Override public void onReceivePlayStartMsg(ChatMsg chatMsg) { starts.add(chatMsg); }
        @Override public void onReceivePlayStopedMsg(ChatMsg chatMsg) { stops.add(chatMsg); }
        @Override public void onReceiveSSR(ChatMsg chatMsg) { cards.add(chatMsg); }
        @Override public void onReceiveTicket(ChatMsg chatMsg) { tickets.add(chatMsg); }
        @Override public void onReceiveBigGift(ChatMsg chatMsg) { bigGifts.add(chatMsg); }
        @Override public void onGetChatList(RecentChatList list) { }
    }

    private Room open() {
        Room room = Robolectric.buildActivity(Room.class).setup().get();
        graph = new ApiGraph(room.getApplicationContext());
        return room;
    }

    /**
     * The room's chat presenter as DaggerApplicationComponent builds it for the screen, with no
     * chat server address cached yet.
     */
    private void watch(Room room) {
        Context context = room.getApplicationContext();
        presenter = new ChatRoomPresenter(new PresenterProvide(graph.account.get(), context, null, room), " ",
                graph.configUseCase(), graph.chatRoomUseCase(), new Gson(), ACache.get(context));
        presenter.setRoomId(ROOM);
        presenter.setMeId(ME);
    }

    @After
    public void tearDown() {
        if (presenter != null) presenter.release(true);
        if (viewer != null) viewer.socket.disconnect();
    }

    /** Watching a room: the chat socket joins it, hears the others and what is sent reaches them. */
    @Test
    public void watchingARoomJoinsItsChatAndSentMessagesReachTheOthers() throws Exception {
        viewer = new RoomSocket(ROOM, 7);
        List<ChatMsg> heard = viewer.heard;
        Room room = open();
        watch(room);
        presenter.connectWs();
        ApiDevice.await(() -> heard.stream().anyMatch(m -> m.getType().equals("userjoin") && m.getMsg().getUser().getUserId() == ME));
        assertTrue("the room's chat socket joined room " + ROOM, heard.stream().anyMatch(m -> m.getMsg().getUser().getUserId() == ME));

        viewer.socket.sendText("{\"type\": \"chat\", \"msg\": {\"content\": \"主播晚上好\", \"user\": {\"userId\": 7, \"userName\": \"Aki\"}}}");
        ApiDevice.await(() -> room.shown.stream().anyMatch(m -> "chat".equals(m.getType())));
        ChatMsg got = room.shown.stream().filter(m -> "chat".equals(m.getType())).findFirst().get();
        assertEquals("主播晚上好", got.getMsg().getContent());
        assertEquals("Aki", got.getMsg().getUser().getUserName());

        presenter.sendMsg(ROOM, "666");
        ApiDevice.await(() -> room.sent != null && heard.stream().anyMatch(m -> "666".equals(m.getMsg().getContent())));
        assertEquals(0, room.sent.getResult());
        assertTrue(heard.stream().anyMatch(m -> "chat".equals(m.getType()) && "666".equals(m.getMsg().getContent())));
    }

    /** A priced gift sent in the room plays its big-gift animation on the room's screen. */
    @Test
    public void aGiftSentInTheRoomPlaysItsBigGiftAnimation() throws Exception {
        viewer = new RoomSocket(ROOM, 7);
        Room room = open();
        graph.giftUserCase().getAllGift().toBlocking().first();
        watch(room);
        presenter.connectWs();
        ApiDevice.await(() -> viewer.heard.stream().anyMatch(m -> m.getMsg().getUser().getUserId() == ME));

        graph.giftUserCase().sendGift(ROOM, "rocket", 2).toBlocking().first();
        ApiDevice.await(() -> !room.bigGifts.isEmpty());
        assertEquals("rocket", room.bigGifts.get(0).getMsg().getName());
        assertEquals(2, room.bigGifts.get(0).getMsg().getNumber());
        assertTrue(room.shown.contains(room.bigGifts.get(0)));
    }

    /** An empty message is refused with a toast and never sent; so is the same text again at once. */
    @Test
    public void emptyAndRepeatedMessagesAreRefused() throws Exception {
        Room room = open();
        watch(room);
        presenter.sendMsg(ROOM, "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入内容", toast());
        assertNull(room.sent);

        presenter.sendMsg(ROOM, "666");
        presenter.sendMsg(ROOM, "666");
        assertEquals("请勿短时间内发送重复消息", toast());
        ApiDevice.await(() -> room.sent != null);
        assertEquals(0, room.sent.getResult());
    }

    /** The room's chat socket, joined, with another viewer in the room to speak for the server. */
    private Room joined() throws Exception {
        viewer = new RoomSocket(ROOM, 7);
        Room room = open();
        watch(room);
        presenter.connectWs();
        ApiDevice.await(() -> viewer.heard.stream().anyMatch(m -> m.getMsg().getUser().getUserId() == ME));
        return room;
    }

    /** What the server says in the room, then a last line, once the screen has shown that line. */
    private void say(Room room, String... messages) throws InterruptedException {
        for (String message : messages) viewer.socket.sendText(message);
        viewer.socket.sendText(chat(7, "end"));
        ApiDevice.await(() -> room.shown.stream().anyMatch(m -> "end".equals(m.getMsg().getContent())));
        assertEquals("end", room.shown.get(room.shown.size() - 1).getMsg().getContent());
        room.shown.remove(room.shown.size() - 1);
    }

    private static String chat(int from, String content) {
        return "{\"type\": \"chat\", \"msg\": {\"content\": \"" + content + "\", \"user\": {\"userId\": " + from + "}}}";
    }

    private static String message(String type, int from) {
        return "{\"type\": \"" + type + "\", \"msg\": {\"user\": {\"userId\": " + from + "}}}";
    }

    private static String gift(String name, int number) {
        return "{\"type\": \"gift\", \"msg\": {\"name\": \"" + name + "\", \"number\": " + number + ", \"user\": {\"userId\": 7}}}";
    }

    /**
     * The room's messages by type: the viewer's own chat and entrance are not shown again, the
     * others' are, a follow always is; the stream's start and end reach the screen as such, and a
     * type the room doesn't know is dropped.
     */
    @Test
    public void roomMessagesAreShownOrHandledByTheirType() throws Exception {
        Room room = joined();
        say(room, chat(ME, "mine"), message("userjoin", ME), chat(7, "theirs"), message("userjoin", 8),
                message("follow", ME), message("shake", 7), message("livestart", 1001));
        assertEquals("[chat, userjoin, follow]", room.shown.stream().map(ChatMsg::getType).collect(Collectors.toList()).toString());
        assertEquals("theirs", room.shown.get(0).getMsg().getContent());
        assertEquals(8, room.shown.get(1).getMsg().getUser().getUserId());
        assertEquals(1, room.starts.size());
        assertTrue(room.stops.isEmpty());

        say(room, message("liveend", 1001));
        assertEquals(1, room.stops.size());
        assertEquals(3, room.shown.size());
    }

    /**
     * Gifts by the catalog cached for the room: a priced gift tagged big plays its special
     * animation once per unit (a ticket's plane, an SSR card) and the big-gift banner; a gift of no
     * cost, or one the catalog lacks, is only listed in the chat.
     */
    @Test
    public void giftsPlayTheAnimationsTheirCatalogEntryCallsFor() throws Exception {
        String catalog = "giftapi.streaming.example/gift/getallgifts";
        ApiDevice.send("POST", catalog, "{\"name\": \"ticket\", \"title\": \"机票\", \"costValue\": 100, \"tag\": \"big\"}");
        ApiDevice.send("POST", catalog, "{\"name\": \"ssrcard\", \"title\": \"SSR卡\", \"costValue\": 300, \"tag\": \"big\"}");
        ApiDevice.send("POST", catalog, "{\"name\": \"heart\", \"title\": \"爱心\", \"costValue\": 0, \"tag\": \"big\"}");
        new ApiGraph(RuntimeEnvironment.getApplication()).giftUserCase().getAllGift().toBlocking().first();
        Room room = joined();

        say(room, gift("ticket", 3), gift("ssrcard", 2), gift("heart", 5), gift("unknown", 1), gift("rocket", 0));
        assertEquals(3, room.tickets.size());
        assertEquals(2, room.cards.size());
        assertEquals("[ticket, ssrcard, rocket]", room.bigGifts.stream().map(m -> m.getMsg().getName()).collect(Collectors.toList()).toString());
        assertEquals("[ticket, ssrcard, heart, unknown, rocket]", room.shown.stream().map(m -> m.getMsg().getName()).collect(Collectors.toList()).toString());
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
    }
}

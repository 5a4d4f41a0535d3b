package cn.peltevan.gacha.gululive.view.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Clicks;

import cn.peltevan.common.util.PreferencesUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.gquan.util.BitmapHelper;
import cn.peltevan.gacha.gululive.adapter.ChatMsgAdapter;
import cn.peltevan.gacha.gululive.presenters.RoomSocket;
import cn.peltevan.gacha.gululive.view.activitys.GDBuyActivity;
import cn.peltevan.gacha.gululive.view.activitys.GFChangeActivity;
import cn.peltevan.gacha.gululive.view.activitys.LivePlayingActivity;
import cn.peltevan.gacha.gululive.view.widgets.HeartAnimLayout;
import cn.peltevan.gacha.module.login.LoginActivity;

import com.peltevan.basedata.module.ApiGraph;
import com.peltevan.basedomain.constant.Constant;
import com.peltevan.basedomain.entity.ChatMsg;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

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

        ApiDevice.send("PATCH", "chatapi.streaming.example/chat/send", "{\"userId\": 42, \"userName\": \"Haru\"}");
        input.setText("晚上好");
        Clicks.click(send);
        assertFalse(send.isEnabled());
        ApiDevice.await(() -> chatLines(room).contains("晚上好") && viewer.heard("chat") && send.isEnabled());
        ChatMsg heard = viewer.first("chat");
        assertEquals("晚上好", heard.getMsg().getContent());
        assertEquals("Haru", heard.getMsg().getUser().getUserName());
        RecyclerView list = room.findViewById(R.id.chat_list_view);
        ChatMsg shown = ((ChatMsgAdapter) list.getAdapter()).getChatMsgList().get(chatLines(room).indexOf("晚上好"));
        assertEquals("Haru", shown.getMsg().getUser().getUserName());
        ApiDevice.await(() -> Seen.shows(list, "Haru : 晚上好"));
        assertTrue(Seen.shows(list, "Haru : 晚上好"));
        assertEquals("", input.getText().toString());
        assertTrue(send.isEnabled());
        shadowOf(Looper.getMainLooper()).idle();

        ApiDevice.send("PATCH", "chatapi.streaming.example/chat/send", "{\"result\": 120002}");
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
        ApiDevice.send("PATCH", "roomapi.streaming.example/room/JoinRoom", "{\"isLive\": 0}");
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
        ApiDevice.await(() -> viewer.heard.stream().anyMatch(m -> "userjoin".equals(m.getType()) && m.getMsg().getUser().getUserId() != 7));
        assertNull(endPanel(room));
        viewer.socket.sendText("{\"type\": \"liveend\", \"msg\": {\"user\": {\"userId\": 1001}}}");
        ApiDevice.await(() -> endPanel(room) != null);
        assertEquals("主播休息啦", ((TextView) endPanel(room)).getText().toString());
        assertEquals(View.INVISIBLE, room.findViewById(R.id.ly_room_player_all).getVisibility());
    }

    /** A stream end told twice keeps the resting panel and the screen up. */
    @Test
    public void aRepeatedStreamEndKeepsTheRestingPanel() throws Exception {
        viewer = new RoomSocket(ROOM, 7);
        LivePlayingActivity room = open();
        ApiDevice.await(() -> viewer.heard.stream().anyMatch(m -> "userjoin".equals(m.getType()) && m.getMsg().getUser().getUserId() != 7));
        viewer.socket.sendText("{\"type\": \"liveend\", \"msg\": {\"user\": {\"userId\": 1001}}}");
        viewer.socket.sendText("{\"type\": \"liveend\", \"msg\": {\"user\": {\"userId\": 1001}}}");
        ApiDevice.await(() -> endPanel(room) != null);
        within(1, () -> false);
        assertEquals("主播休息啦", ((TextView) endPanel(room)).getText().toString());
        assertFalse(room.isFinishing());
    }

    /** Sends the room's gift at position from the gift panel, as the gift button opens it. */
    private static void sendGift(LivePlayingActivity room, int position) throws InterruptedException {
        Clicks.click(room.findViewById(R.id.img_msg_input_gifts));
        View panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ViewGroup pages = panel.findViewById(R.id.myviewpager);
        ApiDevice.await(() -> pages.getChildCount() > 0 && Seen.inWindow(pages.getChildAt(0)));
        GridView page = (GridView) pages.getChildAt(0);
        page.performItemClick(null, position, position);
        panel.findViewById(R.id.tv_gift_send).performClick();
    }

    /**
     * A gift sent from the room's panel costs its price times its number, which the panel's balances
     * read after it; one the balance does not cover is refused: the user is told so and sent to
     * recharge G beans, or to exchange G score for a G-score gift.
     */
    @Test
    public void aGiftTakesItsCostOrLeadsToRecharge() throws Exception {
        signIn();
        ApiDevice.send("POST", "giftapi.streaming.example/gift/getallgifts", "{\"name\": \"guluqiu\", \"title\": \"咕噜球\", \"costValue\": 6000, \"costType\": 2, \"options\": [{\"num\": 1}]}");
        ApiDevice.send("POST", "giftapi.streaming.example/gift/getroomgifts", "\"guluqiu\"");
        new ApiGraph(RuntimeEnvironment.getApplication()).giftUserCase().getAllGift().toBlocking().first();
        LivePlayingActivity room = open();
        ApiDevice.await(() -> ((TextView) room.findViewById(R.id.room_subject)).getText().length() > 0);

        // ten flowers of 1 G bean, then two rockets of 500
        sendGift(room, 0);
        View panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ApiDevice.await(() -> "1190".contentEquals(((TextView) panel.findViewById(R.id.tvGD)).getText()));
        assertEquals("1190", ((TextView) panel.findViewById(R.id.tvGD)).getText().toString());
        sendGift(room, 2);
        ApiDevice.await(() -> "190".contentEquals(((TextView) panel.findViewById(R.id.tvGD)).getText()));
        assertEquals("190", ((TextView) panel.findViewById(R.id.tvGD)).getText().toString());
        assertEquals("5000", ((TextView) panel.findViewById(R.id.tvGZ)).getText().toString());

        sendGift(room, 2);
        ApiDevice.await(() -> shadowOf(room).peekNextStartedActivity() != null);
        assertEquals("您的余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(GDBuyActivity.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());
        assertEquals("190", ((TextView) panel.findViewById(R.id.tvGD)).getText().toString());

        sendGift(room, 3);
        ApiDevice.await(() -> shadowOf(room).peekNextStartedActivity() != null);
        assertEquals(GFChangeActivity.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());
    }

    /** The room a slide leads to waits behind the room as its own cover, blurred, as the room list serves it. */
    @Test
    public void theNextRoomWaitsAsItsCover() throws Exception {
        File picture = File.createTempFile("cover", ".png");
        picture.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String cover = "file://" + picture.getAbsolutePath();
        ApiDevice.send("PUT", "liveapi.streaming.example/liveapp/GetLiveRoomIdList",
                "[{\"roomId\": 201, \"cover\": \"\"}, {\"roomId\": 204, \"cover\": \"" + cover + "\"}]");
        LivePlayingActivity room = open();
        ImageView next = room.findViewById(R.id.img_camera_load);
        ApiDevice.await(() -> BitmapHelper.getInstance().getBitmapFromMemCache(cover) != null && next.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) next.getDrawable()).getBitmap() == BitmapHelper.getInstance().getBitmapFromMemCache(cover));
        Bitmap blurred = BitmapHelper.getInstance().getBitmapFromMemCache(cover);
        assertNotNull(blurred);
        assertSame(blurred, ((BitmapDrawable) next.getDrawable()).getBitmap());
    }

    private static String sender(LivePlayingActivity room, int slot) {
        return ((TextView) room.findViewById(slot).findViewById(R.id.tvSender)).getText().toString();
    }

    private static String bigGift(String from, boolean mine) {
        return "{\"type\": \"gift\", \"sendSelf\": " + mine + ", \"msg\": {\"name\": \"rocket\", \"number\": 1, "
                + "\"user\": {\"userId\": 7, \"userName\": \"" + from + "\"}}}";
    }

    /**
     * Big gifts play in two banners, the lower one first; more wait their turn, the viewer's own
     * ahead of the others', and take the first banner that is free.
     */
    @Test
    public void bigGiftsWaitForAFreeBannerTheViewersOwnFirst() throws Exception {
        new ApiGraph(RuntimeEnvironment.getApplication()).giftUserCase().getAllGift().toBlocking().first();
        viewer = new RoomSocket(ROOM, 7);
        LivePlayingActivity room = open();
        ApiDevice.await(() -> viewer.heard.stream().filter(m -> "userjoin".equals(m.getType())).count() == 2);
        for (String gift : new String[]{bigGift("Aki", false), bigGift("Ren", false), bigGift("Sora", false), bigGift("Haru", true)}) {
            viewer.socket.sendText(gift);
        }
        ApiDevice.await(() -> chatNames(room).contains("Haru"));
        assertEquals("Aki", sender(room, R.id.bigGiftBelow));
        assertEquals("Ren", sender(room, R.id.bigGiftAbove));

        // the lower banner is free first: the viewer's own gift takes it, then Sora's the next
        for (int i = 0; i < 40 && "Aki".equals(sender(room, R.id.bigGiftBelow)); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        assertEquals("Haru", sender(room, R.id.bigGiftBelow));
        for (int i = 0; i < 40 && "Ren".equals(sender(room, R.id.bigGiftAbove)); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        assertEquals("Sora", sender(room, R.id.bigGiftAbove));
    }

    /** A ticket sent in the room flies its big plane across the whole width of the screen. */
    @Test
    public void aTicketsPlaneFliesAcrossTheScreen() throws Exception {
        ApiDevice.send("POST", "giftapi.streaming.example/gift/getallgifts", "{\"name\": \"ticket\", \"title\": \"机票\", \"costValue\": 100, \"tag\": \"big\"}");
        new ApiGraph(RuntimeEnvironment.getApplication()).giftUserCase().getAllGift().toBlocking().first();
        viewer = new RoomSocket(ROOM, 7);
        LivePlayingActivity room = open();
        ApiDevice.await(() -> viewer.heard.stream().filter(m -> "userjoin".equals(m.getType())).count() == 2);
        viewer.socket.sendText("{\"type\": \"gift\", \"msg\": {\"name\": \"ticket\", \"number\": 1, \"user\": {\"userId\": 7, \"userName\": \"Aki\"}}}");
        ApiDevice.await(() -> room.findViewById(R.id.imagePlaneBig) != null);
        View plane = room.findViewById(R.id.imagePlaneBig);
        // the land and cloud fade in for 1.5 s, then the big plane flies for 8 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9600));
        int screenWidth = room.getResources().getDisplayMetrics().widthPixels;
        assertTrue(plane.getTranslationX() + " of " + screenWidth, plane.getTranslationX() >= screenWidth);
    }

    private static List<String> chatNames(LivePlayingActivity room) {
        RecyclerView list = room.findViewById(R.id.chat_list_view);
        return ((ChatMsgAdapter) list.getAdapter()).getChatMsgList().stream()
                .map(m -> m.getMsg().getUser() == null ? "" : String.valueOf(m.getMsg().getUser().getUserName())).collect(Collectors.toList());
    }

    /** Waits, letting time pass on the main thread too, until done holds or seconds have gone. */
    private static void within(int seconds, java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /**
     * The room's like count only rises: a higher total from the server is counted up to in steps,
     * a lower one is not shown.
     */
    @Test
    public void theLikeCountOnlyRisesAndCountsUpInSteps() throws Exception {
        LivePlayingActivity room = open();
        TextView likes = ((HeartAnimLayout) room.findViewById(R.id.heartview)).getLikeTv();
        within(10, () -> "520".contentEquals(likes.getText()));
        assertEquals("520", likes.getText().toString());

        ApiDevice.send("PATCH", "roomapi.streaming.example/room/admire", "{\"count\": 600}");
        java.util.Set<String> seen = new java.util.LinkedHashSet<>();
        within(20, () -> {
            seen.add(likes.getText().toString());
            return "600".contentEquals(likes.getText());
        });
        assertEquals("600", likes.getText().toString());
        assertTrue("counted up in steps: " + seen, seen.stream().anyMatch(n -> !n.equals("520") && !n.equals("600")));

        ApiDevice.send("PATCH", "roomapi.streaming.example/room/admire", "{\"count\": 550}");
        Thread.sleep(6000);
        within(1, () -> false);
        assertEquals("600", likes.getText().toString());
    }

    /** Tapping the heart, signed out, asks for a sign-in; signed in, it sends a burst of likes that the count shows at once. */
    @Test
    public void tappingTheHeartLikesOnlyWhenSignedIn() throws Exception {
        LivePlayingActivity room = open();
        HeartAnimLayout heart = room.findViewById(R.id.heartview);
        within(10, () -> "520".contentEquals(heart.getLikeTv().getText()));
        heart.getHeartWaveView().performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());
        assertEquals("520", heart.getLikeTv().getText().toString());
        controller.pause().stop().destroy();

        signIn();
        controller = Robolectric.buildActivity(LivePlayingActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                LivePlayingActivity.class).putExtra(Constant.ROOMID, ROOM)).setup();
        HeartAnimLayout signedIn = controller.get().findViewById(R.id.heartview);
        within(10, () -> "520".contentEquals(signedIn.getLikeTv().getText()));
        signedIn.getHeartWaveView().performClick();
        within(5, () -> "536".contentEquals(signedIn.getLikeTv().getText()));
        assertEquals("536", signedIn.getLikeTv().getText().toString());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    /** The texts of the room's chat lines as the chat list binds them. */
    private static List<String> chatTexts(LivePlayingActivity room) {
        RecyclerView list = room.findViewById(R.id.chat_list_view);
        ChatMsgAdapter adapter = (ChatMsgAdapter) list.getAdapter();
        List<String> texts = new java.util.ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            cn.peltevan.gacha.gquan.adapter.commonadapter.ComRecycleViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            texts.add(((TextView) row.itemView.findViewById(R.id.tvChatMsg)).getText().toString());
        }
        return texts;
    }

    /**
     * Each kind of line reads as its kind: a viewer's chat under his name, the streamer's marked
     * as the host's, a gift with its count and title, a follow and an entrance.
     */
    @Test
    public void theRoomsChatLinesReadByTheirKind() throws Exception {
        viewer = new RoomSocket(ROOM, 7);
        LivePlayingActivity room = open();
        ApiDevice.await(() -> viewer.heard.stream().anyMatch(m -> "userjoin".equals(m.getType()) && m.getMsg().getUser().getUserId() != 7));
        String aki = "\"user\": {\"userId\": 7, \"userName\": \"Aki\", \"userGrade\": 3}";
        viewer.socket.sendText("{\"type\": \"chat\", \"msg\": {\"content\": \"晚上好\", " + aki + "}}");
        viewer.socket.sendText("{\"type\": \"chat\", \"msg\": {\"content\": \"谢谢大家\", \"user\": {\"userId\": 1001, \"userName\": \"Mika\"}}}");
        viewer.socket.sendText("{\"type\": \"gift\", \"msg\": {\"name\": \"cake\", \"number\": 2, \"title\": \"蛋糕\", " + aki + "}}");
        viewer.socket.sendText("{\"type\": \"follow\", \"msg\": {" + aki + "}}");
        viewer.socket.sendText("{\"type\": \"userjoin\", \"msg\": {\"user\": {\"userId\": 8, \"userName\": \"Ren\"}}}");
        ApiDevice.await(() -> chatTexts(room).stream().anyMatch(t -> t.contains("Ren")));
        List<String> lines = chatTexts(room);
        List<String> last = lines.subList(lines.size() - 5, lines.size());
        assertEquals("[d  Aki : 晚上好, d  d  Mika : 谢谢大家, Aki 送给主播2个蛋糕, d  Aki 关注了主播, Ren  进入了直播间]", last.toString());
    }
}

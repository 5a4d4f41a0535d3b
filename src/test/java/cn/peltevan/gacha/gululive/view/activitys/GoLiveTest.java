/*
 * Drives the go-live flow under Robolectric: each test opens the start screen with an intent for
 * room 205, then taps through its title, cover, permission and share checks and inspects what the
 * screen starts, toasts or shows in dialogs and popups. The two end-to-end tests carry the intent
 * the start screen fires into the camera or screen-recording streaming activity. There a
 * RoomSocket as user 7 records join and chat traffic, and the live is stopped with the replay
 * kept. Server answers come through the ApiDevice rule, and ApiDevice.await polls conditions that
 * depend on asynchronous work.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.internal.Clicks;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.gululive.adapter.PlayBackListAdapter;
import cn.peltevan.gacha.gululive.presenters.RoomSocket;
import cn.peltevan.gacha.gululive.qnstreaming.RecordScreenActivity;
import cn.peltevan.gacha.gululive.services.FloatService;
import cn.peltevan.gacha.module.crop.CropActivity;

import com.peltevan.basedomain.constant.BaseDomainConstants;
import com.peltevan.basedomain.constant.Constant;
import com.peltevan.basedomain.entity.LivingRoomInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Going live: the start screen sets up the room, the streaming screen streams, chats and stops. */
@RunWith(RobolectricTestRunner.class)
public class GoLiveTest {

    /**
     * Applied around every test as a JUnit rule; the tests themselves only call its static await
     * and send helpers.
     */
    @Rule
    public final ApiDevice api = new ApiDevice();

    /**
     * Controller of the screen currently open, so closeScreen can tear it down; tests that move to
     * a second screen destroy the first and reassign this field. Screens built inline, such as
     * PlaybackListActivity and CropActivity, are not tracked here.
     */
    private ActivityController<?> opened;

    /**
     * Runs before every test so the start screen passes its camera and microphone checks; the
     * permission tests deny one of them again, which overrides this grant for that test only.
     */
    @Before
    public void grantCameraAndMicrophone() {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void closeScreen() {
        // Stays null if a test fails before openStart returns, since JUnit builds a fresh instance
        // for each test.
        if (opened != null) {
            // In the end-to-end tests this is the streaming screen's controller, because the start
            // screen's controller was already destroyed and replaced.
            opened.pause().stop().destroy();
        }
        // Drains main-looper tasks posted during destruction so they do not run on into the next
        // test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The start screen as the live tab opens it after the user's room (205) is created: camera streaming. */
    private LivingStartActivity openStart(String lastTitle) {
        // Mode 0 is the camera path, which hands over to QnStreamingActivity in the first
        // end-to-end test.
        return openStart(lastTitle, 0);
    }

    /**
     * Builds the intent the start screen reads: room id 205, the live mode under KEY_LIVE_MODE,
     * and the last title, which may be null; mode 1 leads to RecordScreenActivity instead.
     */
    private LivingStartActivity openStart(String lastTitle, int liveMode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingStartActivity.class)
                .putExtra("roomId", 205)
                .putExtra(BaseDomainConstants.KEY_LIVE_MODE, liveMode)
                .putExtra("key_last_title", lastTitle);
        // setup() runs create, start, post-create, resume and visible, so the views and share list
        // are laid out before the test taps them.
        ActivityController<LivingStartActivity> controller = Robolectric.buildActivity(LivingStartActivity.class, intent).setup();
        // Recorded before returning so teardown closes the screen even if the test's first
        // assertion fails.
        opened = controller;
        return controller.get();
    }

    /** The confirm dialog's button with the given text, clicked. */
    private static void clickDialogButton(String text) {
        // Always reads the most recent dialog, so it must be called right after the tap that shows
        // the wanted dialog.
        View content = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Only the cancel and confirm slots are searched; the text decides which is clicked, e.g.
        // '记录' in the stop dialog or '静静地开播' in the share prompt, whichever slot holds it.
        for (int id : new int[]{R.id.tvCancel, R.id.tvConfirm}) {
            TextView button = content.findViewById(id);
            if (text.contentEquals(button.getText())) {
                button.performClick();
                return;
            }
        }
        // Fails the test rather than silently clicking nothing when neither slot shows the text.
        throw new AssertionError("no " + text + " in the dialog");
    }

    @Test
    public void theStreamerSetsUpTheRoomStreamsChatsAndStops() throws Exception {
        // A non-null last title fills the title field so the title checks pass; the same title is
        // expected at the top of the replay list at the end.
        LivingStartActivity start = openStart("晚上好, 一起唱歌");
        // no platform to share to: the start goes live quietly
        startQuietly(start);

        // The start request completes asynchronously, so the test polls with peek until an
        // activity has been started.
        ApiDevice.await(() -> shadowOf(start).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent, unlike the peek used while waiting.
        Intent stream = shadowOf(start).getNextStartedActivity();
        assertEquals(QnStreamingActivity.class.getName(), stream.getComponent().getClassName());
        // the server starts the signed-in user's own room, not a streamer's of the home feed
        assertEquals("URL:rtmp://push.stream.example/live/205", stream.getStringExtra("pub_url"));
        assertEquals(205, ((LivingRoomInfo) stream.getParcelableExtra("room_info")).getRoomId());
        // The start screen finishes itself once it hands over to the streaming screen.
        assertTrue(start.isFinishing());
        // Destroyed here so the start screen is gone before the streaming screen is built; opened
        // is then reused for the streaming controller.
        opened.pause().stop().destroy();

        // Created before the streaming screen opens so it can record the streamer's join; heard
        // and first later query what it has received.
        RoomSocket viewer = new RoomSocket(205, 7);
        // The started intent is passed on unchanged, so the streaming screen gets the pub_url and
        // room_info checked above.
        ActivityController<QnStreamingActivity> controller = Robolectric.buildActivity(QnStreamingActivity.class, stream).setup();
        opened = controller;
        QnStreamingActivity room = controller.get();
        TextView streamer = room.findViewById(R.id.room_subject);
        // he streams under his own name, with his room's counts: nobody watching yet, no diamonds
        ApiDevice.await(() -> "咕噜新人".contentEquals(streamer.getText()) && viewer.heard("userjoin"));
        assertEquals("咕噜新人", streamer.getText().toString());
        assertEquals("观看中 0", ((TextView) room.findViewById(R.id.tv_watch_num)).getText().toString());
        // The contribution label is empty until filled asynchronously, so its length is awaited
        // before its text is compared.
        ApiDevice.await(() -> ((TextView) room.findViewById(R.id.tvContribute)).length() > 0);
        assertEquals("获得G钻 : 0", ((TextView) room.findViewById(R.id.tvContribute)).getText().toString());
        assertTrue(viewer.heard("userjoin"));

        // an empty message is refused; a message goes to the room and into the streamer's own list
        RecyclerView chat = room.findViewById(R.id.chat_list_view);
        // With the input empty, send is refused with a toast; the later count of one row confirms
        // nothing was added.
        Clicks.click(room.findViewById(R.id.bt_send));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((TextView) room.findViewById(R.id.tv_msg_input)).setText("谢谢大家");
        Clicks.click(room.findViewById(R.id.bt_send));
        // Waits for both ends: the row in the streamer's own list and the chat event on the viewer
        // socket.
        ApiDevice.await(() -> Seen.shows(chat, "谢谢大家") && viewer.heard("chat"));
        assertEquals("谢谢大家", viewer.first("chat").getMsg().getContent());
        assertTrue(Seen.shows(chat, "谢谢大家"));
        // Exactly one row: the refused empty send added nothing, and the viewer's message has not
        // been sent yet.
        assertEquals(1, chat.getAdapter().getItemCount());
        // what a viewer says shows in the streamer's chat list
        viewer.socket.sendText("{\"type\": \"chat\", \"msg\": {\"user\": {\"userId\": 7, \"userName\": \"小七\", \"userGrade\": 1}, \"content\": \"主播好\"}}");
        ApiDevice.await(() -> Seen.shows(chat, "小七 : 主播好"));
        assertTrue(Seen.shows(chat, "小七 : 主播好"));

        // stop, keeping the replay: the live, of seconds, ends and the end panel shows what the server counted
        shadowOf(Looper.getMainLooper()).idle();
        Clicks.click(room.findViewById(R.id.ib_close));
        String asked = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvContent)).getText().toString();
        // The duration is matched with \d+ because the elapsed seconds depend on how long the test
        // ran; the dialog text doubles as the failure message.
        assertTrue(asked, asked.matches("您本次的直播时长为\\d+秒\n是否要记录 \\?"));
        // Confirming with '记录' keeps the replay; the end panel appears once the stop completes,
        // which the await on tv_end_moreliving detects.
        clickDialogButton("记录");
        ApiDevice.await(() -> room.findViewById(R.id.tv_end_moreliving) != null);
        // the live is kept as a replay, and a toast says so
        boolean told = false;
        // The notice is looked for in each shown toast's tv_toast view; toasts without a custom
        // view are skipped by the null checks.
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            TextView text = toast.getView() == null ? null : toast.getView().findViewById(R.id.tv_toast);
            told |= text != null && "本次直播已记录，可在我的回放中查看".contentEquals(text.getText());
        }
        assertTrue(told);
        // The end panel is reached through the parent of its more-living button, and the other end
        // views are looked up inside it.
        View panel = (View) room.findViewById(R.id.tv_end_moreliving).getParent();
        // Minutes are fixed at 00 because the test streams for seconds; only the seconds vary.
        assertTrue(((TextView) panel.findViewById(R.id.tv_end_timecount)).getText().toString().matches("已直播00:\\d\\d"));
        // Two comments, matching the streamer's message and the viewer's sent above.
        assertEquals("2\n评论", ((TextView) panel.findViewById(R.id.tvCommentCount)).getText().toString());
        assertEquals("0\n本次直播获得", ((TextView) panel.findViewById(R.id.tvIncomeGZ)).getText().toString());
        panel.findViewById(R.id.tv_end_moreliving).performClick();
        // Tapping more-living closes the streaming screen.
        assertTrue(room.isFinishing());
        // Disconnected explicitly, since the viewer socket belongs to no screen's lifecycle.
        viewer.socket.disconnect();

        // 我的回放 lists it first, under its title
        PlaybackListActivity replays = Robolectric.buildActivity(PlaybackListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PlaybackListActivity.class).putExtra(Constant.KEY_USERID, 10001)).setup().get();
        RecyclerView list = replays.findViewById(R.id.recycleView);
        // Both the adapter and its items may arrive asynchronously, so the test waits for a
        // non-empty adapter.
        ApiDevice.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        // The single replay carries the title that was prefilled on the start screen.
        assertEquals("晚上好, 一起唱歌", ((PlayBackListAdapter) list.getAdapter()).getItem(0).getTitle());
    }

    @Test
    public void aScreenRecordingStreamerChatsThroughTheRoomAndStops() throws Exception {
        // Mode 1 selects screen recording, so the start hands over to RecordScreenActivity instead
        // of QnStreamingActivity.
        LivingStartActivity start = openStart("录屏直播", 1);
        startQuietly(start);
        ApiDevice.await(() -> shadowOf(start).peekNextStartedActivity() != null);
        Intent stream = shadowOf(start).getNextStartedActivity();
        assertEquals(RecordScreenActivity.class.getName(), stream.getComponent().getClassName());
        // Closes the start screen before the recording screen is built, as in the camera test.
        opened.pause().stop().destroy();

        // the system binds the float window's service to the screen
        Application app = RuntimeEnvironment.getApplication();
        // A real FloatService is created and its binder registered, so the recording screen's
        // bindService for FloatService connects to this binder.
        IBinder binder = Robolectric.buildService(FloatService.class).create().get().onBind(new Intent());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(app, FloatService.class), new ComponentName(app, FloatService.class), binder);
        RoomSocket viewer = new RoomSocket(205, 7);
        ActivityController<RecordScreenActivity> controller = Robolectric.buildActivity(RecordScreenActivity.class, stream).setup();
        opened = controller;
        RecordScreenActivity room = controller.get();
        TextView watching = room.findViewById(R.id.tvWatchCount);
        // the stream is ready: the room is joined, its chat socket too, and its viewers counted
        ApiDevice.await(() -> watching.getText().length() > 0 && viewer.heard("userjoin"));
        assertTrue(viewer.heard("userjoin"));
        // The optional leading space accepts the count with or without padding; either way nobody
        // is watching yet.
        assertTrue(watching.getText().toString().matches(" ?0"));

        // Stops through the recording screen's own stop button, which shows a dialog that again
        // offers '记录'.
        Clicks.click(room.findViewById(R.id.btnStopRecord));
        clickDialogButton("记录");
        ApiDevice.await(() -> room.findViewById(R.id.tv_end_moreliving) != null);
        View panel = (View) room.findViewById(R.id.tv_end_moreliving).getParent();
        // No chat was sent in this test, so the end panel counts zero comments.
        assertEquals("0\n评论", ((TextView) panel.findViewById(R.id.tvCommentCount)).getText().toString());
        viewer.socket.disconnect();
    }

    /** What the API stand-in answers the start request with from now on. */
    private static void startAnswers(String json) throws Exception {
        // Called before startQuietly in the refusal test so the start it triggers meets the given
        // result code.
        ApiDevice.send("PUT", "liveapi.streaming.example/liveapp/startlive", json);
    }

    /**
     * Starts with no share platform chosen: the first platform is deselected if active, start is
     * tapped, and the prompt is answered with '静静地开播'. It needs that prompt to appear; the
     * cropped-cover test shows a start with no dialog at all.
     */
    private static void startQuietly(LivingStartActivity start) {
        RecyclerView share = start.findViewById(R.id.recycleviewShare);
        // Position 0 must already have a view holder, which the share list has after openStart's
        // setup().
        View platform = share.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageviewShare);
        // Tapping toggles the platform, so it is tapped only when active; an unconditional tap
        // could switch it on.
        if (platform.isActivated()) {
            platform.performClick();
        }
        Clicks.click(start.findViewById(R.id.btn_live_start));
        clickDialogButton("静静地开播");
    }

    @Test
    public void aRefusedStartStaysOnTheStartScreenAndSaysWhy() throws Exception {
        LivingStartActivity start = openStart("晚上好");
        View startButton = start.findViewById(R.id.btn_live_start);

        // Result -1 is answered with the not-logged-in toast, and the start button is left enabled
        // for another try.
        startAnswers("{\"result\": -1}");
        startQuietly(start);
        ApiDevice.await(() -> "你没有登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("你没有登录", ShadowToast.getTextOfLatestToast());
        assertTrue(startButton.isEnabled());

        // a room of this streamer already live: the screen offers to close it first
        startAnswers("{\"result\": -12}");
        startQuietly(start);
        ApiDevice.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow liveIsOn = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(liveIsOn.isShowing());
        assertEquals("您已经在直播了 \n开启会关闭当前进行的直播",
                ((TextView) liveIsOn.getContentView().findViewById(R.id.tvExitDes)).getText().toString());
        // No streaming screen was started by either refusal.
        assertNull(shadowOf(start).getNextStartedActivity());
        assertTrue(startButton.isEnabled());
    }

    /**
     * The screen's pick of a picture from the gallery, answered with the given bytes (null: one
     * that can't be read), then the app's crop screen writing the cover to the start screen's
     * cover file, and its answer.
     */
    private static void pickAndCrop(LivingStartActivity start, byte[] picture) throws Exception {
        // Content URIs are served by the shadow resolver: the picked image reads from the given
        // bytes, and the cover file is both written and reread through it.
        ShadowContentResolver resolver = shadowOf(start.getContentResolver());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // With null bytes no stream is registered for the picked URI, so the crop has no image to
        // read.
        if (picture != null) {
            resolver.registerInputStream(picked, new ByteArrayInputStream(picture));
        }
        File cover = new File(start.getCacheDir(), "cropImage.jpg");
        // The output stream opens up front and truncates the cover file; reads use a supplier so
        // each open yields a new stream over whatever has been written.
        resolver.registerOutputStream(Uri.fromFile(cover), new FileOutputStream(cover));
        resolver.registerInputStreamSupplier(Uri.fromFile(cover), () -> {
            try {
                return new FileInputStream(cover);
            } catch (FileNotFoundException e) {
                // Wrapped because the supplier cannot throw a checked exception.
                throw new IllegalStateException(e);
            }
        });

        // Gallery reading needs storage permission, granted here rather than in the shared setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // the screen opens as with its keyboard just closed: the first tap takes the focus, the next opens the gallery
        Clicks.click(start.findViewById(R.id.imageCoverAdd));
        shadowOf(Looper.getMainLooper()).idle();
        // The second tap, after the looper drains the first tap's focus change, launches the
        // picker.
        Clicks.click(start.findViewById(R.id.imageCoverAdd));
        Intent pick = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Delivering the picked URI as a successful result makes the start screen launch the crop
        // screen.
        shadowOf(start).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));

        Intent crop = shadowOf(start).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        CropActivity cropScreen = Robolectric.buildActivity(CropActivity.class, crop).setup().get();
        // The crop screen may already be finishing after setup, e.g. with an unreadable image;
        // only an open one is asked to finish by tapping done.
        if (!cropScreen.isFinishing()) {
            cropScreen.findViewById(R.id.tv_crop_done).performClick();
        }
        // Its recorded result code and intent are handed back to the start screen as if it had
        // returned normally.
        shadowOf(start).receiveResult(crop, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
    }

    @Test
    public void aCroppedCoverIsUploadedAndTheRoomStartsWithoutTheSharePrompt() throws Exception {
        LivingStartActivity start = openStart("晚上好");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 40x30 PNG gives the crop screen a decodable image; the quality argument has no effect
        // on PNG.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        pickAndCrop(start, png.toByteArray());
        // The chosen cover takes the place of the add button.
        assertEquals(View.VISIBLE, start.findViewById(R.id.imageCover).getVisibility());
        assertEquals(View.GONE, start.findViewById(R.id.imageCoverAdd).getVisibility());

        // Started without startQuietly: it goes straight to streaming, and the null latest dialog
        // shows no prompt appeared.
        Clicks.click(start.findViewById(R.id.btn_live_start));
        ApiDevice.await(() -> shadowOf(start).peekNextStartedActivity() != null);
        assertEquals(QnStreamingActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aCoverThatCannotBeCroppedSaysWhyAndLeavesNoCover() throws Exception {
        LivingStartActivity start = openStart("晚上好");
        pickAndCrop(start, null);
        // Only that some toast was shown is checked, not its text.
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, start.findViewById(R.id.imageCoverAdd).getVisibility());
    }

    @Test
    public void aRoomNeedsATitleOfAtMostTwentyCharactersThatIsNotAllSpaces() {
        // A null title leaves the field empty, so the first tap meets the missing-title check.
        LivingStartActivity start = openStart(null);
        View startButton = start.findViewById(R.id.btn_live_start);
        TextView title = start.findViewById(R.id.live_title);

        Clicks.click(startButton);
        assertEquals("请填写直播标题", ShadowToast.getTextOfLatestToast());

        // Twenty-one characters, one over the limit.
        title.setText("一二三四五六七八九十一二三四五六七八九十一");
        // Idled so text-change handling posted to the main thread runs before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        Clicks.click(startButton);
        assertEquals("标题最多20个字", ShadowToast.getTextOfLatestToast());

        // Only spaces: non-empty and within length, but refused as blank.
        title.setText("   ");
        shadowOf(Looper.getMainLooper()).idle();
        Clicks.click(startButton);
        assertEquals("标题不能为空格", ShadowToast.getTextOfLatestToast());
        // each refusal leaves the room unstarted: no dialog, no stream screen
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(start).getNextStartedActivity());
        assertTrue(startButton.isEnabled());
    }

    @Test
    public void withoutTheCameraTheStartAsksForItAndGoesNoFurther() {
        // Overrides the camera grant from grantCameraAndMicrophone for this test only.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        LivingStartActivity start = openStart("晚上好");
        Clicks.click(start.findViewById(R.id.btn_live_start));
        String[] asked = shadowOf(start).getLastRequestedPermission().requestedPermissions;
        // The camera is the first permission requested.
        assertEquals(Manifest.permission.CAMERA, asked[0]);
        assertNull(ShadowDialog.getLatestDialog());
        // The screen stays open, waiting for the permission answer.
        assertFalse(start.isFinishing());
    }

    /** A start that waited for the microphone still needs a title once the microphone is granted. */
    @Test
    public void aStartGrantedTheMicrophoneStillNeedsATitle() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        LivingStartActivity start = openStart(null);
        Clicks.click(start.findViewById(R.id.btn_live_start));
        ShadowActivity.PermissionsRequest asked = shadowOf(start).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Robolectric does not answer the request itself, so the test grants the microphone and
        // then calls the callback with the recorded request code.
        start.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // showedToast checks every toast shown, not only the latest one.
        assertTrue(ShadowToast.showedToast("请填写直播标题"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Choosing a platform to share to, then another, then the first again leaves the first chosen. */
    @Test
    public void aSharePlatformChosenAgainIsChosen() {
        RecyclerView share = openStart("晚上好").findViewById(R.id.recycleviewShare);
        View first = share.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageviewShare);
        View second = share.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imageviewShare);
        // Normalises the start state: an initially active first platform is deselected so the next
        // tap chooses it.
        if (first.isActivated()) {
            first.performClick();
        }
        first.performClick();
        // Choosing the second deselects the first; choosing the first again must reactivate it and
        // deselect the second.
        second.performClick();
        first.performClick();
        assertTrue(first.isActivated());
        assertFalse(second.isActivated());
    }
}

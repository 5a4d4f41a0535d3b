package cn.peltevan.gacha.gululive.view.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Clicks;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.gululive.presenters.RoomSocket;
import cn.peltevan.gacha.module.login.LoginActivity;

import com.peltevan.basedomain.constant.Constant;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The rules of an OBS room: a streamer who is away or stops, and its chat box. */
@RunWith(RobolectricTestRunner.class)
public class ObsLiveActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    private RoomSocket viewer;

    @After
    public void tearDown() {
        if (viewer != null) viewer.socket.disconnect();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A room whose source type is 2 opens the OBS screen with its room id. */
    private static ObsLiveActivity open() {
        return Robolectric.buildActivity(ObsLiveActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ObsLiveActivity.class).putExtra(Constant.ROOMID, 201)).setup().get();
    }

    private static String notice(ObsLiveActivity room) {
        TextView error = room.findViewById(R.id.tvPlayError);
        return error.getVisibility() == View.VISIBLE ? error.getText().toString() : null;
    }

    /** A streamer who is away: the room says so instead of playing (the server has no stream for it). */
    @Test
    public void aRoomWhoseStreamerIsAwaySaysSo() throws Exception {
        ApiDevice.send("PATCH", "roomapi.streaming.example/room/JoinRoom", "{\"isLive\": 0}");
        ApiDevice.send("PUT", "streamapi.streaming.example/live/GetliveplayUrl", "{\"defaultRateLevel\": 1, \"playLines\": []}");
        ObsLiveActivity room = open();
        ApiDevice.await(() -> notice(room) != null);
        assertEquals("主播现在不在,看下其他直播吧", notice(room));
        assertFalse(room.VideoView.isPlaying());
    }

    /** A stream that ends while watched stops playing and says the streamer is away. */
    @Test
    public void aStreamEndingWhileWatchedStopsIt() throws Exception {
        viewer = new RoomSocket(201, 7);
        ObsLiveActivity room = open();
        ApiDevice.await(() -> room.VideoView.isPlaying()
                && viewer.heard.stream().anyMatch(m -> "userjoin".equals(m.getType()) && m.getMsg().getUser().getUserId() != 7));
        assertNull(notice(room));
        viewer.socket.sendText("{\"type\": \"liveend\", \"msg\": {\"user\": {\"userId\": 1001}}}");
        ApiDevice.await(() -> notice(room) != null);
        assertEquals("主播现在不在,看下其他直播吧", notice(room));
        assertFalse(room.VideoView.isPlaying());
    }

    /** The OBS chat box refuses an empty message before anything else, and asks a signed-out viewer to sign in. */
    @Test
    public void theChatBoxRefusesAnEmptyMessageAndAsksASignedOutViewerToSignIn() throws Exception {
        ObsLiveActivity room = open();
        View send = room.findViewById(R.id.btnSend);
        Clicks.click(send);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast);
        assertEquals("请输入内容", toast.getText().toString());
        assertNull(shadowOf(room).getNextStartedActivity());

        ((TextView) room.findViewById(R.id.et_input)).setText("晚上好");
        Clicks.click(send);
        assertEquals(LoginActivity.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());
        assertTrue(send.isEnabled());
    }
}

package cn.peltevan.gacha.gululive.view.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;
import com.peltevan.basedomain.constant.Constant;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class HisHomeLiveActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /** Waits until the view, laid out as its screen lays it out, shows each text where a person sees it. */
    static void shows(View view, String... expected) throws InterruptedException {
        ApiDevice.await(() -> Arrays.stream(expected).allMatch(text -> Seen.shows(view, text)));
        for (String text : expected) assertTrue(text + " is not seen", Seen.shows(view, text));
    }

    /** A rank row opens a streamer's live home (jumpToLiveHomeActivity with his id): his counts, the room's state and his replays show; his room is live, and 进入直播间 opens it. */
    @Test
    public void aStreamersLiveHomeShowsHisCountsAndReplays() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        HisHomeLiveActivity.jumpToLiveHomeActivity(from, 1001);
        Intent intent = shadowOf(from).getNextStartedActivity();
        HisHomeLiveActivity home = Robolectric.buildActivity(HisHomeLiveActivity.class, intent).setup().get();

        shows(home.getWindow().getDecorView(), "Mika", "8.8k", "进入直播间");
        shows(home.findViewById(R.id.recycleViewPlayback), "昨晚的唱歌直播", "周末聊天");

        home.findViewById(R.id.btnEnterLiveRoom).performClick();
        Intent room = shadowOf(home).getNextStartedActivity();
        assertEquals(LivePlayingActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(201, room.getIntExtra(Constant.ROOMID, 0));
    }
}

/*
 * Checks that a streamer's live home leads to his full replay list. It opens the home for user
 * 1001 and taps the his-videos arrow. It checks that the started intent carries the same user id,
 * then builds the replay screen from that intent and waits until both replay titles are seen in
 * its grid.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import butterknife.internal.Clicks;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.ApiDevice;

import com.peltevan.basedomain.constant.Constant;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HisPlaybackListActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /** The "his videos" arrow of a streamer's live home opens all his replays in a grid. */
    @Test
    public void theStreamersReplaysShow() throws Exception {
        Intent toHome = new Intent(RuntimeEnvironment.getApplication(), HisHomeLiveActivity.class).putExtra(Constant.KEY_USERID, 1001);
        HisHomeLiveActivity home = Robolectric.buildActivity(HisHomeLiveActivity.class, toHome).setup().get();
        Clicks.click(home.findViewById(R.id.imageHisVideoArrow));
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(1001, opened.getIntExtra(Constant.KEY_USERID, -1));

        // The replay screen is built from the very intent the home started, so it receives the id
        // exactly as the home passed it.
        HisPlaybackListActivity replays = Robolectric.buildActivity(HisPlaybackListActivity.class, opened).setup().get();
        // Reuses the home test's helper, which waits until every title is seen and then asserts
        // each one.
        HisHomeLiveActivityTest.shows(replays.findViewById(R.id.recycleView), "昨晚的唱歌直播", "周末聊天");
    }
}

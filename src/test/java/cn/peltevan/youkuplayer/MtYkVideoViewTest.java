/*
 * Exercises the video view directly inside a bare activity. A UI listener counts full-screen
 * button clicks, playYoukuVideo starts playback once the main looper is idled, and fullScreen and
 * unFullScreen swap the button's image between the narrow and full icons. The second case turns
 * the full-screen button off before playing. It then expects a 40 dp right margin on the
 * total-time label and expects that an empty id never starts playback.
 */
package cn.peltevan.youkuplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youku.cloud.player.YoukuUIListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MtYkVideoViewTest {
    @Test
    public void playsAndSwitchesBetweenSmallAndFullScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MtYkVideoView video = new MtYkVideoView(activity);
        // A one-element array lets the anonymous listener raise a count that the test reads back,
        // because a captured local int would have to be effectively final.
        final int[] fullClicks = {0};
        video.setUIListener(new YoukuUIListener() {
            @Override
            public void onBackBtnClick() {
            }

            @Override
            public void onFullBtnClick() {
                fullClicks[0]++;
            }
        });
        video.playYoukuVideo("XMTY0NjQ2");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(video.isPlaying());

        ImageView full = (ImageView) video.findViewById(R.id.btn_player_fullscreen);
        full.performClick();
        // The click only reports to the listener; the mode changes below come from calling
        // fullScreen and unFullScreen directly.
        assertEquals(1, fullClicks[0]);

        video.fullScreen();
        // getCreatedFromResId on the drawable's shadow gives the resource the image was loaded
        // from: full screen must show the narrow icon, and small screen the full icon.
        assertEquals(R.drawable.icon_gulu_narrow, shadowOf(full.getDrawable()).getCreatedFromResId());
        video.unFullScreen();
        assertEquals(R.drawable.icon_gulu_full, shadowOf(full.getDrawable()).getCreatedFromResId());
        // Back in small screen, the quality label is GONE and the title is INVISIBLE, so the title
        // still keeps its space in the layout.
        assertEquals(View.GONE, video.findViewById(R.id.txt_player_vq).getVisibility());
        assertEquals(View.INVISIBLE, video.findViewById(R.id.txt_player_title).getVisibility());
    }

    @Test
    public void hidingTheFullScreenButtonWidensTheTimeMargin() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MtYkVideoView video = new MtYkVideoView(activity);
        video.setShowFullBtn(false);

        View time = video.findViewById(R.id.txt_player_ttime);
        // dp2px scales by the display density, so the expected margin follows the test device's
        // density rather than a fixed pixel count.
        assertEquals(video.dp2px(40), ((LinearLayout.LayoutParams) time.getLayoutParams()).rightMargin);
        assertEquals(View.GONE, video.findViewById(R.id.btn_player_fullscreen).getVisibility());
        video.playYoukuVideo("");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(video.isPlaying());
    }
}

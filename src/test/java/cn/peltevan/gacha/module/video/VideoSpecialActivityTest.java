/*
 * Walks from the video channel screen to a channel's list. VideoSpecialActivity.start is called
 * from a plain activity, and the intent it started builds the channel screen. Once its three
 * channel names appear, clicking the row holding one of them must start ChannelListActivity. That
 * list screen, built from the same intent, must then show the channel name, its children and a
 * video title.
 */
package cn.peltevan.gacha.module.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.comic.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoSpecialActivityTest {
    @Rule
    public final ApiDevice device = new ApiDevice();

    @Test
    public void aChannelOpensTheVideoListsOfItsChildren() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        VideoSpecialActivity.start(from);
        final VideoSpecialActivity channels = Robolectric.buildActivity(VideoSpecialActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        ApiDevice.await(() -> Screens.texts(channels).contains("游戏"));
        assertTrue(Screens.texts(channels).containsAll(java.util.Arrays.asList("游戏", "动画", "音乐")));

        // The text's parent view, not the text view itself, is clicked as the channel row.
        Screens.click((android.view.View) Screens.withText(channels, "游戏").getParent());
        Intent intent = shadowOf(channels).getNextStartedActivity();
        // The started intent must name ChannelListActivity before it is used to build that screen.
        assertEquals(ChannelListActivity.class.getName(), intent.getComponent().getClassName());
        final ChannelListActivity list = Robolectric.buildActivity(ChannelListActivity.class, intent).setup().get();
        ApiDevice.await(() -> Screens.texts(list).contains("新手村三分钟通关"));
        // Passing the screen's texts as the message shows everything on screen if an expected text
        // is missing.
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).containsAll(java.util.Arrays.asList("游戏", "实况", "攻略", "最终关卡无伤打法")));
    }
}

/*
 * Opens ChannelListActivity through its launch method, with a parent channel name and one
 * hand-built child channel that has id 2011 and a name. Once the hot-recommend heading is on
 * screen, the screen must also show the "all" link text.
 */
package cn.peltevan.gacha.module.video.adapter;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import cn.peltevan.common.model.VideoChannel;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.comic.Screens;
import cn.peltevan.gacha.module.video.ChannelListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DougaListAdapterTest {
    @Rule
    public final ApiDevice device = new ApiDevice();

    /** A channel's video list heads its hot row with that channel's "all" link. */
    @Test
    public void theHotTitleOfAChannelsListOffersItsAllLink() throws Exception {
        // The plain activity serves only as a starting point; the intent that
        // ChannelListActivity.launch started from it is replayed to build the list screen.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        List<VideoChannel> children = new ArrayList<>();
        children.add(new VideoChannel());
        children.get(0).setId("2011");
        children.get(0).setName("实况");
        ChannelListActivity.launch(from, "游戏", children);
        final ChannelListActivity list = Robolectric.buildActivity(ChannelListActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        // The heading is awaited first so the list has loaded before the link is looked for.
        ApiDevice.await(() -> Screens.texts(list).contains("热门推荐"));
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).contains("全部"));
    }
}

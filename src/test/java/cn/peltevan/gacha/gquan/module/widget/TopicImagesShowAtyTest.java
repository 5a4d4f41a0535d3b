/*
 * Opens the topic image viewer the way a topic does, through ImageShowUtil.showImages. It then
 * starts TopicImagesShowAty from the intent that call produced and checks that the pager holds
 * every picture, opens at the tapped one, and counts from one.
 */
package cn.peltevan.gacha.gquan.module.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import cn.peltevan.common.model.Media;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.util.ImageShowUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TopicImagesShowAtyTest {

    /** A topic's picture tapped (the second of three) opens its pictures at that one, counted "2 / 3". */
    @Test
    public void tappedPictureIsShownAmongTheTopics() {
        List<Media> medias = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            Media media = new Media();
            media.setUrl("http://img.app.example/topic/501/" + i + ".png");
            medias.add(media);
        }
        Activity topic = Robolectric.buildActivity(Activity.class).setup().get();
        // The position is passed as the string "1", zero-based, which is why the second picture is
        // the one expected.
        ImageShowUtil.showImages(topic, medias, "1");
        // Robolectric records the started intent instead of launching it; the intent is then given
        // to buildActivity to start the viewer.
        Intent intent = shadowOf(topic).getNextStartedActivity();

        TopicImagesShowAty screen = Robolectric.buildActivity(TopicImagesShowAty.class, intent).setup().get();
        ViewPager pager = screen.findViewById(R.id.vp_image_container);

        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        ImageShowFragment shown = (ImageShowFragment) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        // The counter is one-based: the page at index 1 of 3 reads "2 / 3".
        assertEquals("2 / 3", ((TextView) shown.getView().findViewById(R.id.tv_images_count)).getText().toString());
    }
}

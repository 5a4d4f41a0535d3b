package cn.peltevan.gacha.gquan.module.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.widget.TextView;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.ApiDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TopicDetailActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /**
     * A topic opened by its forum and topic ids (as a link opens it) is loaded and its title shown;
     * its collapsing header scrolls away until collapsed.
     */
    @Test
    public void topicOpenedByIdsShowsItsTitle() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity.class);
        intent.putExtra("forumId", 11L);
        intent.putExtra("topicId", 501L);
        Activity screen = Robolectric.buildActivity(TopicDetailActivity.class, intent).setup().get();
        ApiDevice.await(() -> screen.findViewById(R.id.textTopicTitle) != null
                && ((TextView) screen.findViewById(R.id.textTopicTitle)).length() > 0
                && ((AppBarLayout.LayoutParams) screen.findViewById(R.id.toolbar_layout).getLayoutParams()).getScrollFlags() != 0);

        assertEquals("新手入坑指南", ((TextView) screen.findViewById(R.id.textTopicTitle)).getText().toString().trim());
        AppBarLayout.LayoutParams header = (AppBarLayout.LayoutParams) screen.findViewById(R.id.toolbar_layout).getLayoutParams();
        assertEquals(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED,
                header.getScrollFlags());
    }

    /** Without a topic or both ids there is nothing to show: the screen closes. */
    @Test
    public void topicWithoutIdsCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity.class);
        intent.putExtra("forumId", 11L);
        Activity screen = Robolectric.buildActivity(TopicDetailActivity.class, intent).setup().get();
        assertTrue(screen.isFinishing());
    }
}

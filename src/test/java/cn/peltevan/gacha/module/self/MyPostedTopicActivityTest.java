/*
 * Opens the posted-topics list with no extras and waits for a known topic title. It then checks
 * the adapter's count and that the title sits in the first row's topic_title view.
 */
package cn.peltevan.gacha.module.self;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyPostedTopicActivityTest {

    @Rule
    public final ApiDevice device = new ApiDevice();

    @Test
    public void theUsersPostedTopicsAreListedWithTheirTitle() throws Exception {
        // as the self tab's posted-topics item opens it: no extras
        MyPostedTopicActivity posted = Robolectric.buildActivity(MyPostedTopicActivity.class).setup().get();
        RecyclerView list = posted.findViewById(R.id.recyclerView);
        ApiDevice.await(() -> Seen.shows(posted, "我的第一篇攻略"));
        assertTrue(Seen.shows(posted, "我的第一篇攻略"));

        // One topic plus the footer row makes two adapter items.
        assertEquals(2, list.getAdapter().getItemCount()); // the topic and the footer
        assertEquals("我的第一篇攻略", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.topic_title)).getText().toString());
    }
}

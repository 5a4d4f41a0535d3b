/*
 * Checks the forum chooser used when publishing. It waits for the list to load and compares the
 * visible texts against two headed groups. It then taps one forum and confirms the choice is kept
 * in a shared static field and reported as RESULT_OK.
 */
package cn.peltevan.gacha.gquan.module.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.gquan.util.CacheData;
import cn.peltevan.gacha.module.ShownTexts;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PublishGquanSelectActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /**
     * CacheData.lastPublishForum is static and the tap below writes it, so clearing it after each
     * test keeps one test's pick from reaching the next.
     */
    @After
    public void forgetForum() {
        CacheData.lastPublishForum = null;
    }

    /**
     * Choosing the forum to publish in lists the followed forums, then the hot ones; a tapped
     * forum is the one the editor takes back.
     */
    @Test
    public void followedThenHotForumsAndTheTappedOneIsTaken() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishGquanSelectActivity.class);
        PublishGquanSelectActivity screen = Robolectric.buildActivity(PublishGquanSelectActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_list);
        ApiDevice.await(() -> Seen.shows(list, "二次元同好"));

        // Order matters: the followed-forums heading and its two forums, then the hot-forums
        // heading and its forum.
        assertEquals(java.util.Arrays.asList(screen.getString(R.string.title_gquan_changz), "咕噜综合", "抽卡研究所",
                screen.getString(R.string.title_gquan_renm), "二次元同好"), ShownTexts.of(list));

        // Child 2 comes after the heading and 咕噜综合 in the order asserted above, so the forum
        // picked is 抽卡研究所, whose id the last line expects to be 12.
        list.getChildAt(2).findViewById(R.id.layoutSelectItem).performClick();

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(Long.valueOf(12), CacheData.lastPublishForum.getForumId());
    }
}

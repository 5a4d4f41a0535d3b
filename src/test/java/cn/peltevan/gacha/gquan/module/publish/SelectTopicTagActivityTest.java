package cn.peltevan.gacha.gquan.module.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.ShownTexts;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelectTopicTagActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    private static Intent tags(String... tags) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectTopicTagActivity.class);
        return intent.putStringArrayListExtra("tags", new ArrayList<>(Arrays.asList(tags)));
    }

    /** The tags of a topic being written: the popular ones are offered, and a tapped one goes back to the editor. */
    @Test
    public void popularTagIsAddedToTheTopicsTags() throws Exception {
        ApiDevice.signIn("77");
        SelectTopicTagActivity screen = Robolectric.buildActivity(SelectTopicTagActivity.class, tags("攻略")).setup().get();
        RecyclerView hot = screen.findViewById(R.id.hotRecyclerView);
        ApiDevice.await(() -> Seen.shows(hot, "同人"));

        assertEquals(Arrays.asList("攻略", "新手", "抽卡", "同人"), ShownTexts.of(hot));

        hot.getChildAt(1).performClick();
        screen.findViewById(R.id.textMore).performClick();

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(Arrays.asList("攻略", "新手"), shadowOf(screen).getResultIntent().getStringArrayListExtra("tags"));
    }

    /** Typing a word offers the forum's tags that match it, then a row to create the typed tag. */
    @Test
    public void typedWordOffersMatchingTags() throws Exception {
        ApiDevice.signIn("77");
        SelectTopicTagActivity screen = Robolectric.buildActivity(SelectTopicTagActivity.class, tags()).setup().get();
        RecyclerView found = screen.findViewById(R.id.searchRecyclerView);

        ((EditText) screen.findViewById(R.id.et_search)).setText("攻");
        ApiDevice.await(() -> Seen.shows(found, "攻略"));

        assertEquals(Arrays.asList("攻略", "创建标签  \"攻\""), ShownTexts.of(found));
    }

    /** Leaving the tags the first time, with no history kept yet, keeps the topic's tags as the history offered next time. */
    @Test
    public void leavingKeepsTheTagsAsHistory() throws Exception {
        ApiDevice.signIn("77");
        Robolectric.buildActivity(SelectTopicTagActivity.class, tags("攻略")).setup().pause().stop().destroy();

        SelectTopicTagActivity again = Robolectric.buildActivity(SelectTopicTagActivity.class, tags()).setup().get();

        assertTrue(Seen.shows(again.findViewById(R.id.history_tagFlowLayout), "攻略"));
    }
}

package cn.peltevan.gacha.gquan.module.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.peltevan.gacha.R;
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

    /** The tags of a topic being written: the popular ones are offered, and a tapped one goes back to the editor. */
    @Test
    public void popularTagIsAddedToTheTopicsTags() throws Exception {
        ApiDevice.signIn("77");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectTopicTagActivity.class);
        intent.putStringArrayListExtra("tags", new ArrayList<>(Arrays.asList("攻略")));
        SelectTopicTagActivity screen = Robolectric.buildActivity(SelectTopicTagActivity.class, intent).setup().get();
        RecyclerView hot = screen.findViewById(R.id.hotRecyclerView);
        ApiDevice.await(() -> hot.getAdapter().getItemCount() > 0);
        hot.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        hot.layout(0, 0, 1080, 1920);

        assertEquals(Arrays.asList("攻略", "新手", "抽卡", "同人"), ShownTexts.of(hot));

        hot.getChildAt(1).performClick();
        screen.findViewById(R.id.textMore).performClick();

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(Arrays.asList("攻略", "新手"), shadowOf(screen).getResultIntent().getStringArrayListExtra("tags"));
    }
}

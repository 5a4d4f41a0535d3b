package cn.peltevan.gacha.module.info.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.ShownTexts;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArticleSpecialActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /** An article special, opened as a special row or an article's special opens it (launch with the special's id). */
    @Test
    public void specialShowsItsNameAndArticles() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ArticleSpecialActivity.launch(host, "41");
        Intent intent = shadowOf(host).getNextStartedActivity();
        ArticleSpecialActivity activity = Robolectric.buildActivity(ArticleSpecialActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.titleTv);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ApiDevice.await(() -> "独立游戏精选".equals(title.getText().toString()));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<String> shown = new ArrayList<>();
        for (int position = 0; position < 2; position++) {
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 4000);
            shown.addAll(ShownTexts.of(list.findViewHolderForAdapterPosition(position).itemView));
        }

        assertEquals("独立游戏精选", title.getText().toString());
        // the header row shows the special's name and description, then its articles follow
        assertEquals(Arrays.asList("独立游戏精选", "小团队做的好游戏"), shown.subList(0, 2));
        assertTrue(String.valueOf(shown), shown.contains("咕噜冒险评测：小岛上的大世界"));
    }
}

package cn.peltevan.gacha.module.info.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.peltevan.common.Common;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.ShownTexts;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameAboutInfomationActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /** A game's news, opened as the game detail's "all information" opens it (RelateInfoViewHolder: gameId, gameName). */
    @Test
    public void gameNewsShow() throws Exception {
        Intent intent = new Intent(Common.context, GameAboutInfomationActivity.class);
        intent.putExtra("gameId", 302L);
        intent.putExtra("gameName", "咕噜冒险");
        GameAboutInfomationActivity activity = Robolectric.buildActivity(GameAboutInfomationActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        ApiDevice.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);

        assertEquals("相关情报", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        List<String> shown = ShownTexts.of(list);
        assertTrue(String.valueOf(shown), shown.contains("咕噜冒险评测：小岛上的大世界"));
        assertTrue(String.valueOf(shown), shown.contains("咕噜编辑部"));
    }
}

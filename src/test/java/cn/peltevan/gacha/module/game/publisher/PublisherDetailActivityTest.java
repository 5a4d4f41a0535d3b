package cn.peltevan.gacha.module.game.publisher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.GamePublisherDetail;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.home.adapter.MultipleAdapter;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A publisher's page, opened by its id as a game page opens it: the publisher's card, then its games. */
@RunWith(RobolectricTestRunner.class)
public class PublisherDetailActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    @Test
    public void thePublisherComesFirstThenItsGames() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PublisherDetailActivity.launch(from, "p3");
        Intent intent = shadowOf(from).getNextStartedActivity();

        // created and resumed, not laid out: the list's footer holder (module/home) has no binding yet
        PublisherDetailActivity activity = Robolectric.buildActivity(PublisherDetailActivity.class, intent)
                .create().start().resume().get();
        MultipleAdapter adapter = (MultipleAdapter) ((LoadMoreRecyclerView) activity.findViewById(R.id.recycler)).getAdapter();
        ApiDevice.await(() -> adapter.getDatas() != null && adapter.getDatas().size() == 3);

        List datas = adapter.getDatas();
        assertEquals("北极星工作室", ((GamePublisherDetail) datas.get(0)).getName());
        assertEquals("星之旅人", ((Game) datas.get(1)).getTitle());
        assertEquals("像素农场", ((Game) datas.get(2)).getTitle());
    }
}

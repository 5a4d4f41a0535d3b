/*
 * Tests open a publisher's page the way other screens do: through PublisherDetailActivity.launch
 * from a plain host activity, then building the page from the Intent that launch started. The
 * shared open helper returns null when launch started nothing. Otherwise it waits until the page's
 * adapter holds five entries, so each test reads a fully loaded list. The tests check the list's
 * order and title text, and then the title bar and list margin once the served publisher has a
 * cover.
 */
package cn.peltevan.gacha.module.game.publisher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.GamePublisherDetail;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.game.GameTests;
import cn.peltevan.gacha.module.home.adapter.MultipleAdapter;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A publisher's page, opened by its id as a game page opens it: the publisher's card, then its
 * games; a publisher with a cover has the list run under a clear title bar; no id, no page.
 */
@RunWith(RobolectricTestRunner.class)
public class PublisherDetailActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /**
     * Returns null only when launch started no activity, which the empty-id test asserts on.
     */
    private PublisherDetailActivity open(String publisherId) throws InterruptedException {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PublisherDetailActivity.launch(from, publisherId);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // An empty id is expected to stop launch from starting anything, so no page is built.
        if (intent == null) return null;
        // created and resumed, not laid out: the list's footer holder (module/home) has no binding yet
        PublisherDetailActivity activity = Robolectric.buildActivity(PublisherDetailActivity.class, intent)
                .create().start().resume().get();
        // The adapter is fetched once and polled below; the loaded data lands in this same object.
        MultipleAdapter adapter = (MultipleAdapter) ((LoadMoreRecyclerView) activity.findViewById(R.id.recycler)).getAdapter();
        // Returns only after exactly five entries are held, so tests can index into the list
        // without racing the load.
        ApiDevice.await(() -> adapter.getDatas() != null && adapter.getDatas().size() == 5);
        return activity;
    }

    @Test
    public void thePublisherComesFirstThenItsGames() throws Exception {
        PublisherDetailActivity activity = open("p3");

        // A raw List, because entry 0 is a GamePublisherDetail and the following entries are Game,
        // so each cast below also checks the order.
        List datas = ((MultipleAdapter) ((LoadMoreRecyclerView) activity.findViewById(R.id.recycler)).getAdapter()).getDatas();
        assertEquals("北极星工作室", ((GamePublisherDetail) datas.get(0)).getName());
        assertEquals("星之旅人", ((Game) datas.get(1)).getTitle());
        assertEquals("像素农场", ((Game) datas.get(2)).getTitle());
        assertEquals("厂商详情", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void aPublisherWithACoverHasItsListUnderAClearTitleBar() throws Exception {
        // The served publisher p3 gets a cover before open, since the page reads it during its
        // first load.
        GameTests.server("PATCH", "games/publishers/p3", "{\"cover\": {\"url\": \"http://img.app.example/publisher/p3-cover.png\"}}");
        PublisherDetailActivity activity = open("p3");

        // With a cover the title text is cleared, the list's top margin drops to 0 so it runs
        // under the bar, and the bar's ColorDrawable becomes transparent.
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(0, ((ViewGroup.MarginLayoutParams) activity.findViewById(R.id.recycler).getLayoutParams()).topMargin);
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) activity.findViewById(R.id.fl_title_bar).getBackground()).getColor());
    }

    @Test
    public void aGameWithoutAPublisherIdOpensNothing() throws Exception {
        // open returns null here, so no activity was ever created.
        assertNull(open(""));
    }
}

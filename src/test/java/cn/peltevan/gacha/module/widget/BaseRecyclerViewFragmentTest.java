package cn.peltevan.gacha.module.widget;

import static org.junit.Assert.assertEquals;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.peltevan.common.model.base.ApiListModel;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.gacha.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The search result lists' base: pages are asked for as the list scrolls, and the answers come back later. */
@RunWith(RobolectricTestRunner.class)
public class BaseRecyclerViewFragmentTest {

    /** A result list as the search tabs make one: one tall row a name, every page request kept. */
    public static class Names extends BaseRecyclerViewFragment<String, String> {
        final List<Integer> asked = new ArrayList<>();

        @Override
        public RecyclerView.Adapter getAdapter() {
            return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    TextView row = new TextView(parent.getContext());
                    row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                    return new RecyclerView.ViewHolder(row) {
                    };
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                    ((TextView) holder.itemView).setText(mDataList.get(position));
                }

                @Override
                public int getItemCount() {
                    return mDataList.size();
                }
            };
        }

        @Override
        public void loadData(int page, int pageSize, String key) {
            asked.add(page);
        }
    }

    private AppCompatActivity host;
    private Names names;
    private RecyclerView list;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        names = new Names();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, names).commitNow();
        names.refreshList("咕噜");
        names.loadSuccess(page(20));
        list = names.getView().findViewById(R.id.mListRecycler);
        layout();
    }

    private void layout() {
        list.measure(ViewGroup.MeasureSpec.makeMeasureSpec(320, ViewGroup.MeasureSpec.EXACTLY),
                ViewGroup.MeasureSpec.makeMeasureSpec(400, ViewGroup.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 400);
    }

    private static ApiResultList<String> page(int size) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            items.add("玩家" + i);
        }
        ApiListModel<String> data = new ApiListModel<>();
        data.setItems(items);
        ApiResultList<String> result = new ApiResultList<>();
        result.setData(data);
        return result;
    }

    /** Reaching the bottom, then scrolling on there while page 2 is on its way, asks for page 2 once. */
    @Test
    public void scrollingOnAtTheBottomAsksForTheNextPageOnce() {
        list.scrollBy(0, 20 * 100 - 400 - 30); // the last row comes into view
        list.scrollBy(0, 10);
        list.scrollBy(0, 10);
        assertEquals(Arrays.asList(1, 2), names.asked);
    }

    /** A new search empties the list at once: scrolling before its answer comes does not reach the old rows. */
    @Test
    public void scrollingBeforeANewSearchIsAnsweredShowsNoOldRow() {
        list.scrollBy(0, 300);
        names.refreshList("星之旅人");
        list.scrollBy(0, 300);
        assertEquals(0, list.getChildCount());
        assertEquals(Arrays.asList(1, 1), names.asked);
    }

    /** Leaving the tab while page 2 is on its way cancels it; back on the tab, the bottom asks for page 2 again. */
    @Test
    public void aNextPageCancelledWithTheViewIsAskedForAgain() {
        list.scrollBy(0, 20 * 100 - 400 - 30);
        assertEquals(Arrays.asList(1, 2), names.asked);
        host.getSupportFragmentManager().beginTransaction().detach(names).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(names).commitNow();
        list = names.getView().findViewById(R.id.mListRecycler);
        layout();
        list.scrollBy(0, 20 * 100 - 400 - 30);
        assertEquals(Arrays.asList(1, 2, 2), names.asked);
    }
}

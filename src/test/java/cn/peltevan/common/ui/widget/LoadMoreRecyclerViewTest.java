/*
 * Builds a LoadMoreRecyclerView with three 10-pixel rows in a list 100 by 200 pixels, so all rows
 * fit and the end of the list is reached at once. It then calls onScrolled directly and counts
 * load-more requests in the loads field, which the listener increments. A request is expected once
 * until finishLoadMore is called, and never after hasLoadedAll(true).
 */
package cn.peltevan.common.ui.widget;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoadMoreRecyclerViewTest {

    private int loads;

    @Test
    public void asksForMoreOncePerPageAndNotAfterTheLast() {
        LoadMoreRecyclerView list = new LoadMoreRecyclerView(RuntimeEnvironment.getApplication());
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                // Three fixed 10 px rows take 30 px of a 200 px tall list, so the last item is on
                // screen from the first scroll.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        list.setLoadMoreListener(() -> loads++);
        // Exact measure specs, since no window sizes the list; layout then places it at 100 by
        // 200.
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 200);

        list.onScrolled(0, 5);
        // A second scroll while the first load is still pending must not ask again.
        list.onScrolled(0, 5);
        assertEquals(1, loads);

        list.finishLoadMore();
        list.onScrolled(0, 5);
        assertEquals(2, loads);

        list.finishLoadMore();
        // After finishLoadMore, hasLoadedAll(true) must keep the count at 2 on the next scroll.
        list.hasLoadedAll(true);
        list.onScrolled(0, 5);
        assertEquals(2, loads);
    }
}

/*
 * Shows a horizontally scrolling nested list of recommended topics as a single item of an outer
 * list. initViews sets a horizontal LinearLayoutManager on the inner RecyclerView once. Each bind
 * hands the model's entities to one BaseRecyclerAdapter, created on the first bind and refreshed
 * on later ones, so the same adapter is kept when the outer item is recycled.
 */
package cn.peltevan.gacha.module.gquan.viewmodel.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.gquan.viewmodel.model.RecommendTopicModel;

import com.peltevan.gulutool.widget.list.BaseRecyclerAdapter;
import com.peltevan.gulutool.widget.list.BaseRecyclerItemView;

public class RecommendTopicView extends
        BaseRecyclerItemView<RecommendTopicModel> {

    private RecyclerView mRecyclerView;

    private BaseRecyclerAdapter mAdapter;

    public RecommendTopicView(Context context) {
        super(context);
    }

    public RecommendTopicView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendTopicView(Context context, AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getContentId() {
        return R.layout.item_gquan_home_recommend_list;
    }

    @Override
    public void initViews(View layout) {
        // findView looks the RecyclerView up inside the inflated layout.
        mRecyclerView = (RecyclerView) findView(layout,
                R.id.rv_recommend_topic);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                this.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

    }

    @Override
    public void bindViewAndData(RecommendTopicModel model, int position) {
        initAdapter(model);
    }

    /**
     * The first call creates and attaches the adapter; later calls swap its data with refreshData
     * and then notifyDataSetChanged, which rebinds every inner item.
     */
    private void initAdapter(RecommendTopicModel model) {
        if (mAdapter == null) {
            mAdapter = new BaseRecyclerAdapter<>(
                    getContext(), model.entities);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.refreshData(model.entities);
            mAdapter.notifyDataSetChanged();
        }

    }
}

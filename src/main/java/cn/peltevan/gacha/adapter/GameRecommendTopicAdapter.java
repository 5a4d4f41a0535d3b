/*
 * Shows each topic's title in a row and opens that topic's detail screen on tap, passing its forum
 * id and topic id as longs.
 */
package cn.peltevan.gacha.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.peltevan.common.model.Topic;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.commonadapter.ComRecycleAdapter;
import cn.peltevan.gacha.gquan.adapter.commonadapter.ComRecycleViewHolder;
import cn.peltevan.gacha.gquan.module.detail.TopicDetailActivity;

/**
 * 游戏推荐专题栏适配器
 */

public class GameRecommendTopicAdapter extends ComRecycleAdapter<Topic> {

    public GameRecommendTopicAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int type) {
        // The type argument is ignored, so every topic row uses one layout.
        return R.layout.item_topic_recommend;
    }

    /**
     * Nothing is prepared at inflation, and all binding happens in bindData.
     */
    @Override
    public void fillInflateView(ComRecycleViewHolder recycleViewHolder, int pos) {

    }

    @Override
    public void bindData(final ComRecycleViewHolder recycleViewHolder, int pos) {
        final Topic topicsBean = getItem(pos);
        TextView tvTitle = recycleViewHolder.findView(R.id.tvTitle);
        tvTitle.setText(topicsBean.getTitle());

        // A new listener is set on every bind, replacing the previous item's, so a tap opens the
        // topic bound last.
        recycleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getForumId() and getTopicId() must both be non-null at tap time, because
                // longValue() is called on each.
                TopicDetailActivity.launch(mContext,topicsBean.getForumId().longValue(),topicsBean.getTopicId().longValue());
            }
        });
    }

}

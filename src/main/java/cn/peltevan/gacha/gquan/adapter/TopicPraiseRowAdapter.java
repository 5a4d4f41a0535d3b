/*
 * Lists the users who gave a topic a thumbs-up, built on BaseRecyclerViewAdapter, which supplies
 * the data list, the TYPE_ITEM constant and every other row type. Item rows reuse the reward row
 * layout, with the count hidden and the user's signature shown in the date field. Tapping a row
 * opens HisHomeActivity for that user. getSinceId gives the id of the last loaded item.
 */
package cn.peltevan.gacha.gquan.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.peltevan.common.model.TopicThumbup;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.module.widget.UserHeader;
import cn.peltevan.gacha.module.self.home.HisHomeActivity;

public class TopicPraiseRowAdapter extends BaseRecyclerViewAdapter<TopicThumbup> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder ret;
        // TYPE_ITEM is a thumbs-up row; every other type is created by the base adapter.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_comments_reward_row, parent, false);
            ret = new ViewHolder(view);
        } else {
            ret = super.onCreateViewHolder(parent, viewType);
        }

        return ret;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base adapter binds its own row types first; only this adapter's item holders are
        // filled below.
        super.onBindViewHolder(holder, position);
        if (holder instanceof ViewHolder) {
            try {
                final TopicThumbup topicThumbup = data.get(position);

                final ViewHolder viewHolder = (ViewHolder) holder;
                // The instance is not kept; it is built from the row view, the user and the time.
                UserHeader userHeader = new UserHeader(viewHolder.itemView, topicThumbup.getUser(), topicThumbup.getCreatedAt());
                viewHolder.post_date.setText(topicThumbup.getUser().getSignature());
                // The shared reward layout has an amount field that a thumbs-up has no value for.
                viewHolder.textRewardCount.setVisibility(View.GONE);

                viewHolder.itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(viewHolder.itemView.getContext(), HisHomeActivity.class);
                    // The profile screen reads the user id from the "userId" extra.
                    intent.putExtra("userId", topicThumbup.getUser().getUserId());
                    viewHolder.itemView.getContext().startActivity(intent);
                });

            } catch (Exception e) {
                // A failure, such as a missing user, is logged and leaves the row partly bound.
                Log.e("Reward Row", e.toString(), e);
            }
        }
    }

    @Override
    public long getSinceId() {
        // 0 for an empty list, otherwise the last item's id, e.g. items with ids 40, 41, 42 give
        // 42.
        return (data == null || data.size() == 0) ? 0 : data.get(data.size() - 1).getTopicThumbupId();
    }

    /**
     * Holds the signature and count views of the reward row layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView post_date;
        TextView textRewardCount;

        public ViewHolder(View itemView) {
            super(itemView);

            post_date = (TextView) itemView.findViewById(R.id.post_date);
            textRewardCount = (TextView) itemView.findViewById(R.id.textRewardCount);
        }
    }

}

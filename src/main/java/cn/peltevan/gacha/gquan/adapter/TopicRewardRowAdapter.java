/*
 * Lists the users who tipped a topic, built on BaseRecyclerViewAdapter, which supplies the data
 * list, TYPE_ITEM and the other row types. Item rows show the user header, the user's signature in
 * the date field, and the amount followed by "G". getSinceId returns the id of the last reward, or
 * 0 when there is none, for paging.
 */
package cn.peltevan.gacha.gquan.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.peltevan.common.model.TopicReward;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.module.widget.UserHeader;

public class TopicRewardRowAdapter extends BaseRecyclerViewAdapter<TopicReward> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder ret;
        // TYPE_ITEM is a reward row; every other type is created by the base adapter.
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
        // The base adapter binds its own row types; only reward holders are filled below.
        super.onBindViewHolder(holder, position);
        if (holder instanceof ViewHolder) {
            try {
                TopicReward topicReward = data.get(position);

                ViewHolder viewHolder = (ViewHolder) holder;
                // The instance is not kept; it is built from the row view, the user and the reward
                // time.
                UserHeader userHeader = new UserHeader(viewHolder.itemView, topicReward.getUser(), topicReward.getCreatedAt());
                viewHolder.post_date.setText(topicReward.getUser().getSignature());
                // The amount's text plus "G", e.g. 5 shows "5G"; a null amount throws and is
                // logged.
                viewHolder.textRewardCount.setText(topicReward.getAmount().toString() + "G");
            } catch (Exception e) {
                Log.e("Reward Row", e.toString(), e);
            }
        }
    }

    @Override
    public long getSinceId() {
        // 0 when empty, otherwise the last reward's id, e.g. ids 3, 8 give 8.
        return (data == null || data.size() == 0) ? 0 : data.get(data.size() - 1).getTopicRewardId();
    }

    /**
     * Holds the signature and amount views of the reward row layout.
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

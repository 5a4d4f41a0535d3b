/*
 * Lists the voters in a poll, built on BaseRecyclerViewAdapter, which supplies the data list,
 * TYPE_ITEM and the other row types. Item rows use widget_comments_votes_row and show the voter
 * header with an empty time, the voter's signature and the vote count followed by "G". getSinceId
 * is not overridden, so paging uses the base adapter's value.
 */
package cn.peltevan.gacha.gquan.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.peltevan.common.model.PollVoter;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.module.widget.UserHeader;

public class TopicVoteRowAdapter extends BaseRecyclerViewAdapter<PollVoter> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder ret;
        // TYPE_ITEM is a voter row; every other type is created by the base adapter.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_comments_votes_row, parent, false);
            ret = new ViewHolder(view);
        } else {
            ret = super.onCreateViewHolder(parent, viewType);
        }

        return ret;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base adapter binds its own row types; only voter holders are filled below.
        super.onBindViewHolder(holder, position);
        if (holder instanceof ViewHolder) {
            try {
                PollVoter pollVoter = data.get(position);

                ViewHolder viewHolder = (ViewHolder) holder;
                // An empty time string is passed, since a voter entry supplies no time here.
                UserHeader userHeader = new UserHeader(viewHolder.itemView, pollVoter.getVoter(), "");
                viewHolder.post_date.setText(pollVoter.getVoter().getSignature());
                // String concatenation of the vote count, e.g. 3 votes shows "3G".
                viewHolder.tvItemVoteNum.setText(pollVoter.getVotes() + "G");
            } catch (Exception e) {
                Log.e("Reward Row", e.toString(), e);
            }
        }
    }


    /**
     * Holds the signature and vote count views of the votes row layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView post_date;
        TextView tvItemVoteNum;

        public ViewHolder(View itemView) {
            super(itemView);

            post_date = (TextView) itemView.findViewById(R.id.post_date);
            tvItemVoteNum = (TextView) itemView.findViewById(R.id.tv_item_vote_num);
        }
    }

}

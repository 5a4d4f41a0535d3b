/*
 * Shows one row per GameReviewThumbup: a user header built from the user and the creation time,
 * the user's signature, and a hidden reward count. View type 0 inflates this row and every other
 * type goes to the base class. getSinceId reports the id of the last loaded entry, or 0 when there
 * is none.
 */
package cn.peltevan.gacha.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.peltevan.common.model.GameReviewThumbup;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.BaseRecyclerViewAdapter;
import cn.peltevan.gacha.gquan.module.widget.UserHeader;

public class GameReviewPraiseRowAdapter extends BaseRecyclerViewAdapter<GameReviewThumbup> {


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;


        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_comments_reward_row, parent, false);
            holder = new ViewHolder(view);
        } else {
            holder = super.onCreateViewHolder(parent, viewType);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base bind runs for every holder, and only ViewHolder rows are filled below.
        super.onBindViewHolder(holder, position);

        if (holder instanceof ViewHolder) {
            try {
                // Any exception here, such as a null user, is logged under "Reward Row" and leaves
                // the row partly filled.
                GameReviewThumbup gameReviewThumbup = data.get(position);
                ViewHolder viewHolder = (ViewHolder) holder;

                new UserHeader(viewHolder.itemView, gameReviewThumbup.getUser(), gameReviewThumbup.getCreatedAt());

                // The post_date view shows the user's signature in these rows.
                viewHolder.post_date.setText(gameReviewThumbup.getUser().getSignature());
                // The reward counter in this shared layout is hidden on every bind.
                viewHolder.textRewardCount.setVisibility(View.GONE);

            } catch (Exception e) {
                Log.e("Reward Row", e.toString(), e);
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView post_date;
        TextView textRewardCount;

        public ViewHolder(View itemView) {
            super(itemView);
            // Views are found by id without ButterKnife. A missing id leaves the field null, and
            // the bind's catch then absorbs the failure.
            post_date = (TextView) itemView.findViewById(R.id.post_date);
            textRewardCount = (TextView) itemView.findViewById(R.id.textRewardCount);
        }
    }

    @Override
    public long getSinceId() {
        // Example: for entries with ids 41, 37 and 30 in that order it returns 30, the last item's
        // id. A null or empty list yields 0.
        return (data == null || data.size() == 0) ? 0 : data.get(data.size() - 1).getGameReviewThumbupId();
    }
}

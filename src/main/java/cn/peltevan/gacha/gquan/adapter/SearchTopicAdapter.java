/*
 * Extends TopicFeedAdapter so that, when a forum is set, a header row (view type 2) showing the
 * forum's name comes first, and tapping it opens GquanActivity with the forum passed as an extra.
 * The other rows use the superclass's holders, with positions shifted down by one while the header
 * exists.
 */
package cn.peltevan.gacha.gquan.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.peltevan.common.model.Forum;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.GquanActivity;

/**
 * 帖子的子类适配器
 */
public class SearchTopicAdapter extends TopicFeedAdapter {

    Forum forum;

    /**
     * Does not notify observers, so a change of forum shows only after the caller refreshes the
     * adapter.
     */
    public void setForum(Forum forum) {
        this.forum = forum;
    }

    public SearchTopicAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with a forum set and 5 topic rows the count is 6, so position 0 is type 2,
        // position 5 is type 1, and positions 1–4 are type 0.
        if (position == 0 && forum != null) {
            return 2;
        } else if ((position + 1) == getItemCount()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        if (forum != null) {
            return super.getItemCount() + 1;
        } else {
            return super.getItemCount();
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 2) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.linear_gq_header, parent, false);
            holder = new GQHeaderViewHolder(itemView);
        } else {
            holder = super.onCreateViewHolder(parent, viewType);
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GQHeaderViewHolder) {
            GQHeaderViewHolder gqHeaderViewHolder = (GQHeaderViewHolder) holder;
            // The header's bottom view is always hidden in this list.
            gqHeaderViewHolder.viewBottom.setVisibility(View.GONE);
            if (forum != null) {
                gqHeaderViewHolder.tvGQName.setText(forum.getName());
                gqHeaderViewHolder.itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(activity, GquanActivity.class);
                    intent.putExtra("forum", forum);
                    activity.startActivity(intent);
                });
            }
        } else {

            // Subtracting one undoes the header offset, so screen position 1 binds the
            // superclass's position 0.
            if (forum != null) {
                super.onBindViewHolder(holder, position - 1);
            }else {
                super.onBindViewHolder(holder, position);
            }

        }
    }

}

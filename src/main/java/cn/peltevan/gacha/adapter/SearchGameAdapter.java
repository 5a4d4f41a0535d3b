/*
 * Adds an optional circle header in front of the game list built by the parent adapter. When a
 * Forum is set, position 0 becomes a header row that shows its name and opens GquanActivity with
 * it. The count grows by one, and every other position is shifted down by one before the parent
 * binds it. With no Forum, binding and counting fall through to the parent unchanged. setForum
 * only stores the value, so the list changes shape on the next refresh.
 */
package cn.peltevan.gacha.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.peltevan.common.model.Forum;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.GquanActivity;
import cn.peltevan.gacha.gquan.adapter.GQHeaderViewHolder;

public class SearchGameAdapter extends GameDownloadListAdapter {

    Forum forum;
    /**
     * onCreateViewHolder checks this type before deferring to the parent, so any parent view type
     * equal to 103 would also get the header layout.
     */
    private static final int TYPE_GQUAN = 103;

    public SearchGameAdapter(Context context) {
        super(context);
    }

    public void setForum(Forum forum) {
        this.forum = forum;
    }

    @Override
    public int getItemViewType(int position) {
        return ((position == 0)&(forum != null)) ? TYPE_GQUAN:super.getItemViewType(position);

    }

    @Override
    public int getItemCount() {

        return forum != null ? super.getItemCount() + 1:super.getItemCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;

        if(viewType == TYPE_GQUAN){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.linear_gq_header,parent,false);
            holder = new GQHeaderViewHolder(view);
        }else{
            holder = super.onCreateViewHolder(parent,viewType);
        }


        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof GQHeaderViewHolder){
            GQHeaderViewHolder gqHeaderViewHolder = (GQHeaderViewHolder) holder;
            if(forum != null) {
                gqHeaderViewHolder.tvGQName.setText(forum.getName());
                gqHeaderViewHolder.itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(context, GquanActivity.class);
                    // The Forum goes into the intent under the key "forum", so it must be
                    // Parcelable or Serializable for putExtra to accept it.
                    intent.putExtra("forum", forum);
                    context.startActivity(intent);
                });
            }

        }else{
            if(forum == null) {
                super.onBindViewHolder(holder, position);
            }else{
                // Example: with a forum set, adapter position 3 binds the parent's item 2, because
                // the header occupies position 0.
                super.onBindViewHolder(holder,position-1);
            }

        }

    }


}

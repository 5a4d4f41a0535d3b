/*
 * Holds three pieces of state: its own copy of the section list, a snapshot of the ids that list
 * arrived with, and the picked row. Taps in a ViewHolder set the pick or call move, which swaps
 * neighbours and redraws. hasChanged and getIds read the current order back through idList.
 */
package cn.peltevan.gacha.module.self.setting;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.peltevan.common.model.ExploreSortItem;
import cn.peltevan.gacha.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The discovery sections in their order. A tap on a section picks it and shows its arrows; an
 * arrow moves it one place up or down. hasChanged tells whether the order now differs from the
 * one the list came with.
 */
public class DiscoverySortAdapter extends RecyclerView.Adapter<DiscoverySortAdapter.ViewHolder> {

    /**
     * An owned list: resetData copies the caller's items in, so swaps here never reorder the
     * caller's list.
     */
    private final List<ExploreSortItem> mItems = new ArrayList<>();
    /**
     * The ids in the order resetData saw. It is replaced as a whole on each reset and never
     * changed by move.
     */
    private List<String> mOriginIds = new ArrayList<>();
    private int mClickPos = RecyclerView.NO_POSITION;

    public DiscoverySortAdapter(List<ExploreSortItem> items) {
        resetData(items);
    }

    public void resetData(List<ExploreSortItem> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        // Taking the snapshot after the copy makes hasChanged false right after a reset. A null
        // items argument gives an empty list and an empty snapshot.
        mOriginIds = idList();
        mClickPos = RecyclerView.NO_POSITION;
        notifyDataSetChanged();
    }

    public void resetClickPos() {
        mClickPos = RecyclerView.NO_POSITION;
        notifyDataSetChanged();
    }

    public boolean hasChanged() {
        // Compares ids in order, so moving a section up and back down counts as unchanged. Two
        // sections with equal ids can swap without this reporting a change.
        return !idList().equals(mOriginIds);
    }

    public String[] getIds() {
        List<String> ids = idList();
        return ids.toArray(new String[ids.size()]);
    }

    private List<String> idList() {
        List<String> ids = new ArrayList<>();
        for (ExploreSortItem item : mItems) {
            ids.add(item.getId());
        }
        return ids;
    }

    /**
     * Example with A, B, C: a tap on B sets the pick to 1, and its up arrow calls move(1, 0). The
     * list becomes B, A, C and the pick follows to 0, so the arrows stay on B. An up at the top, a
     * down at the bottom, or a holder at NO_POSITION does nothing.
     */
    private void move(int from, int to) {
        if (from == RecyclerView.NO_POSITION || to < 0 || to >= mItems.size()) {
            return;
        }
        Collections.swap(mItems, from, to);
        mClickPos = to;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discovery_sort, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mTvName.setText(mItems.get(position).getName());
        // Only the picked row shows its arrows. Every change redraws all rows, so a new pick hides
        // the old row's arrows.
        int arrows = position == mClickPos ? View.VISIBLE : View.GONE;
        holder.mIvUp.setVisibility(arrows);
        holder.mIvDown.setVisibility(arrows);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTvName;
        private final ImageView mIvUp;
        private final ImageView mIvDown;

        ViewHolder(View itemView) {
            super(itemView);
            mTvName = (TextView) itemView.findViewById(R.id.tv_discovery_name);
            mIvUp = (ImageView) itemView.findViewById(R.id.iv_discovery_up);
            mIvDown = (ImageView) itemView.findViewById(R.id.iv_discovery_down);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClickPos = getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
            mIvUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    move(getAdapterPosition(), getAdapterPosition() - 1);
                }
            });
            mIvDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    move(getAdapterPosition(), getAdapterPosition() + 1);
                }
            });
        }
    }
}

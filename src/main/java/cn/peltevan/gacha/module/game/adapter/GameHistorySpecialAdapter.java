/*
 * Shows GameRecommend specials in a grid with a trailing footer that spans the full row and shows
 * the loading or end state. setData replaces the list and redraws everything. addData appends and
 * reports only the inserted range, so existing cells are not rebound.
 */
package cn.peltevan.gacha.module.game.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.peltevan.common.model.GameRecommend;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.holder.GameHistorySpecialItemHolder;
import cn.peltevan.gacha.module.viewHolder.FooterViewHolder;

import java.util.List;

public class GameHistorySpecialAdapter extends RecyclerView.Adapter{


    private static int FOOTER = 1001;
    private static int NORMAL = 1002;
    private List<GameRecommend> mData;
    private boolean isLast = false;
    private boolean mShowLoading = true;

    /**
     * setmShowLoading redraws, but setLast does not notify, so isLast reaches the footer on its
     * next bind.
     */
    public void setmShowLoading(boolean mShowLoading) {
        this.mShowLoading = mShowLoading;
        notifyDataSetChanged();
    }

    public void setLast(boolean isLast) {
        this.isLast = isLast;
    }

    public void setData(List<GameRecommend> data) {
        // Null is ignored and the current list is kept.
        if (data != null) {
            mData = data;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The span lookup is installed only for a GridLayoutManager. Other layout managers lay the
        // footer out as a normal item.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            // the footer spans the full row
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 3 and 6 items, the count is 7, so position 6 takes all
                    // 3 spans and every other position takes 1.
                    return isFooter(position) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    public boolean isFooter(int position) {
        return (position + 1) == getItemCount();
    }

    public void addData(List<GameRecommend> data) {
        if (data != null) {
            // The range starts at the old size, which is just after the existing items and before
            // the footer. For example, 6 existing plus 4 new items insert positions 6–9, and the
            // footer moves to 10. addData needs setData to have been called first.
            int startPos = mData.size();
            mData.addAll(data);
            notifyItemRangeInserted(startPos, data.size());
        }
    }

    @Override
    public int getItemViewType(int position) {
        if ((position + 1) == getItemCount()) {
            return FOOTER;
        }
        return NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == FOOTER) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recylerview_footer, parent, false);
            holder = new FooterViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_history_column, parent, false);
            holder = new GameHistorySpecialItemHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            footerViewHolder.changeItemView(mShowLoading, isLast);
        } else {
            GameHistorySpecialItemHolder specialItemHolder = (GameHistorySpecialItemHolder) holder;
            // Each cell binds the special carried by its GameRecommend, not the recommend itself.
            specialItemHolder.bind(mData.get(position).getSpecial());
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 items, so no footer is shown before setData.
        return mData == null ? 0 : mData.size() + 1;
    }

}

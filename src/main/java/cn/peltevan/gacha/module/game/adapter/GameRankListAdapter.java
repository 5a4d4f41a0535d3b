/*
 * Feeds a RecyclerView with a list of Game items followed by one footer row. setData replaces the
 * list and addData appends to it. getItemCount adds one slot for the footer, and getItemViewType
 * marks that last slot as FOOTER. onBindViewHolder gives the footer the loading and last-page
 * flags and gives each rank holder its Game and position; addData needs setData to have run first,
 * since it appends to that list.
 */
package cn.peltevan.gacha.module.game.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.rank.GameRankItemViewHolder;
import cn.peltevan.gacha.module.video.holder.FooterViewHolder;

import java.util.List;

public class GameRankListAdapter extends RecyclerView.Adapter {
    private static final String TAG = "GameRankListAdapter";
    /**
     * The two type values only need to differ; onCreateViewHolder checks for FOOTER and builds a
     * rank holder for any other type.
     */
    private static int FOOTER = 1001;
    private static int GAME = 1002;
    private List<Game> data;
    private boolean isLast = false;
    private boolean mShowLoading = true;

    public GameRankListAdapter() {
    }

    /**
     * The full refresh makes the footer rebind with the new flag, while setLast does not notify
     * and shows only on the next bind.
     */
    public void setmShowLoading(boolean mShowLoading) {
        this.mShowLoading = mShowLoading;
        notifyDataSetChanged();
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public void setData(List<Game> data) {
        // A null list keeps the previous data but still triggers a refresh.
        if (data != null) {
            this.data = data;
        }
        notifyDataSetChanged();
    }

    public void addData(List<Game> data) {
        if (data != null) {
            // Appends into the same list object passed to setData, so the caller's list grows as
            // well.
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 5 games give a count of 6, so position 5 is the footer and positions 0 to 4 are
        // games.
        return position + 1 == getItemCount() ? FOOTER : GAME;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LogUtil.i(TAG, "onCreateViewHolder: viewType=" + viewType);
        RecyclerView.ViewHolder holder = null;
        if (viewType == FOOTER) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recylerview_footer, parent, false);
            holder = new FooterViewHolder(view);
        } else {
            holder = new GameRankItemViewHolder(parent);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LogUtil.i(TAG, "onBindViewHolder: position=" + position);

        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            footerViewHolder.changeItemView(mShowLoading, isLast);
        } else if (holder instanceof GameRankItemViewHolder) {
            GameRankItemViewHolder gameHolder = (GameRankItemViewHolder) holder;
            gameHolder.onBind(data.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        // With no list set, nothing shows, not even the footer, while an empty list gives a count
        // of 1: the footer alone.
        return data == null ? 0 : data.size() + 1;
    }
}

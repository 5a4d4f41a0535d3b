/*
 * Shows a list of GameRecommend entries, binding each entry's GameSpecial into a holder inflated
 * from item_game_history_column. setData replaces the list and addData appends to it, and both
 * skip the refresh when given null. An entry whose special is null is not bound at all, so a
 * recycled holder keeps what it showed before.
 */
package cn.peltevan.gacha.module.game.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.peltevan.common.model.GameRecommend;
import cn.peltevan.common.model.GameSpecial;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.holder.GameSpecialLatestItemHolder;

import java.util.List;

public class GameSpecialLatestAdapter extends RecyclerView.Adapter {
    private List<GameRecommend> data;

    public GameSpecialLatestAdapter() {
    }

    public void setData(List<GameRecommend> data) {
        if (data != null) {
            this.data = data;
            notifyDataSetChanged();
        }
    }

    public void addData(List<GameRecommend> data) {
        if (data != null) {
            // setData must have set a list before this runs, since the new entries are appended
            // into that list.
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_game_history_column, parent, false);
        return new GameSpecialLatestItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GameSpecialLatestItemHolder gameSpecialLatestItemHolder = (GameSpecialLatestItemHolder) holder;
        // Holders are only bound when both the list and the entry's special exist; otherwise the
        // view is left untouched.
        if (data != null && data.get(position).getSpecial() != null) {
            GameSpecial gameSpecial = data.get(position).getSpecial();
            gameSpecialLatestItemHolder.bind(gameSpecial);
        }
    }

    @Override
    public int getItemCount() {
        // Every entry gets exactly one row, with no header or footer added.
        return data == null ? 0 : data.size();
    }
}

/*
 * Shows a game's comments as cards, one GameAmwayItemHodler per GameComment, inflated from
 * R.layout.item_game_amway. setData replaces the whole list and redraws it.
 */
package cn.peltevan.gacha.module.game.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.peltevan.common.model.GameComment;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.holder.GameAmwayItemHodler;

import java.util.ArrayList;
import java.util.List;

/**
 * Am-way comments of a game, one card each.
 */
public class GameAmwayAdapter extends RecyclerView.Adapter<GameAmwayItemHodler> {
    /**
     * Owned by the adapter: setData copies the given items in, so later changes to the caller's
     * list don't reach it.
     */
    private final List<GameComment> mDatas = new ArrayList<>();

    public void setData(List<GameComment> datas) {
        mDatas.clear();
        // A null list just empties the adapter.
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @Override
    public GameAmwayItemHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GameAmwayItemHodler(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_game_amway, parent, false));
    }

    @Override
    public void onBindViewHolder(GameAmwayItemHodler holder, int position) {
        // The holder fills itself from the comment at this position.
        holder.bind(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}

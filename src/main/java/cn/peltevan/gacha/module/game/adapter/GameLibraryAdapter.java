/*
 * Lists game categories, one GameLibraryHolder per GameCategory, inflated from
 * R.layout.item_game_library. setData replaces the list and redraws it.
 */
package cn.peltevan.gacha.module.game.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.peltevan.common.model.GameCategory;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.holder.GameLibraryHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏库: the configured game categories, one cell each.
 */
public class GameLibraryAdapter extends RecyclerView.Adapter<GameLibraryHolder> {
    /**
     * A private list the adapter owns; setData clears it and copies the new items in.
     */
    private final List<GameCategory> mDatas = new ArrayList<>();

    public void setData(List<GameCategory> datas) {
        mDatas.clear();
        if (datas != null) {
            // A null argument leaves the list empty.
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @Override
    public GameLibraryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GameLibraryHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_game_library, parent, false));
    }

    @Override
    public void onBindViewHolder(GameLibraryHolder holder, int position) {
        // The holder fills itself from the category at this position.
        holder.bind(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}

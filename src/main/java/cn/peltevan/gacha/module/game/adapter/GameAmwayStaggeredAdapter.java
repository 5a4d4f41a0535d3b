/*
 * Holds comments for a staggered grid and grows a page at a time: setData replaces the list, while
 * addData appends to it. Both end in a full redraw.
 */
package cn.peltevan.gacha.module.game.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.peltevan.common.model.GameComment;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.holder.GameAmwayStaggeredHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The am-way page: comments in a staggered grid, a page at a time.
 */
public class GameAmwayStaggeredAdapter extends RecyclerView.Adapter<GameAmwayStaggeredHolder> {
    /**
     * Owned by the adapter; pages are copied in, never shared with the caller.
     */
    private final List<GameComment> mDatas = new ArrayList<>();

    public void setData(List<GameComment> datas) {
        mDatas.clear();
        // Clearing first and then appending makes this a replace; with null, the list is left
        // empty.
        addData(datas);
    }

    public void addData(List<GameComment> datas) {
        if (datas != null) {
            mDatas.addAll(datas);
        }
        // Even an append redraws every item, not just the new range, and a null page still
        // triggers the redraw.
        notifyDataSetChanged();
    }

    @Override
    public GameAmwayStaggeredHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GameAmwayStaggeredHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_staggered_amway, parent, false));
    }

    @Override
    public void onBindViewHolder(GameAmwayStaggeredHolder holder, int position) {
        // Each holder binds the comment at its current position.
        holder.bind(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}

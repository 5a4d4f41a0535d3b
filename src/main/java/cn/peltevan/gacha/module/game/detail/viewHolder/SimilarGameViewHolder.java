/*
 * Shows similar games in a RecyclerView, with each item drawn by SimliarGameItemHolder through a
 * SimpleAdapter. The constructor binds the list, sets the root background to white, and attaches
 * the adapter and over-scroll effect once. bind swaps in the new list and redraws all items.
 */
package cn.peltevan.gacha.module.game.detail.viewHolder;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.Game;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.home.adapter.SimpleAdapter;

import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class SimilarGameViewHolder{
    @BindView(R.id.rv_games)
    RecyclerView mRvGames;

    private SimpleAdapter mAdapter;

    public static SimilarGameViewHolder init(View rootView) {
        return new SimilarGameViewHolder(rootView);
    }

    public SimilarGameViewHolder(View rootView) {
        ButterKnife.bind(this, rootView);
        rootView.setBackgroundColor(Color.WHITE);

        mAdapter = new SimpleAdapter(SimliarGameItemHolder.class);
        mRvGames.setAdapter(mAdapter);
        OverScrollDecoratorHelper.setUpOverScroll(mRvGames, 1);
    }


    public void bind(List<Game> similarityGames) {
        mAdapter.setDatas(similarityGames);
        // A full-set change notice covers the new list being longer or shorter than the old one,
        // since every item is rebound.
        mAdapter.notifyDataSetChanged();
    }
}

/*
 * Shows the latest topics as one horizontal row. Unlike the other section holders it binds only
 * the list view: no heading and no "more" link.
 */
package cn.peltevan.gacha.module.game.holder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.GameRecommend;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.adapter.GameSpecialLatestAdapter;

import java.util.List;

public class GameSpecialLatestHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private GameSpecialLatestAdapter adapter;

    public GameSpecialLatestHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

    }

    /**
     * Each call creates a new horizontal layout manager and adapter and passes the list through
     * unchanged. Returns this for chaining.
     */
    public GameSpecialLatestHolder bind(List<GameRecommend> specials) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GameSpecialLatestAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setData(specials);
        return this;
    }
}

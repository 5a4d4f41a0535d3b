/*
 * Shows past topics under a fixed heading as a two-column vertical staggered grid. bind builds a
 * new grid and adapter and hands the list straight to the adapter. Tapping ll_morn opens
 * GameSpeicalsActivity with no extras, whatever was bound.
 */
package cn.peltevan.gacha.module.game.holder;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.model.GameRecommend;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.adapter.GameColumnHistoryAdapter;
import cn.peltevan.gacha.module.game.GameSpeicalsActivity;

import java.util.List;

public class GameSpecialHistoryHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_heading)
    TextView tvHeading;
    @BindView(R.id.tv_load_more)
    TextView tvLoadMore;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.ll_morn)
    LinearLayout llMorn;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private GameColumnHistoryAdapter adapter;

    public GameSpecialHistoryHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Each call replaces the layout manager and adapter. The list is passed as given, so any
     * handling of null or empty input is left to GameColumnHistoryAdapter.setData.
     */
    public GameSpecialHistoryHolder bind(List<GameRecommend> specials) {
        tvHeading.setText("往期专题");
        // Two spans in a staggered grid.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        adapter = new GameColumnHistoryAdapter(itemView.getContext());
        recyclerView.setAdapter(adapter);
        adapter.setData(specials);
        return this;
    }


    @OnClick(R.id.ll_morn)
    public void onClick(View view) {
        // Only ll_morn is wired to this method, so the switch has a single case.
        switch (view.getId()) {
            case R.id.ll_morn:
                Intent intent = new Intent(itemView.getContext(), GameSpeicalsActivity.class);
                itemView.getContext().startActivity(intent);
                break;
        }
    }
}

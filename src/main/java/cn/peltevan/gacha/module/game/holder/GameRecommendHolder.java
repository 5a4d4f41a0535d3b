/*
 * Shows one recommended topic as a heading over a horizontal row of games. bind stores the topic,
 * sets the heading from its special part and fills a new adapter with the topic's games. Tapping
 * ll_morn reads the stored topic and opens GameSpecialActivity for it, passing its specialId.
 */
package cn.peltevan.gacha.module.game.holder;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.model.GameRecommend;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.adapter.GuluGameItemAdapter;
import cn.peltevan.gacha.module.game.GameSpecialActivity;

public class GameRecommendHolder extends RecyclerView.ViewHolder {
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
    private GuluGameItemAdapter adapter;
    private GameRecommend gameRecommend;

    public GameRecommendHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Returns null, not this, when gameColumn is null, so a caller that chains on the result must
     * check for it. Otherwise each call builds a new layout manager and adapter.
     */
    public GameRecommendHolder bind(GameRecommend gameColumn) {
        if(gameColumn == null){
            return null;
        }
        this.gameRecommend = gameColumn;
        // With no special part, the heading keeps whatever text it had before, which may be from
        // an earlier bind of a reused view.
        if(gameColumn.getSpecial()!=null){
            tvHeading.setText(gameColumn.getSpecial().getHeading());
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new GuluGameItemAdapter(itemView.getContext());
        recyclerView.setAdapter(adapter);
        adapter.setData(gameColumn.getGames());
        return this;
    }


    @OnClick(R.id.ll_morn)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_morn:
                // Nothing opens until bind has stored a topic that has a special part; "specialId"
                // is the extra key the target activity is given.
                if(gameRecommend != null && gameRecommend.getSpecial() != null){
                    Intent intent = new Intent(itemView.getContext(), GameSpecialActivity.class);
                    intent.putExtra("specialId", gameRecommend.getSpecial().getSpecialId());
                    itemView.getContext().startActivity(intent);
                }
                break;
        }
    }
}

/*
 * Shows at most three related articles for a game in a list that does not scroll on its own, plus
 * an "all information" link. bind sets the game and the list. The click handler then uses that
 * game to open the full article list, passing the game's id and alias as Intent extras. Until bind
 * has run, the link does nothing.
 */
package cn.peltevan.gacha.module.game.detail.viewHolder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peltevan.gulutool.statistics.Statistics;
import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.Game;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.adapter.InformationRecyclerAdapter;
import cn.peltevan.gacha.gquan.widget.SimpleDividerDecoration;
import cn.peltevan.gacha.module.info.activity.GameAboutInfomationActivity;

import java.util.List;

public class RelateInfoViewHolder {

    @BindView(R.id.recyclerView)
    RecyclerView mRv;

    private Context mContext;

    private static final int LAYOUT = R.layout.layout_game_information;

    /**
     * Upper limit on the articles shown. For example, a list of 5 articles is cut to its first 3.
     */
    private static final int MAX_COUNT = 3;
    private InformationRecyclerAdapter mAdapter;

    private Game mGame;

    public static RelateInfoViewHolder init(View root) {
        return new RelateInfoViewHolder(root);
    }

    public RelateInfoViewHolder(View parent) {

        ButterKnife.bind(this, parent);

        mContext = parent.getContext();

        // The divider is added once here, because adding it in bind would stack another divider
        // with every bind.
        mRv.addItemDecoration(new SimpleDividerDecoration());

    }

    public void bind(List<Article> data, Game game) {

        this.mGame = game;
        if (data.size() > MAX_COUNT) {

            // subList returns a view of the caller's list, not a copy.
            data = data.subList(0, MAX_COUNT);
        }

        // The fixed size, disabled nested scrolling and a layout manager that refuses vertical
        // scrolling leave scrolling to the enclosing layout.
        mRv.setHasFixedSize(true);
        mRv.setNestedScrollingEnabled(false);
        mRv.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Each bind builds a new adapter, so nothing from an earlier game remains.
        mAdapter = new InformationRecyclerAdapter(mContext,true);
        mAdapter.setGame(game);
        mRv.setAdapter(mAdapter);
        mAdapter.setData(data);
    }

    @OnClick(R.id.tv_all_information)
    public void onClick() {

        if (mGame != null) {

            Statistics.gameArticleClick(mGame.getId() + "", mGame.getTitle());

            Intent intent = new Intent(mContext, GameAboutInfomationActivity.class);
            // The target activity receives the game id under "gameId" and the alias under
            // "gameName".
            intent.putExtra("gameId", mGame.getId());
            intent.putExtra("gameName", mGame.getAlias());

            mContext.startActivity(intent);
        }
    }
}

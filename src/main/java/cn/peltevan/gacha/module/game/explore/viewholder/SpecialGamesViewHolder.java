/*
 * Shows one special-topic section as a title above a horizontal, overscrolling list of games.
 * onBind takes the GameSpecial out of the section's data and feeds its games to a SimpleAdapter
 * built for GameHBigItemHolder rows. The same GameSpecial is kept in mSpecial so the more-link can
 * open its detail page.
 */
package cn.peltevan.gacha.module.game.explore.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.GameSpecial;
import cn.peltevan.common.model.UISection;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.special.GameSpecialDetailActivity;
import cn.peltevan.gacha.module.home.adapter.SimpleAdapter;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;

import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class SpecialGamesViewHolder extends MViewHolder<UISection> {


    @BindView(R.id.tv_title_section)
    TextView mTvTitleSection;
    @BindView(R.id.tv_more_section)
    TextView mTvMoreSection;
    @BindView(R.id.rv_games)
    RecyclerView mRvGames;
    /**
     * Set only by onBind, and stays null until a section whose first item is a GameSpecial has
     * been bound.
     */
    private GameSpecial mSpecial;
    private final SimpleAdapter mAdapter = new SimpleAdapter(GameHBigItemHolder.class);

    public SpecialGamesViewHolder(ViewGroup parent) {
        super(parent, R.layout.section_game_horizontal);
        mRvGames.setAdapter(mAdapter);
        OverScrollDecoratorHelper.setUpOverScroll(mRvGames, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
    }

    @Override
    public void onBind(UISection data, int position) {
        if (data == null) return;

        List dataList = data.getData();
        // Only the first item is read. An empty list, or a first item of another type, changes
        // nothing, so the title, rows and mSpecial from the last bind remain.
        if (!ListUtils.isEmpty(dataList)) {
            Object object = dataList.get(0);
            if (object instanceof GameSpecial) {
                mSpecial = (GameSpecial) object;
                mTvTitleSection.setText(mSpecial.getHeading());
                List<Game> games = mSpecial.getGames();
                mAdapter.setDatasAndNotify(games);
            }
        }
    }

    @OnClick(R.id.tv_more_section)
    public void onMoreClick() {
        // Before any matching bind, a click does nothing.
        if (mSpecial != null) {
            GameSpecialDetailActivity.launch(mContext, mSpecial);
        }
    }

}

/*
 * Shows one section as a title, a "more" link label and a horizontally scrolling row of games. An
 * EasyAdapter created once per holder draws each game through a GameHoriItemHolder and is refilled
 * on every bind. The section kept at bind time supplies the URL that the "more" label opens.
 */
package cn.peltevan.gacha.module.game.explore;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.UISection;
import cn.peltevan.common.ui.router.Router;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.EasyAdapter;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class GameHoriHolder extends MViewHolder<UISection> {

    @BindView(R.id.tv_title_section)
    TextView mTvTitleSection;
    @BindView(R.id.tv_more_section)
    TextView mTvMoreSection;
    @BindView(R.id.rv_games)
    RecyclerView mRvGames;

    private EasyAdapter mAdapter;
    private UISection mSection;

    public GameHoriHolder(ViewGroup parent) {
        super(parent, R.layout.section_game_horizontal);
        // One adapter serves every section later bound to this holder. mRvGames must already be
        // bound when super returns, since it is used on the next lines.
        mAdapter = new EasyAdapter<>(GameHoriItemHolder.class);
        mRvGames.setAdapter(mAdapter);
        // Adds horizontal over-scroll bounce to the game row.
        OverScrollDecoratorHelper.setUpOverScroll(mRvGames, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);

    }

    @Override
    public void onBind(UISection data, int position) {
        // A null section leaves the previous section's text, games and mSection in place.
        if (data == null) {
            return;
        }

        // Kept so onMoreClick can read its link URL later.
        mSection = data;

        mTvMoreSection.setText(data.getLinkLable());
        mTvTitleSection.setText(data.title);

        List<Game> datas = data.getData();
        // A null or empty game list clears the adapter, so a reused holder shows no earlier
        // section's games.
        if (!ListUtils.isEmpty(datas)) {
            mAdapter.setDatas(datas);
            mAdapter.notifyDataSetChanged();

            LogUtil.i("GameSection", "onBind: " + data.title);
        } else {
            mAdapter.setDatas(new ArrayList<Game>());
            mAdapter.notifyDataSetChanged();
        }

    }


    /**
     * Launches, through the app router, the link URL of the section from the most recent onBind.
     */
    @OnClick(R.id.tv_more_section)
    public void onMoreClick() {

        String linkUrl = mSection.getLinkUrl();
        Router.launchUrl(mContext, linkUrl);


    }
}

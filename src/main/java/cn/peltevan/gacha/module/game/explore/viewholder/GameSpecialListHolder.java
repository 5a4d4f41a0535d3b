/*
 * Shows a titled horizontal strip of game specials, capped at eight, with a 'more' label that
 * opens the section's link. The holder registers itself as the adapter's item click listener, so a
 * tap on a special opens its detail page and reports it with the section title and special id.
 * onBind stores the section first, and both click paths read it.
 */
package cn.peltevan.gacha.module.game.explore.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.peltevan.common.model.GameSpecial;
import cn.peltevan.common.model.UISection;
import cn.peltevan.common.ui.router.Router;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.special.GameSpecialDetailActivity;
import cn.peltevan.gacha.module.home.adapter.MultipleAdapter;
import cn.peltevan.gacha.module.home.adapter.SimpleAdapter;
import cn.peltevan.gacha.module.home.viewHolder.GameSpecialItemHolder;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;

import com.peltevan.gulutool.statistics.Statistics;

import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class GameSpecialListHolder extends MViewHolder<UISection> implements MultipleAdapter.OnItemClickListener<GameSpecial> {

    /**
     * Upper bound on the specials passed to the strip; longer lists are cut to their first eight.
     */
    public final static int MAX_COUNT_HORIZONTAL = 8;
    @BindView(R.id.tv_title_section)
    TextView mTvTitle;
    @BindView(R.id.tv_more_section)
    TextView mTvMore;
    @BindView(R.id.rv_games)
    RecyclerView mRvGames;
    /**
     * Built for GameSpecialItemHolder and created before the constructor body runs, so the
     * constructor can configure it.
     */
    private SimpleAdapter mAdapter = new SimpleAdapter(GameSpecialItemHolder.class);
    private UISection mSection;

    public GameSpecialListHolder(ViewGroup parent) {
        super(parent, R.layout.game_explore_special);
        mAdapter.setOnItemClickListener(this);
        mRvGames.setAdapter(mAdapter);
        OverScrollDecoratorHelper.setUpOverScroll(mRvGames, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
    }


    @Override
    public void onItemClick(GameSpecial special, int position) {
        GameSpecialDetailActivity.launch(mContext, special);
        // Uses the section title from the most recent bind.
        Statistics.gameNormalSpecialClick(mSection.title,special.getSpecialId());
    }

    @Override
    public void onBind(UISection section, int position) {
        // A null section leaves the strip and mSection unchanged.
        if (section != null) {
            mSection = section;
            mTvTitle.setText(section.title);
            mTvMore.setText(section.getLinkLable());
            List<GameSpecial> datas = section.getData();
            // subList returns a view over the section's own list, not a copy, so the adapter is
            // handed the first eight entries of that list. Twelve specials give eight, and six
            // stay six.
            if (datas.size() > MAX_COUNT_HORIZONTAL) {
                datas = datas.subList(0, MAX_COUNT_HORIZONTAL);
            }
            mAdapter.setDatas(datas);
            mAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.tv_more_section)
    public void onMoreClick() {
        String url = mSection.getLinkUrl();
        Router.launchUrl(mContext,url);
    }
}

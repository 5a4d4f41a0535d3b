/*
 * Renders a titled section whose games scroll sideways as small tiles, with a 'more' label that
 * opens the section's link. The constructor attaches an adapter built for GameHSmallItemHolder and
 * adds horizontal overscroll. onBind fills the header and hands the section's list to that
 * adapter, and onMoreClick reads the section stored by the last bind that got past the empty
 * check.
 */
package cn.peltevan.gacha.module.game.explore.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.UISection;
import cn.peltevan.common.ui.router.Router;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.home.adapter.SimpleAdapter;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;

import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class GameHorizontalListHolder extends MViewHolder<UISection> {

    @BindView(R.id.tv_title_section)
    TextView mTvTitle;
    @BindView(R.id.tv_more_section)
    TextView mTvMore;
    @BindView(R.id.rv_games)
    RecyclerView mRvGames;
    /**
     * Field initializers run after the super constructor returns but before the rest of the
     * constructor body, so the adapter already exists when the constructor attaches it.
     */
    private SimpleAdapter mAdapter = new SimpleAdapter(GameHSmallItemHolder.class);
    private UISection mSection;

    /**
     * The recycler view is used right after super returns, so it must already be bound by then.
     */
    public GameHorizontalListHolder(ViewGroup parent) {
        super(parent, R.layout.section_game_horizontal);
        mRvGames.setAdapter(mAdapter);
        OverScrollDecoratorHelper.setUpOverScroll(mRvGames, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
    }


    @Override
    public void onBind(UISection section, int position) {
        if (section != null) {
            List<Game> datas = section.getData();
            // An empty or missing list returns before mSection or any view changes, so a recycled
            // holder keeps the previous section's header and items.
            if (ListUtils.isEmpty(datas)) {
                return;
            }
            mSection=section;
            mTvMore.setText(section.getLinkLable());
            mTvTitle.setText(section.title);
            mAdapter.setDatas(datas);
            // A full refresh is signalled because the whole list is replaced rather than edited.
            mAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.tv_more_section)
    public void onMoreClick() {
        String linkUrl = mSection.getLinkUrl();
        Router.launchUrl(mContext,linkUrl);
    }
}

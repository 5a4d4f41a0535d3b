package cn.peltevan.gacha.module.game.explore.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.UISection;
import cn.peltevan.common.ui.router.Router;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;

import java.util.List;

/**
 * Section holder that stacks every game of a UISection as a row inside mLlContainer. Rows are
 * built from GameReserveItemHolder instances.
 */
public class GameVerticalListHolder extends MViewHolder<UISection> {

    @BindView(R.id.tv_title_section)
    TextView mTvTitleSection;
    @BindView(R.id.tv_more_section)
    TextView mTvMoreSection;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;

    private UISection mSection;

    public GameVerticalListHolder(ViewGroup parent) {
        super(parent, R.layout.section_game_vertical);
    }


    @Override
    public void onBind(UISection data, int position) {
        if (data == null) return;
        mTvTitleSection.setText(data.title);
        mTvMoreSection.setText(data.getLinkLable());

        List<Game> datas = data.getData();

        // Rows are rebuilt only when the list is non-empty and its game ids differ from the last
        // bound section. Rebinding the same ids keeps the existing rows. An empty list clears the
        // old rows.
        if (ListUtils.isEmpty(datas)) {
            mLlContainer.removeAllViews();
        } else if (!sameWithLast(data)) {
            mLlContainer.removeAllViews();
            fillViewAndBindData(datas);
        }
        mSection = data;
    }

    /**
     * True only when both lists have the same size and equal ids at every index, so a reorder
     * counts as different. The first bind, with mSection null, or a last section with no games,
     * always counts as different.
     */
    private boolean sameWithLast(UISection data) {
        if (mSection == null || ListUtils.isEmpty(mSection.getData())) return false;
        List lastGames = mSection.getData();
        List newGames = data.getData();
        if (lastGames.size() != newGames.size()) return false;

        for (int i = 0; i < lastGames.size(); i++) {
            Game lastGame = (Game) lastGames.get(i);
            Game newGame = (Game) newGames.get(i);
            if (!lastGame.getId().equals(newGame.getId())) return false;
        }
        return true;
    }

    private void fillViewAndBindData(List<Game> datas) {
        for (int i = 0; i < datas.size(); i++) {
            Game game = datas.get(i);
            GameReserveItemHolder itemHolder = new GameReserveItemHolder(mLlContainer);
            itemHolder.onBind(game, i);
            // The last row hides its divider line.
            if (i == datas.size() - 1) {
                itemHolder.goneLine();
            }
            mLlContainer.addView(itemHolder.getRootView());
        }
    }

    private void bindData(List<Game> datas) {
        //fill data
        for (int i = 0; i < mLlContainer.getChildCount(); i++) {
            View view = mLlContainer.getChildAt(i);
            GameReserveItemHolder holder = (GameReserveItemHolder) view.getTag();
            holder.onBind(datas.get(i), i);
        }
    }

    @OnClick(R.id.tv_more_section)
    public void onMoreClick() {
        String link = mSection.getLinkUrl();
        Router.launchUrl(mContext, link);
    }
}

/*
 * Shows one section as a title, a "more" link label and a vertical stack of game rows inside a
 * LinearLayout. Each bind clears the stack and inflates a fresh GameReserveItemHolder per game,
 * then hides the bottom divider of the last row. The section kept at bind time supplies the URL
 * for the "more" click.
 */
package cn.peltevan.gacha.module.game.explore;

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
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;

import java.util.List;

public class GameVertHolder extends MViewHolder<UISection> {


    @BindView(R.id.tv_title_section)
    TextView mTvTitleSection;
    @BindView(R.id.tv_more_section)
    TextView mTvMoreSection;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;


    private UISection mSection;

    public GameVertHolder(ViewGroup parent) {
        super(parent, R.layout.section_game_vertical);
    }

    @Override
    public void onBind(final UISection data, int position) {
        // A null section leaves the previous rows and mSection untouched.
        if (data == null) {
            return;
        }

        mSection = data;

        mTvTitleSection.setText(data.title);
        mTvMoreSection.setText(data.getLinkLable());

        List<Game> datas = data.getData();
        // Every bind drops all old rows, so a null or empty game list shows none.
        mLlContainer.removeAllViews();
        if (!ListUtils.isEmpty(datas)) {

            // One new row holder is inflated per game.
            fillViewAndBindData(datas);

            LogUtil.i("GameSection", "onBind: " + data.title);
        }

    }

    /**
     * Example: three games give rows at indices 0, 1 and 2, and only row 2 gets goneLine, so the
     * stack ends without a trailing divider.
     */
    private void fillViewAndBindData(List<Game> datas) {
        for (int i = 0; i < datas.size(); i++) {
            Game game = datas.get(i);
            GameReserveItemHolder itemHolder = new GameReserveItemHolder(mLlContainer);
            itemHolder.onBind(game, i);
            if (i == datas.size() - 1) {
                itemHolder.goneLine();
            }
            mLlContainer.addView(itemHolder.getRootView());
        }
    }

    /**
     * Rebinds the rows already in the container through their holder tags instead of inflating new
     * ones. datas must hold at least as many games as there are rows.
     */
    private void bindData(List<Game> datas) {
        for (int i = 0; i < mLlContainer.getChildCount(); i++) {
            View child = mLlContainer.getChildAt(i);
            GameReserveItemHolder tag = (GameReserveItemHolder) child.getTag();
            tag.onBind(datas.get(i), i);
        }
    }


    /**
     * Sends the section link from the latest onBind to the app router.
     */
    @OnClick(R.id.tv_more_section)
    public void onMoreClick() {
        String linkUrl = mSection.getLinkUrl();
        Router.launchUrl(mContext, linkUrl);

    }
}

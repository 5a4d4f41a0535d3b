/*
 * Header row for the category list with two tappable areas that each open the rank screen, passing
 * 1 for the hot area and 2 for the favorite area. bind sets nothing, since the row carries no
 * per-item data.
 */
package cn.peltevan.gacha.module.comic.classify.holder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.comic.classify.activity.ComicClassifyRankActivity;

public class ComicClassifyHeaderHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.hot_fl)
    FrameLayout hotFl;
    @BindView(R.id.favorite_fl)
    FrameLayout favoriteFl;

    public ComicClassifyHeaderHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind() {
    }

    @OnClick(R.id.hot_fl)
    public void hotClick() {
        ComicClassifyRankActivity.start((Activity) itemView.getContext(), 1);
    }

    @OnClick(R.id.favorite_fl)
    public void favoriteClick() {
        // Opens the same screen as hotClick; only the integer argument differs.
        ComicClassifyRankActivity.start((Activity) itemView.getContext(), 2);
    }

}

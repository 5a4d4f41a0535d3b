/*
 * Runs the top title bar: back, share and favorite buttons, plus a small game icon, all bound from
 * the activity's window. bind stores the game and sets the favorite icon. A tap on favorite lazily
 * creates a GameFavoritePresenter that adds or removes the favorite, and the presenter's success
 * callbacks flip the Game's flag and the icon. changeAlpha receives the app bar offset: it tints
 * the bar through TitleUIHelper while the bar is partly expanded, then switches to the accent
 * color and shows the icon once fully collapsed.
 */
package cn.peltevan.gacha.module.game.template.main;

import android.app.Activity;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.ShareModel;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.base.ToLoginClickListener;
import cn.peltevan.gacha.module.game.TitleUIHelper;
import cn.peltevan.gacha.module.game.presenter.GameFavoritePresenter;
import cn.peltevan.gacha.module.widget.SharePopupWindow;
import cn.peltevan.gacha.widget.MediaImageView;

import com.peltevan.gulutool.statistics.Statistics;

public class TitleHolder implements GameFavoritePresenter.GameFavorView {

    @BindView(R.id.fl_toolbar)
    FrameLayout mFlTitlebar;
    @BindView(R.id.iv_icon)
    MediaImageView mIvIcon;
    @BindView(R.id.iv_favorite)
    ImageView mIvFavorite;

    private Activity mActivity;
    private GameFavoritePresenter mFavorPresenter;
    private Game mGame;
    /**
     * Read once in the constructor, so scroll steps need no resource lookup.
     */
    @ColorInt
    private int mColorAccent;

    public TitleHolder(Activity activity) {
        mActivity = activity;
        // Binding against the activity takes these views from its content view, so the activity
        // must call setContentView before creating this holder.
        ButterKnife.bind(this, activity);
        mIvFavorite.setOnClickListener(onFavoriteClick());
        mColorAccent = ContextCompat.getColor(activity, R.color.gulu_accent);
    }

    public void bind(Game game) {
        mGame = game;
        @DrawableRes int iconRes = game.isFavorited() ? R.drawable.icon_favorite_sel_2 : R.drawable.icon_favorite_nor_2;
        mIvFavorite.setImageResource(iconRes);
        mIvIcon.setMedia(game.getIcon());
    }

    private ToLoginClickListener onFavoriteClick() {
        return new ToLoginClickListener() {
            @Override
            public void onClickWhenLoggedIn(View v) {
                // Created on the first tap and reused afterwards; it reports back through
                // onFavorSuccess and onUnFavorSuccess on this holder.
                if (mFavorPresenter == null) {
                    mFavorPresenter = new GameFavoritePresenter(TitleHolder.this);
                }

                // The action depends on the game's flag, which within this holder changes only in
                // the success callbacks. This keeps the icon and the next action in step with
                // confirmed results.
                if (mGame.isFavorited()) {
                    mFavorPresenter.deleteFavoriteGame(mGame.getId());
                } else {
                    mFavorPresenter.addFavoriteGame(mGame.getId());
                }
            }
        };
    }

    @Override
    public void onUnFavorSuccess(long favoriteId) {
        mGame.setFavorite(false);
        mIvFavorite.setImageResource(R.drawable.icon_favorite_nor_2);
        NewToast.show("取消收藏成功",true);
    }

    @Override
    public void onFavorSuccess(String gameId) {
        mGame.setFavorite(true);
        mIvFavorite.setImageResource(R.drawable.icon_favorite_sel_2);
        NewToast.show(R.string.favorite_success,true);
        // The statistic is recorded only after the favorite is confirmed, not at the tap.
        Statistics.clickGameTemplateMark(mGame);
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        if (mActivity != null)
            mActivity.finish();
    }

    @OnClick(R.id.iv_share)
    public void onShareClicked() {
        // The share link is built from the game's id.
        String link = String.format("http://m.app.example/newgame/%s", mGame.getId());
        new SharePopupWindow(mActivity,
                new ShareModel().setTitle(mGame.getTitle())
                        .setContent(mGame.getDescription())
                        .setIconUrl(mGame.getIconUrl())
                        .setUrl(link))
                .show(mActivity);
        Statistics.clickGameTemplateShare(mGame);
    }

    public void changeAlpha(int verticalOffset, int maxScroll) {
        // For example, with maxScroll 600, an offset of -600 gives the accent color and a visible
        // icon, while -300 takes the color that TitleUIHelper computes.
        if (Math.abs(verticalOffset) >= maxScroll) {
            mFlTitlebar.setBackgroundColor(mColorAccent);
        } else {
            int titleColor = TitleUIHelper.getTitleColor(verticalOffset, maxScroll);
            mFlTitlebar.setBackgroundColor(titleColor);
        }

        // Uses the same threshold as the bottom bar's show call in the activity, so the icon
        // appears exactly when that bar slides in.
        setIconVisible(Math.abs(verticalOffset) >= maxScroll);
    }

    private void setIconVisible(boolean visible) {
        // INVISIBLE keeps the icon's layout space while it is hidden.
        int visibility = visible ? View.VISIBLE : View.INVISIBLE;
        // Skips setVisibility when nothing changes, because this runs on every offset change.
        if (mIvIcon.getVisibility() != visibility)
            mIvIcon.setVisibility(visibility);
    }

}

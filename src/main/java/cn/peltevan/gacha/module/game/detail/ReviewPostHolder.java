/*
 * Connects a review's comment bar to presenters. Like and unlike go through a ReviewLikePresenter
 * that the holder creates itself, and sent comments go to the GameReviewPresenter supplied by the
 * caller. Share opens a popup built from the review's title, summary and share image. The like
 * icon changes only through ReviewLikedEvent, not directly on click, and that handler runs only
 * while this object is registered with EventBus.
 */
package cn.peltevan.gacha.module.game.detail;

import android.app.Activity;

import cn.peltevan.common.model.GameReview;
import cn.peltevan.common.model.ShareModel;
import cn.peltevan.gacha.module.game.holder.PostCommentHolder;
import cn.peltevan.gacha.module.game.presenter.GameReviewPresenter;
import cn.peltevan.gacha.module.game.presenter.ReviewLikePresenter;
import cn.peltevan.gacha.module.widget.SharePopupWindow;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReviewPostHolder extends PostCommentHolder {

    private GameReviewPresenter mReviewPresenter;
    private final ReviewLikePresenter mLikePresenter;
    private GameReview mReview;

    public ReviewPostHolder(Activity activity, GameReview review, GameReviewPresenter reviewPresenter) {
        super(activity);
        mReview = review;
        mReviewPresenter = reviewPresenter;
        mLikePresenter = new ReviewLikePresenter();
    }

    @Override
    protected void onClickLike() {
        mLikePresenter.likeReview(mReview.getGameId());
    }

    @Override
    protected void onUnlikeConfirm() {
        mLikePresenter.unLikeReview(mReview.getGameId());
    }

    @Override
    protected void onClickSend(String content) {
        mReviewPresenter.sendReviewComment(mReview.getGameId(), content);
    }

    /**
     * ThreadMode.MAIN lets setLiked touch views whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReviewLikedEvent event) {
        setLiked(event.isLike);
    }

    @Override
    protected void onClickShare() {
        String url = String.format("http://web.app.example/game/%s/review", mReview.getGameId(), mReview.getId());
        new SharePopupWindow(mActivity, new ShareModel().setTitle(mReview.getTitle()).setContent(mReview.getSummary()).setIconUrl(mReview.getShareImage().getUrl()).setUrl(url)).show(mActivity);
    }
}

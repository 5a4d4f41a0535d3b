/*
 * Drives the bottom floating bar of the game template screen: tapping the comment label opens the
 * post-comment screen, and the download button is given the current game. bind must run before a
 * comment tap does anything, because the tap handler ignores taps while no game is set. show
 * slides the bar vertically by its own height in 500 ms, and setCommented swaps the label's text
 * and its left icon.
 */
package cn.peltevan.gacha.module.game.template.main;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.Game;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.base.ToLoginClickListener;
import cn.peltevan.gacha.module.game.detail.comment.postcomment.PostGameCommentActivity2;
import cn.peltevan.gacha.module.game.widget.GameDetailDownloadButton;

import com.peltevan.gulutool.statistics.Statistics;

public class BottomBarHolder {
    private View mFloatingBar;
    private Context mContext;
    private Game mGame;
    /**
     * Last requested visibility; it starts false, so the bar counts as hidden until show(true) is
     * first called.
     */
    private boolean isCurrentFloatingBarShow;

    @BindView(R.id.tv_comment)
    TextView mTvComment;
    @BindView(R.id.btn_download)
    GameDetailDownloadButton mBtnDownload;

    public BottomBarHolder(View floatingBar) {
        mFloatingBar = floatingBar;
        mContext = floatingBar.getContext();
        ButterKnife.bind(this, floatingBar);
        mTvComment.setOnClickListener(onCommentClick());
    }

    private ToLoginClickListener onCommentClick() {
        return new ToLoginClickListener() {
            @Override
            public void onClickWhenLoggedIn(View v) {
                // A tap that arrives before bind finds mGame null and does nothing.
                if (mGame != null) {
                    //统计点击评论
                    Statistics.clickGameTemplateBottomComment(mGame);
                    PostGameCommentActivity2.launch(mContext, mGame);
                    Statistics.onWirteCommentClick(mGame.getId());
                }
            }
        };
    }

    /**
     * game must be non-null; its commented flag decides which label state is shown.
     */
    public void bind(Game game) {
        mGame = game;
        setCommented(game.isCommentedByMe());
        mBtnDownload.setGame(game);
    }

    public void show(boolean doShow) {
        // Repeated calls with the same value start no new animation. This matters because the
        // activity's app bar listener calls this on every scroll step.
        if (isCurrentFloatingBarShow == doShow) return;

        if (doShow) {
            // Slides up from one bar height below its resting place. For example, a 120 px bar
            // moves from translationY 120 to 0.
            ObjectAnimator animIn = ObjectAnimator.ofFloat(mFloatingBar, "translationY", mFloatingBar.getHeight(), 0);
            animIn.setDuration(500);
            animIn.start();
        } else {
            ObjectAnimator animOut = ObjectAnimator.ofFloat(mFloatingBar, "translationY", 0, mFloatingBar.getHeight());
            animOut.setDuration(500);
            animOut.start();
        }
        isCurrentFloatingBarShow = doShow;
    }

    public void setCommented(boolean commented) {
        if (commented) {
            mTvComment.setText("己评价");
            // Clearing all four compound drawables removes the comment icon in the commented
            // state.
            mTvComment.setCompoundDrawables(null, null, null, null);
        } else {
            // setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to
            // its minimum size first. With empty bounds the icon would not show.
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.game_detail_comments);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvComment.setText("评价");
            mTvComment.setCompoundDrawables(drawable, null, null, null);
        }
    }

}

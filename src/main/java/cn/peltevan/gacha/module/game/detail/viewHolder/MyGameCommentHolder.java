/*
 * Fills the "my comment" panel inside a parent view that already holds its layout. The panel has
 * three status buttons that map to status codes 1, 2 and 3, a tip line, and the user's own comment
 * with its rating. bind picks the button states based on the game. A released game that is not
 * preregistrable gets all three buttons, with the current status highlighted. Any other game has
 * only the first button active. The fragment registers each instance on EventBus, and
 * onCommentResult rebinds when a GameComment for the same game is posted. Clicks send users who
 * are not logged in to the login screen, and otherwise open the comment editor or the comment
 * detail.
 */
package cn.peltevan.gacha.module.game.detail.viewHolder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peltevan.gulutool.statistics.Statistics;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.GameComment;
import cn.peltevan.common.ui.router.Router;
import cn.peltevan.common.util.Utils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.detail.comment.post.PostGameCommentActivity2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyGameCommentHolder {


    private Game mGame;
    private static final int LAYOUT = R.layout.layout_my_comment;

    @BindView(R.id.ll_my_comment)
    View mLlMyComment;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.tv_comment)
    TextView mTvComment;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_want_play)
    TextView mTvWantPlay;
    @BindView(R.id.tv_is_playing)
    TextView mTvIsPlaying;
    @BindView(R.id.tv_played_already)
    TextView mTvPlayedAlready;
    @BindView(R.id.layout_status_button)
    View mStatusButtonBar;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.ratingBar)
    RatingBar mRatingBar;

    /**
     * These three drawables and two colors are the looks that setBtnState applies for the three
     * ClickState values.
     */
    @BindDrawable(R.drawable.stroke_accent_corner_4dp)
    Drawable mBgClickable;
    @BindDrawable(R.drawable.solid_accent_corner_4dp)
    Drawable mBgClicked;
    @BindDrawable(R.drawable.solid_disable_corner_4dp)
    Drawable mBgUnClickable;
    @BindColor(R.color.gulu_colorAccent)
    int mColorAccent;
    @BindColor(R.color.text_level_3)
    int mColorUnclickable;


    private Context mContext;

    /**
     * Can be null when the user has no comment. It is passed as is to the editor and to the
     * comment detail.
     */
    private GameComment mComment;

    enum ClickState {
        clickAble,   //可点击状态
        selected,    //选中状态未点击
        unclickAble, //不可点击状态
    }

    public static MyGameCommentHolder init(ViewGroup parent) {
        return new MyGameCommentHolder(parent);
    }

    public MyGameCommentHolder(ViewGroup parent) {

        // Views are looked up under parent rather than inflated here, so parent must already
        // contain the panel's layout.
        ButterKnife.bind(this, parent);

        mContext = parent.getContext();
    }

    public void bind(GameComment comment,
                     Game game) {

        // The comment is stored before the null-game check, so a call with a null game still
        // replaces it.
        mComment = comment;
        if(game==null){
            return;
        }
        this.mGame = game;
        // Only a game that is available and not preregistrable gets all three status buttons.
        if(!this.mGame.isPreregistable() && this.mGame.isAvailable()){
            if(!this.mGame.isCommentedByMe()){
                mTvTip.setText(R.string.click_to_post_comment);
                mLlMyComment.setVisibility(View.GONE);
                resetAll();
            }else{
                mTvTip.setText(R.string.click_to_patch_comment);
                mLlMyComment.setVisibility(View.VISIBLE);
                // On this branch the game is marked as commented by me, so comment must not be
                // null. The fragment calls bind only after the fetch returns in that case.
                initBtnStatus(comment.getStatus());
                setComment(comment);
            }
        }else{
            // For an unreleased or preregistrable game, only the first status button can be used,
            // so the other two are disabled up front.
            setBtnState(mTvIsPlaying,ClickState.unclickAble);
            setBtnState(mTvPlayedAlready,ClickState.unclickAble);
            if(this.mGame.isCommentedByMe()){
                mTvTip.setText(R.string.click_to_patch_comment);
                setBtnState(mTvWantPlay,ClickState.selected);
                mLlMyComment.setVisibility(View.VISIBLE);
                setComment(comment);
            }else{
                setBtnState(mTvWantPlay,ClickState.clickAble);
                mTvTip.setText(R.string.click_to_post_comment);
                mLlMyComment.setVisibility(View.GONE);
            }
        }
    }

    private void setComment(GameComment comment) {
        String replyComment = comment.getContent();
        // A comment with empty content hides the card, even though a status button stays selected.
        if (TextUtils.isEmpty(replyComment)) {
            mLlMyComment.setVisibility(View.GONE);
        } else {
            mLlMyComment.setVisibility(View.VISIBLE);
            mTvComment.setText(replyComment);
            mTvState.setText(comment.getDisplayStatus());
            mTvTime.setText(comment.getDisplayPostedAt());
            //想玩
            if (comment.getStatus() == 1) {
                mLine.setVisibility(View.GONE);
                mRatingBar.setVisibility(View.GONE);
            } else {
                mLine.setVisibility(View.VISIBLE);
                mRatingBar.setVisibility(View.VISIBLE);
                mRatingBar.setRating(comment.getRating());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentResult(GameComment comment){
        // Comparing long values avoids a reference comparison of Long objects. mGame must already
        // be set by an earlier bind.
        if(comment.getGameId().longValue() == mGame.getId().longValue()){
            bind(comment,mGame);
        }
    }

    @OnClick({R.id.tv_want_play,
            R.id.ll_my_comment,
            R.id.tv_played_already,
            R.id.tv_is_playing})
    public void onClick(View view){

        // While logged out, every click leads to login and no editor or detail opens.
        if (!Utils.isLogin(mContext)) {
            Router.toLogin();
        } else{
            switch (view.getId()) {
                case R.id.tv_want_play:
                    // The codes 1, 2 and 3 passed here are the same status values that
                    // initBtnStatus highlights.
                    PostGameCommentActivity2.launch(mContext,1,mComment,mGame);
                    Statistics.onGameDetailWant(mGame.getId());
                    break;
                case R.id.ll_my_comment:
                    // This row is visible only when a comment with content was bound, so mComment
                    // holds that comment here.
                    Router.toGameCommentDetail(mComment,true);
                    break;
                case R.id.tv_is_playing:
                    PostGameCommentActivity2.launch(mContext,2,mComment,mGame);
                    Statistics.onGameDetailPlaying(mGame.getId());
                    break;
                case R.id.tv_played_already:
                    PostGameCommentActivity2.launch(mContext,3,mComment,mGame);
                    Statistics.onGameDetailPlayed(mGame.getId());
                    break;
                default:
                    break;
            }
        }
    }

    private void initBtnStatus(int status){
        resetAll();
        // Every button is reset first, so exactly one button is highlighted for statuses 1 to 3
        // and none for any other value.
        switch (status){
            case 1:
                setBtnState(mTvWantPlay,ClickState.selected);
                break;
            case 2:
                setBtnState(mTvIsPlaying,ClickState.selected);
                break;
            case 3:
                setBtnState(mTvPlayedAlready,ClickState.selected);
                break;
            default:
                break;
        }
    }

    private void resetAll(){
        setBtnState(mTvWantPlay,ClickState.clickAble);
        setBtnState(mTvIsPlaying,ClickState.clickAble);
        setBtnState(mTvPlayedAlready,ClickState.clickAble);
    }

    /**
     * The selected state stays enabled, so tapping the current status opens the editor again.
     */
    private void setBtnState(TextView btn,ClickState clickState){
        switch (clickState){
            case clickAble:
                btn.setTextColor(mColorAccent);
                btn.setBackground(mBgClickable);
                btn.setEnabled(true);
                break;
            case selected:
                btn.setTextColor(Color.WHITE);
                btn.setBackground(mBgClicked);
                btn.setEnabled(true);
                break;
            case unclickAble:
                btn.setTextColor(mColorUnclickable);
                btn.setBackground(mBgUnClickable);
                btn.setEnabled(false);
                break;
            default:
                break;
        }
    }
}

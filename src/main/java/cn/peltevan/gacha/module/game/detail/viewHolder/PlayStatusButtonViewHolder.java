/*
 * Drives three play-status buttons (want to play, playing, played), of which initBtnStatus marks
 * at most one as selected. bind stores the status and then takes one of two paths. If the game is
 * preregistrable or unavailable, it locks all three buttons; otherwise it styles them from the
 * status. A click changes the status, restyles all three buttons and notifies an optional
 * listener. All styling goes through setBtnState, and initBtnStatus resets every button to
 * clickable before selecting one.
 */
package cn.peltevan.gacha.module.game.detail.viewHolder;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.GameComment;
import cn.peltevan.gacha.R;

/**
 * 在玩状态通知按钮
 */
public class PlayStatusButtonViewHolder {
    @BindView(R.id.tv_want_play)
    TextView mTvWantPlay;
    @BindView(R.id.tv_is_playing)
    TextView mTvIsPlaying;
    @BindView(R.id.tv_played_already)
    TextView mTvPlayedAlready;


    @BindColor(R.color.gulu_accent)
    int mColorAccent;
    @BindColor(R.color.text_level_3)
    int mColorUnclickable;
    @BindDrawable(R.drawable.solid_accent_corner_4dp)
    Drawable mBgClicked;
    @BindDrawable(R.drawable.solid_disable_corner_4dp)
    Drawable mBgUnClickable;
    @BindDrawable(R.drawable.stroke_accent_corner_4dp)
    Drawable mBgClickable;

    private static final int LAYOUT = R.layout.layout_play_status_button;
    /**
     * Holds the id of the last clicked button, and starts at -1. A repeat click on the same button
     * returns early without restyling or notifying. bind never resets it.
     */
    private int mLastClickId = -1;
    // GameComment.WANT_PLAY, PLAYING or PLAYED
    private int mCurrPlayStatus = GameComment.PLAYING;
    /**
     * May stay null; onClick checks it before notifying.
     */
    private OnCheckChangeListener mListener;

    public PlayStatusButtonViewHolder(ViewGroup rootView) {
        ButterKnife.bind(this, rootView);
    }


    public void bind(Game game , int playStatus) {
        mCurrPlayStatus = playStatus;

        // Locked case: want-play is shown as selected and the other two as unclickable.
        // mCurrPlayStatus still keeps the passed status, which getSelectPlayStatus returns.
        if (game.isPreregistable() || !game.isAvailable()) {
            setBtnState(mTvIsPlaying, ClickState.unclickable);
            setBtnState(mTvPlayedAlready, ClickState.unclickable);
            setBtnState(mTvWantPlay, ClickState.selected);
            // Needed because the selected state leaves enabled untouched; without this call,
            // want-play would stay clickable in the locked case.
            mTvWantPlay.setEnabled(false);
        } else {
            initBtnStatus(playStatus);
        }
    }


    /**
     * Sets all three buttons to clickable, which also re-enables any button disabled earlier.
     */
    private void resetAll() {
        setBtnState(mTvWantPlay,ClickState.clickable);
        setBtnState(mTvIsPlaying,ClickState.clickable);
        setBtnState(mTvPlayedAlready,ClickState.clickable);
    }

    @OnClick({R.id.tv_is_playing, R.id.tv_played_already, R.id.tv_want_play})
    public void onClick(View view) {
        int id = view.getId();
        // mLastClickId starts at -1 and bind does not set it, so the first click on the button
        // that matches the bound status still restyles and notifies.
        if (mLastClickId == id) return;

        mLastClickId = id;
        switch (id) {
            case R.id.tv_is_playing:
                mCurrPlayStatus = GameComment.PLAYING;
                initBtnStatus(mCurrPlayStatus);
                break;
            case R.id.tv_played_already:
                mCurrPlayStatus = GameComment.PLAYED;
                initBtnStatus(mCurrPlayStatus);
                break;
            case R.id.tv_want_play:
                mCurrPlayStatus = GameComment.WANT_PLAY;
                initBtnStatus(mCurrPlayStatus);
                break;
        }

        // Runs after restyling and receives the new status, one of GameComment.WANT_PLAY, PLAYING
        // or PLAYED.
        if (mListener != null) mListener.onCheckChange(mCurrPlayStatus);

    }


    public void setOnCheckChangeListener(OnCheckChangeListener listener) {
        this.mListener = listener;
    }

    public int getSelectPlayStatus() {
        return mCurrPlayStatus;
    }

    /**
     * An unknown status falls to default and leaves all three buttons clickable with none
     * selected.
     */
    private void initBtnStatus(int currPlayStatus) {
        resetAll();
        switch (currPlayStatus) {
            case GameComment.WANT_PLAY:
                setBtnState(mTvWantPlay, ClickState.selected);
                break;
            case GameComment.PLAYING:
                setBtnState(mTvIsPlaying, ClickState.selected);
                break;
            case GameComment.PLAYED:
                setBtnState(mTvPlayedAlready, ClickState.selected);
                break;
            default:
                break;
        }
    }


    /**
     * 设置按钮状态
     */
    private void setBtnState(TextView btn, ClickState state) {
        // unclickable disables and clickable enables. selected leaves enabled untouched, so a
        // button disabled earlier stays disabled.
        switch (state) {
            case selected:
                btn.setTextColor(Color.WHITE);
                btn.setBackground(mBgClicked);
                break;
            case clickable:
                btn.setTextColor(mColorAccent);
                btn.setBackground(mBgClickable);
                btn.setEnabled(true);
                break;
            case unclickable:
                btn.setTextColor(mColorUnclickable);
                btn.setBackground(mBgUnClickable);
                btn.setEnabled(false);
                break;
        }
    }

    /**
     * Each state sets a text colour and a background. clickable also enables the button and
     * unclickable disables it.
     */
    enum ClickState {
        clickable,
        selected,
        unclickable
    }

    /**
     * Called with the newly chosen GameComment status after every click that changes the button.
     */
    public interface OnCheckChangeListener {
        void onCheckChange(int status);
    }
}

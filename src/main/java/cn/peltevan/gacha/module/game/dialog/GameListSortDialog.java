/*
 * A bottom sheet offers four sort options and passes integer sort codes: hot is 1, update 2, put
 * 3, score 4. Tapping an option resets every option to the level-1 text color and marks the tapped
 * one with the accent color. The sheet then dismisses, and the listener is told only when the code
 * differs from the one last reported. Cancel just dismisses.
 */
package cn.peltevan.gacha.module.game.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.gacha.R;

/**
 * 游戏列表排序筛选
 */

public class GameListSortDialog extends BottomSheetDialog {

    @BindView(R.id.tv_hot)
    TextView mTvHot;
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.tv_put)
    TextView mTvPut;
    @BindView(R.id.tv_update)
    TextView mTvUpdate;

    private OnSelectChangedListener mListener;
    /**
     * mCurrSort is the code of the last tapped option and mOriginSort is the code last reported.
     * Both start at 1, the hot code, so tapping hot first fires no callback.
     */
    private int mCurrSort = 1;
    private int mOriginSort = 1;
    private int mColorAccent;
    private int mColorLv1;

    public GameListSortDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_game_sort);
        ButterKnife.bind(this);

        // The two colors are resolved once here: accent marks the chosen option and level-1 marks
        // the rest.
        mColorAccent = ContextCompat.getColor(getContext(), R.color.gulu_accent);
        mColorLv1 = ContextCompat.getColor(getContext(), R.color.text_level_1);
    }

    @OnClick({R.id.tv_hot, R.id.tv_score, R.id.tv_put, R.id.tv_update, R.id.tv_cancel})
    public void onItemClicked(View view) {
        // Resetting first leaves exactly one option accented. Cancel skips the reset, so the
        // current highlight stays.
        if (view.getId() != R.id.tv_cancel) {
            resetColor();
        }

        switch (view.getId()) {
            case R.id.tv_hot:
                mTvHot.setTextColor(mColorAccent);
                mCurrSort = 1;
                break;
            case R.id.tv_score:
                mTvScore.setTextColor(mColorAccent);
                mCurrSort = 4;
                break;
            case R.id.tv_put:
                mTvPut.setTextColor(mColorAccent);
                mCurrSort = 3;
                break;
            case R.id.tv_update:
                mTvUpdate.setTextColor(mColorAccent);
                mCurrSort = 2;
                break;
        }

        // tv_cancel matches no case. Colors are left as they are and mCurrSort keeps its value, so no
        // callback follows.
        dismiss();
        // Example: with mOriginSort 1, tapping score sets mCurrSort to 4, so the code calls
        // onSortChanged(4) and stores 4. Tapping score again then reports nothing. With no
        // listener set, mOriginSort is not updated either. The dismiss call runs before the
        // callback.
        if (mListener != null && mCurrSort != mOriginSort) {
            mListener.onSortChanged(mCurrSort);
            mOriginSort = mCurrSort;
        }
    }

    /**
     * The listener may be null; then selections still recolor the options but are never reported.
     */
    public void setListener(OnSelectChangedListener listener) {
        mListener = listener;
    }

    private void resetColor() {
        mTvHot.setTextColor(mColorLv1);
        mTvScore.setTextColor(mColorLv1);
        mTvPut.setTextColor(mColorLv1);
        mTvUpdate.setTextColor(mColorLv1);
    }

    /**
     * Receives one of the sort codes 1 to 4 chosen in onItemClicked.
     */
    public interface OnSelectChangedListener {
        void onSortChanged(int sort);
    }
}

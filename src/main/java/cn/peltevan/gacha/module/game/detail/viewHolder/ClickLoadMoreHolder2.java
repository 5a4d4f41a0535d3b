/*
 * Drives a load-more footer on an existing view rather than as a list item. It uses the same
 * three-state flow: a tap in clickToLoad moves to loading and then calls OnLoadingListener, and
 * taps in loading or noMore do nothing. The caller must finish each request with showClickLoad,
 * showNoMore or setState, otherwise the footer stays in loading. Its noMore text differs from
 * ClickLoadMoreHolder's.
 */
package cn.peltevan.gacha.module.game.detail.viewHolder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.gacha.R;

public class ClickLoadMoreHolder2 implements View.OnClickListener {

    @BindView(R.id.tv_click_load)
    TextView mTvClickLoad;
    @BindView(R.id.pb_load)
    ProgressBar mPbLoad;

    private OnLoadingListener mListener;
    private ClickLoadMoreHolder2.LoadState mCurrState = ClickLoadMoreHolder2.LoadState.clickToLoad;

    private Context mContext;
    private int mColorLv3;
    private int mColorAccent;
    private static final int LAYOUT = R.layout.foot_click_load_more;
    private View mView;


    public enum LoadState {
        loading, noMore, clickToLoad
    }

    public interface OnLoadingListener {
        /**
         * 点击加载更多回调
         */
        void onLoadingMore();
    }

    public ClickLoadMoreHolder2(View view) {
        // Binding runs first because setState writes to mTvClickLoad and mPbLoad, which are null
        // until ButterKnife fills them.
        ButterKnife.bind(this, view);
        mView = view;
        mContext = view.getContext();
        mColorAccent = ContextCompat.getColor(mContext, R.color.gulu_accent);
        mColorLv3 = ContextCompat.getColor(mContext, R.color.text_level_3);
        // The whole passed view takes taps, not just the text.
        view.setOnClickListener(this);
    }

    public void setState(LoadState state) {
        // Null is rejected, so mCurrState, which starts as clickToLoad, can never become null.
        if (state == null) return;
        mCurrState = state;
        switch (mCurrState) {
            case loading: {
                mPbLoad.setVisibility(View.VISIBLE);
                mTvClickLoad.setText("加载中...");
                mTvClickLoad.setTextColor(mColorAccent);
                break;
            }
            case noMore: {
                mPbLoad.setVisibility(View.GONE);
                mTvClickLoad.setTextColor(mColorLv3);
                mTvClickLoad.setText("已加载全部");
                break;
            }
            case clickToLoad: {
                mPbLoad.setVisibility(View.GONE);
                mTvClickLoad.setText("点击加载更多");
                mTvClickLoad.setTextColor(mColorAccent);
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (mCurrState == null) return;
        switch (mCurrState) {
            case clickToLoad: {
                // Setting loading before calling the listener ignores repeated taps and lets a
                // synchronous listener replace the state.
                setState(ClickLoadMoreHolder2.LoadState.loading);
                if (mListener != null) {
                    mListener.onLoadingMore();
                }
                break;
            }
            default: {
            }
        }
    }

    public void setOnLoadingListener(OnLoadingListener listener) {
        mListener = listener;
    }

    /**
     * hide and show only toggle between GONE and VISIBLE and leave mCurrState unchanged.
     */
    public void hide() {
        if (mView != null) {
            mView.setVisibility(View.GONE);
        }
    }

    public void show() {
        if (mView != null) {
            mView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shortcuts for the two states a caller sets once a request completes.
     */
    public void showNoMore() {
        setState(ClickLoadMoreHolder2.LoadState.noMore);
    }

    public void showClickLoad() {
        setState(ClickLoadMoreHolder2.LoadState.clickToLoad);
    }
}

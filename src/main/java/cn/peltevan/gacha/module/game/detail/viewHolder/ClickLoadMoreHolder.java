/*
 * Shows a list footer that asks for the next page on a tap and then shows progress. A tap is acted
 * on only in the clickToLoad state. It switches to loading and then calls the registered
 * OnLoadingListener. Taps in loading or noMore are ignored. The caller must end each request with
 * setState(clickToLoad) or setState(noMore), or the footer stays in loading and stops reacting.
 */
package cn.peltevan.gacha.module.game.detail.viewHolder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.base.LayoutViewHolder;

public class ClickLoadMoreHolder extends LayoutViewHolder implements View.OnClickListener {

    @BindView(R.id.tv_click_load)
    TextView mTvClickLoad;
    @BindView(R.id.pb_load)
    ProgressBar mPbLoad;

    private OnLoadingListener mListener;
    /**
     * Starts as clickToLoad, but the views keep the layout's own look until setState is first
     * called.
     */
    private ClickLoadMoreHolder.LoadState mCurrState = ClickLoadMoreHolder.LoadState.clickToLoad;

    private Context mContext;
    private int mColorLv3;
    private int mColorAccent;

    public enum LoadState {
        loading, noMore, clickToLoad
    }

    public interface OnLoadingListener {
        /**
         * 点击加载更多回调
         */
        void onLoadingMore();
    }

    /**
     * The whole row takes taps, and both colors are read once here so setState only swaps cached
     * ints.
     */
    public ClickLoadMoreHolder(ViewGroup parent) {
        super(parent, R.layout.foot_click_load_more);
        itemView.setOnClickListener(this);
        mContext = itemView.getContext();
        mColorLv3 = ContextCompat.getColor(mContext, R.color.text_level_3);
        mColorAccent = ContextCompat.getColor(mContext, R.color.gulu_accent);
    }

    public void setState(LoadState state) {
        // A null state is ignored, so the stored state and the views stay as they were.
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
                mTvClickLoad.setText("到底了");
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
                // The state changes before the listener runs. This blocks repeated taps during the
                // request, and a listener that calls setState synchronously overrides loading.
                setState(ClickLoadMoreHolder.LoadState.loading);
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
     * GONE removes the row from layout but keeps mCurrState, so show brings it back in the same
     * state.
     */
    public void hide() {
        if (itemView!=null){
            itemView.setVisibility(View.GONE);
        }
    }

    public void show() {
        if (itemView!=null){
            itemView.setVisibility(View.VISIBLE);
        }
    }
}

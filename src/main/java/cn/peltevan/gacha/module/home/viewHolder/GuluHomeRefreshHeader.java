/*
 * Custom pull-to-refresh header for SmartRefreshLayout, built from an inflated layout of three
 * images: a pull-down image that rotates as the user drags, a GIF shown once the drag passes the
 * release distance, and a frame animation shown while refreshing. onPullingDown places and rotates
 * the pull-down image from the drag offset. onStateChanged picks which image is visible for each
 * refresh state. onStartAnimator and onFinish start and stop the frame animation.
 * mPullDownViewHeight is read once in initView and sets the offset thresholds used during the
 * drag.
 */
package cn.peltevan.gacha.module.home.viewHolder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.peltevan.gacha.R;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import pl.droidsonroids.gif.GifImageView;

/**
 * 实现了RefreshHeader接口的类才能被RefreshLayout识别
 * RefreshHeader的实现类必须是一个ViewGroup（LinearLayout）
 */
public class GuluHomeRefreshHeader extends LinearLayout implements RefreshHeader {

    public ImageView mPullDownView;
    public ImageView mRefreshingView;
    public GifImageView mChangeToReleaseView;
    /**
     * Pixel height of the decoded pull-down bitmap. Half of it and all of it are the two offset
     * thresholds in onPullingDown.
     */
    private int mPullDownViewHeight = 0;
    /**
     * Frame animation taken from mRefreshingView's drawable. The cast in initView works only if
     * that resource is an animation-list.
     */
    public AnimationDrawable mRefreshingAd;

    /**
     * Each constructor calls initView after super, so the child views exist before the refresh
     * layout calls any callback.
     */
    public GuluHomeRefreshHeader(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public GuluHomeRefreshHeader(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GuluHomeRefreshHeader(@NonNull Context context, @NonNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 初始一些View等
     */
    private void initView(Context context) {
        setGravity(Gravity.CENTER);
        View refreshHeaderView = View.inflate(context, R.layout.gulu_homepage_refresh_list_header, null);
        mPullDownView = (ImageView) refreshHeaderView.findViewById(R.id.iv_pull_down);
        mRefreshingView = (ImageView) refreshHeaderView.findViewById(R.id.iv_release_refreshing);
        mChangeToReleaseView = (GifImageView) refreshHeaderView.findViewById(R.id.iv_change_to_release);

        // The bitmap is decoded only to read its height, which by default is scaled to the screen
        // density.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bga_home_refresh_gl_pull_down);
        mPullDownViewHeight = bitmap.getHeight();

        mRefreshingView.setImageResource(R.drawable.home_refresh_gl_refreshing);
        mRefreshingAd = (AnimationDrawable) mRefreshingView.getDrawable();

        // The inflated layout fills this header, which centers its content because of the gravity
        // set above.
        addView(refreshHeaderView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mChangeToReleaseView.setVisibility(View.VISIBLE);
    }


    @Override
    public void onPullingDown(float percent, int offset, int headHeight, int extendHeight) {

        // Middle band: the offset is above half the image height and at most its full height. With
        // a height of 100, an offset of 60 gives rotate (60 - 50) / 100 = 0.1, or 36 degrees. An
        // offset of 100 gives 0.5, or 180 degrees. The Y position moves up as the offset grows.
        if (offset > mPullDownViewHeight / 2 && offset <= mPullDownViewHeight) {

            mPullDownView.setVisibility(View.VISIBLE);
            mPullDownView.setY(headHeight - mPullDownViewHeight/2 - offset);
            ViewCompat.setPivotY(mPullDownView, mPullDownView.getHeight() / 2);
            ViewCompat.setPivotX(mPullDownView, mPullDownView.getWidth() / 2);
            float rotate = (float) (offset - mPullDownViewHeight / 2) / mPullDownViewHeight;
            ViewCompat.setRotation(mPullDownView, rotate * 360);
            mChangeToReleaseView.setVisibility(View.INVISIBLE);
        } else if (offset > mPullDownViewHeight) {
            mPullDownView.setVisibility(View.INVISIBLE);
            mChangeToReleaseView.setVisibility(View.VISIBLE);
        } else {
            mPullDownView.setRotation(0);
            mPullDownView.setY(headHeight - mPullDownViewHeight);
            mPullDownView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReleasing(float percent, int offset, int headHeight, int extendHeight) {

    }

    @Override
    @NonNull
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move together with the content as the list is pulled.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int extendHeight) {

        // Starts the refreshing frame animation, which onStateChanged has made visible for the
        // Refreshing state.
        mRefreshingAd.start();
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {

        mRefreshingAd.stop();
        mPullDownView.setVisibility(View.INVISIBLE);
        mChangeToReleaseView.setVisibility(View.GONE);
        // 50 is handed back to the refresh layout as the finish duration.
        return 50;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // None and PullDownToRefresh share one layout. ReleaseToRefresh only shows the GIF and
        // leaves the other two as onPullingDown set them. Any other state changes nothing.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                mPullDownView.setVisibility(View.VISIBLE);
                mRefreshingView.setVisibility(View.GONE);
                mChangeToReleaseView.setVisibility(View.GONE);
                break;
            case Refreshing:
                mRefreshingView.setVisibility(View.VISIBLE);
                mPullDownView.setVisibility(View.GONE);
                mChangeToReleaseView.setVisibility(View.GONE);
                break;
            case ReleaseToRefresh:
                mChangeToReleaseView.setVisibility(View.VISIBLE);
                break;
        }
    }


}

/*
 * Builds a grid cell from the item_self_grid layout: a text label with an optional drawable above
 * it, and a dot view that starts hidden. The styled attributes are read first because the view
 * setup uses them. After that, callers change the label, set the dot's count text and toggle the
 * dot separately.
 */
package cn.peltevan.gacha.module.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.peltevan.gacha.R;

/**
 * *1. 文字
 * *2. 图片
 * *3. 红点
 * <p/>
 */

public class GridItemView extends FrameLayout {

    private Drawable mDrawable;

    private String mText;

    private int mDrawablePadding;

    private TextView mTvText;
    private TextView mTvDot;
    /**
     * When false, initView shrinks the dot to a 9 dp square.
     */
    private boolean mRedDotHasText;

    public GridItemView(@NonNull Context context) {
        this(context, null);
    }

    public GridItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridItemView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initAttr must run before initView, which reads the fields that initAttr fills.
        initAttr(context, attrs);
        initView(context);
    }

    private void initAttr(@NonNull Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GridItemView);
        mDrawable = typedArray.getDrawable(1);
        mText = typedArray.getString(3);
        mDrawablePadding = typedArray.getDimensionPixelSize(0, 0);
        mRedDotHasText = typedArray.getBoolean(2, false);

        typedArray.recycle();
    }

    private void initView(@NonNull Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_self_grid, this, true);
        mTvText = (TextView) view.findViewById(R.id.tv);
        mTvDot = (TextView) view.findViewById(R.id.tv_dot);

        mTvText.setText(mText);

        if (mDrawable != null) {
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; without this the drawable would have zero-size bounds.
            mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
            mTvText.setCompoundDrawables(null, mDrawable, null, null);

            mTvText.setCompoundDrawablePadding(mDrawablePadding);
        }
        mTvDot.setVisibility(GONE);
        if (!mRedDotHasText) {     //没有文字要设置红点圆
            ViewGroup.LayoutParams lp = mTvDot.getLayoutParams();
            lp.width = dp2px(9);
            lp.height = dp2px(9);
            mTvDot.setLayoutParams(lp);
        }
    }

    public void setText(String text) {
        mTvText.setText(text);
    }

    public void setText(@StringRes int stringId) {
        mTvText.setText(stringId);
    }

    /**
     * Counts above 99 show as "99+": 150 gives "99+" and 42 gives "42". Only the text changes, and
     * showRedDot controls visibility.
     */
    public void setTipCount(long count) {
        if (count > 99) {
            mTvDot.setText(99 + "+");
        } else {
            mTvDot.setText(count + "");
        }
    }

    public void showRedDot(boolean visiable) {
        mTvDot.setVisibility(visiable ? View.VISIBLE : GONE);
    }

    /**
     * Rounds half away from zero. At density 1.5, 9 dp gives 13.5 + 0.5 = 14 px, and -9 dp gives
     * -13.5 - 0.5 = -14 px after the int cast truncates.
     */
    private int dp2px(float dip) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dip * scale  + 0.5f * ((dip>=0)?1:-1));
    }
}

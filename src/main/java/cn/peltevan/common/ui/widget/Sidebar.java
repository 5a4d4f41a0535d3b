/*
 * Vertical index strip that draws a list of strings top to bottom and maps touches and external
 * calls to a selected row. Each row is one text height plus extra spacing. The view's height comes
 * only from the number of strings, so setTexts triggers a new layout. Selection changes go to
 * OnSelectChangedListener with the new and previous positions, and every touch event also goes to
 * OnTouchListener. getSelectMidY gives the vertical center of the selected row.
 */
package cn.peltevan.common.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.peltevan.common.R;

import java.util.List;

public class Sidebar extends View {
    private static final String TAG = "Sidebar";
    // 普通状态下字体颜色
    private int mColorNormal;
    // 选中状态下字体颜色
    private int mColorSelect;
    // 字体尺寸
    private float mTextSize;
    // 文本高度
    private float mTextHeight;
    // 文本宽度
    private float mTextWidth;
    // 文本内空的额外间距
    private float mSpacingExtra;
    // 画笔
    private Paint mPaint;
    /**
     * The shared left x used in fixed-width mode, centering a glyph as wide as '#'; it is set in
     * onMeasure.
     */
    private float mX;
    private float mNormalHeight;
    /**
     * The touch boundary of the first row is text height plus half the spacing, so boundaries
     * between rows fall midway through the gaps.
     */
    private float mFirstHeight;
    // 是否固定宽度
    private boolean mHasFixedWidth;
    private String[] mTexts;
    // 当前选中的位置
    private int mCurrSelectPos = -1;
    private int mLastSelectPosition = -1;

    private OnSelectChangedListener mOnSelectChangedListener;
    private OnTouchListener mOnTouchListener;


    public Sidebar(Context context) {
        this(context, null);
    }

    public Sidebar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Sidebar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        init();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.Sidebar);
        mHasFixedWidth = a.getBoolean(R.styleable.Sidebar_hasFixedWidth, false);

        mColorNormal = a.getColor(R.styleable.Sidebar_colorNormal, Color.parseColor("#666666"));
        mColorSelect = a.getColor(R.styleable.Sidebar_colorSelect, ContextCompat.getColor(context, R.color.gulu_colorAccent));

        mTextSize = a.getDimension(R.styleable.Sidebar_textSize2, sp2px(15));
        mSpacingExtra = a.getDimension(R.styleable.Sidebar_spacingExtra, 0);

        a.recycle();
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        mPaint.setColor(mColorNormal);
        mPaint.setTextSize(mTextSize);

        // The full line height from ascent to descent, used as each row's text height.
        mTextHeight = mPaint.descent() - mPaint.ascent();
        // In fixed-width mode the width of '#' is taken as the width of every entry.
        mTextWidth = mPaint.measureText("#");

        mFirstHeight = mTextHeight + mSpacingExtra / 2;
        mNormalHeight = mTextHeight + mSpacingExtra;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int totalH = 0;
        if (mTexts != null) {
            // With 27 entries, 20 px text height and 4 px spacing, the height is 27 × 24 = 648 px;
            // with no texts it is 0.
            totalH = (int) (mTextHeight * mTexts.length + mSpacingExtra * mTexts.length);
        }

        setMeasuredDimension(getMeasuredWidth(), totalH);

        // The width just measured is used, since getWidth() is still the size from the previous layout pass.
        mX = (getMeasuredWidth() - mTextWidth) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTexts == null) {
            return;
        }

        // In fixed-width mode every entry is drawn from the same x; otherwise each entry is
        // centered by its own measured width.
        if (mHasFixedWidth) {

            for (int i = 0; i < mTexts.length; i++) {
                mPaint.setColor(i == mCurrSelectPos ? mColorSelect : mColorNormal);
                // y is the baseline passed to drawText; row i starts at i × (text height +
                // spacing).
                float y = i * (mTextHeight + mSpacingExtra) + mTextHeight;
                canvas.drawText(mTexts[i], mX, y, mPaint);
            }
        } else {
            for (int i = 0; i < mTexts.length; i++) {
                mPaint.setColor(i == mCurrSelectPos ? mColorSelect : mColorNormal);

                float x = (getWidth() - mPaint.measureText(mTexts[i])) / 2;
                float y = i * (mTextHeight + mSpacingExtra) + mTextHeight;
                canvas.drawText(mTexts[i], x, y, mPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int currPos;
        float y = event.getY();

        // With text height 20 and spacing 4, the first boundary is 22 and the pitch is 24: y = 10
        // gives row 0, y = 30 gives (30 − 22) / 24 + 1 = 1, and y = 50 gives 2. Any y above the
        // view also gives 0.
        if (y < mFirstHeight) {
            currPos = 0;
        } else {
            currPos = (int) ((y - mFirstHeight) / mNormalHeight + 1);
        }

        // Touches below the last row leave the selection unchanged, but they still reach the touch
        // listener.
        if (currPos >= 0 && currPos < mTexts.length) {

            mLastSelectPosition = mCurrSelectPos;
            mCurrSelectPos = currPos;
            String currSelectText = mTexts[currPos];

            String lastSelectText = null;
            if (mLastSelectPosition != -1) {
                lastSelectText = mTexts[mLastSelectPosition];
            }

            // The redraw and the listener fire only when the row actually changes, and
            // touch-driven changes always pass true for needMoveRv.
            if (currPos != mLastSelectPosition) {
                invalidate();
                if (mOnSelectChangedListener != null) {
                    mOnSelectChangedListener.onSelectChanged(currPos, currSelectText, mLastSelectPosition, lastSelectText, true);
                }
            }
            mLastSelectPosition = currPos;
        }

        if (mOnTouchListener != null) {
            mOnTouchListener.onTouch(event.getAction(), mCurrSelectPos, mCurrSelectPos != -1 ? mTexts[mCurrSelectPos] : null);
        }

        // Consuming every event keeps the rest of the gesture, such as moves and the final up,
        // coming to this view.
        return true;
    }


    /**
     * 设置字母列表
     *
     * @param texts
     */
    public void setTexts(String[] texts) {
        mTexts = texts;
        // The height depends on the entry count, so a new layout pass is needed, not just a
        // redraw.
        requestLayout();
    }

    public void setTexts(List<String> strings) {
        String[] texts = strings.toArray(new String[0]);
        setTexts(texts);
    }

    /**
     * 外部设置选中的位置
     */
    public void setSelectPosition(int position, boolean needMoveRv) {
        // Out-of-range positions are clamped, so -5 selects 0 and a value past the end selects the
        // last entry.
        if (position < 0) {
            position = 0;
        }
        if (position > mTexts.length - 1) {
            position = mTexts.length - 1;
        }

        if (mCurrSelectPos == position) {
            return;
        }

        mLastSelectPosition = mCurrSelectPos;
        mCurrSelectPos = position;

        String lastText = null;
        if (mLastSelectPosition >= 0 && mLastSelectPosition < mTexts.length) {
            lastText = mTexts[mLastSelectPosition];
        }

        if (mOnSelectChangedListener != null) {
            // Here needMoveRv comes from the caller, while touches always pass true.
            mOnSelectChangedListener.onSelectChanged(mCurrSelectPos, mTexts[mCurrSelectPos], mLastSelectPosition, lastText, needMoveRv);
        }

        invalidate();
    }


    public int sp2px(float spValue) {
        final float fontScale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }


    public interface OnSelectChangedListener {
        void onSelectChanged(int position, String text, int lastPosition, String lastText, boolean needMoveRv);
    }

    public void setOnSelectChangedListener(OnSelectChangedListener onSelectChangedListener) {
        mOnSelectChangedListener = onSelectChangedListener;
    }

    public interface OnTouchListener {
        void onTouch(int action, int currPos, String currText);
    }

    public void setOnTouchListener(OnTouchListener onTouchListener) {
        mOnTouchListener = onTouchListener;
    }

    public float getSelectMidY() {
        float y;

        if (mCurrSelectPos == 0) {
            // Row 0 uses the middle of its text height rather than the middle of its touch band.
            y = mTextHeight / 2;
        } else if (mCurrSelectPos == mTexts.length) {
            y = getHeight() - mTextHeight / 2;
        } else {
            // This is the midpoint of the row's touch band: with first height 22 and pitch 24, row
            // 2 gives 22 + 48 − 12 = 58, halfway between boundaries 46 and 70.
            y = mFirstHeight + mNormalHeight * mCurrSelectPos - mNormalHeight / 2;
        }

        return y;
    }

    public float getSelectMidYOnScreen() {
        float yOnScreen = getSelectMidY() + getTop();
        return yOnScreen;
    }
}

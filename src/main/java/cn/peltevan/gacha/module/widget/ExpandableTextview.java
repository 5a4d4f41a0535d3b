/*
 * Shows a block of text clipped to a set number of lines, with a label view below it that appears
 * only when the text runs longer. Tapping either view animates the text's height between the
 * clipped and the full size. Styled attributes fix the colors, sizes and line limit once at
 * construction. setText must then be called to measure the text, decide on clipping and install
 * the content click handler.
 */
package cn.peltevan.gacha.module.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;

public class ExpandableTextview extends LinearLayout {
    TextView tvAllSign;
    TextView tvContent;
    private int color;
    private int signColor;
    private float textSize;
    private float textSignSize;
    /**
     * Number of lines shown while collapsed, read from the styled attributes with a default of 2.
     */
    private int maxLine;
    /**
     * True while the text is at, or animating toward, its full height; flipped at the start of
     * each toggle and reset to false by setText.
     */
    private boolean toExpand;

    public ExpandableTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attributeSet) {
        setOrientation(VERTICAL);
        tvContent = new TextView(getContext());
        addView(tvContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        tvAllSign = new TextView(getContext());
        tvAllSign.setText("全文");
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(tvAllSign, llp);

        // Attributes are read by index into the ExpandableTextview styleable. The size defaults of
        // 11 are already pixels and are applied with COMPLEX_UNIT_PX, so no further scaling
        // happens.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ExpandableTextview);

        color = typedArray.getColor(0, getResources().getColor(android.R.color.darker_gray));
        signColor = typedArray.getColor(3, getResources().getColor(android.R.color.darker_gray));
        textSize = typedArray.getDimensionPixelSize(5, 11);
        textSignSize = typedArray.getDimensionPixelSize(4, 11);
        LogUtil.d("----textSize is " + textSize + "  textSignSize is " + textSignSize);
        maxLine = typedArray.getInteger(1, 2);
        typedArray.recycle();

        tvAllSign.setTextColor(signColor);
        tvAllSign.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSignSize);
        tvContent.setTextColor(color);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        tvAllSign.setVisibility(GONE);
        tvAllSign.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                scrapExpandText();
            }
        });
    }


    public void setText(String content) {
        toExpand = false;
        // setHeight fixes both the minimum and the maximum height, so these two calls undo an
        // earlier clip and let the new text measure at its full height.
        tvContent.setMinHeight(0);
        tvContent.setMaxHeight(Integer.MAX_VALUE);
        tvContent.setText(content);
        // The line count is only known after layout, so the check is posted to run later. Example:
        // maxLine 2 and 5 lines of 30 px give a clipped height of 60 px and a visible label.
        tvContent.post(new Runnable() {
            @Override
            public void run() {
                int showCount = tvContent.getLineCount();
                tvAllSign.setVisibility(maxLine < showCount ? VISIBLE : GONE);
                if (showCount > maxLine) {
                    int singleHeight = tvContent.getLineHeight();
                    tvContent.setHeight(maxLine * singleHeight);
                }
            }
        });

        tvContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                final int canHeight = tvContent.getLineCount();
                // Only text longer than maxLine lines toggles.
                if (maxLine < canHeight) {
                    scrapExpandText();
                }
            }
        });
    }

    private void scrapExpandText() {
        // Heights are line count times line height. Example: maxLine 2, 5 lines and 30 px per line
        // expand from 60 to 150 px over one second, and collapse from 150 back to 60.
        toExpand = !toExpand;
        int singleHeight = tvContent.getLineHeight();
        final int canHeight = tvContent.getLineCount();
        int startHeight = 0;
        int endHeight = 0;

        if (toExpand) {
            startHeight = singleHeight * maxLine;
            endHeight = singleHeight * canHeight;
        } else {
            startHeight = singleHeight * canHeight;
            endHeight = singleHeight * maxLine;
        }

        ValueAnimator valueAnimator = ValueAnimator.ofInt(startHeight, endHeight);
        valueAnimator.setDuration(1000).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                tvContent.setHeight((Integer) animation.getAnimatedValue());
            }
        });
        // The label is hidden once the text is fully expanded and shown again after it collapses,
        // so it is visible only while the text is clipped.
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (toExpand) {
                    tvAllSign.setVisibility(GONE);
                } else {
                    tvAllSign.setVisibility(VISIBLE);
                }
            }
        });
        valueAnimator.start();
    }
}

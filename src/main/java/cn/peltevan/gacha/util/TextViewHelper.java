/*
 * Predicts how many lines a string needs and how tall it will be. It measures an unattached
 * TextView that copies the reference view's font padding, line spacing and text size, at the
 * screen width minus 18dp and 16dp margins.
 */
package cn.peltevan.gacha.util;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.peltevan.common.util.DisplayUtil;

public class TextViewHelper {
    /**
     * 判断文本多少行
     * @param tv 参考textview
     * @param text 原始文字
     * @return 行数，高度
     */
    public static int[] getLineCountAndHeight(TextView tv, String text) {
        TextView tempTv = new TextView(tv.getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin= DisplayUtil.dp2px(18f);
        layoutParams.rightMargin=DisplayUtil.dp2px(16f);
        tempTv.setLayoutParams(layoutParams);
        tempTv.setIncludeFontPadding(tv.getIncludeFontPadding());
        tempTv.setLineSpacing(tv.getLineSpacingExtra(), tv.getLineSpacingMultiplier());
        // Size is copied in pixels so that the reference view's scaled size is reproduced exactly.
        tempTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize());
        tempTv.setText(text);
        // The width is the screen width minus the margins; the height spec is 0 (UNSPECIFIED).
        int width = tv.getContext().getResources().getDisplayMetrics().widthPixels
                - layoutParams.leftMargin - layoutParams.rightMargin;
        tempTv.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), 0);
        tempTv.requestLayout();
        // Both values come from the measure pass; the array holds the line count, then the
        // measured height in pixels.
        int[] result = {tempTv.getLineCount(), tempTv.getMeasuredHeight()};
        return result;
    }
}

package cn.peltevan.gacha.util;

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
        // Measures a detached copy that has the reference view's spacing and size settings, so the
        // reference view itself is not laid out again.
        TextView tempTv = new TextView(tv.getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin= DisplayUtil.dp2px(18f);
        layoutParams.rightMargin=DisplayUtil.dp2px(16f);
        tempTv.setLayoutParams(layoutParams);
        tempTv.setIncludeFontPadding(tv.getIncludeFontPadding());
        tempTv.setLineSpacing(tv.getLineSpacingExtra(), tv.getLineSpacingMultiplier());
        tempTv.setTextSize(tv.getTextSize());
        // Both measure specs are 0 (UNSPECIFIED), so the copy's width is not constrained by any
        // parent.
        tempTv.measure(0, 0);
        tempTv.requestLayout();
        int[] result = {tempTv.getLineCount(), tempTv.getMeasuredHeight()};
        return result;
    }
}

package cn.peltevan.gacha.module.widget;

import android.content.Context;

/**
 * A gap of the given number of dp under each row, in the page's background grey.
 */
public class CommenDividerItemDecoration extends SimpleDividerDecoration {

    public CommenDividerItemDecoration(Context context, int dp) {
        super((int) (dp * context.getResources().getDisplayMetrics().density), 0xFFF2F2F2, 0, true);
    }
}

package cn.peltevan.gacha.module.widget;

import android.content.Context;

/**
 * A 1px line under each row, inset 16dp from both sides; without the last row's line when
 * asked (a list ending in a loading footer).
 */
public class SimpleDividerItemDecoration extends SimpleDividerDecoration {

    public SimpleDividerItemDecoration(Context context) {
        this(context, false);
    }

    public SimpleDividerItemDecoration(Context context, boolean skipLast) {
        super(1, 0xFFE5E5E5, (int) (16 * context.getResources().getDisplayMetrics().density), !skipLast);
    }
}

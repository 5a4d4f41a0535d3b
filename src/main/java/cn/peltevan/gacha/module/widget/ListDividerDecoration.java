package cn.peltevan.gacha.module.widget;

import android.content.Context;

/**
 * The 8dp grey band that separates the blocks of a feed.
 */
public class ListDividerDecoration extends CommenDividerItemDecoration {

    public ListDividerDecoration(Context context) {
        super(context, 8);
    }
}

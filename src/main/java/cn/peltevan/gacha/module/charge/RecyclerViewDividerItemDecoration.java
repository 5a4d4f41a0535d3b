package cn.peltevan.gacha.module.charge;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;

/**
 * The line between the cashier desk's channel rows; the support library draws it.
 */
public class RecyclerViewDividerItemDecoration extends DividerItemDecoration {

    public RecyclerViewDividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}

/*
 * Fallback view holder inflated from R.layout.no_layout, used for view types nothing else handles.
 */
package cn.peltevan.gacha.module.game.explore;

import android.view.ViewGroup;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;

public class ErrorViewHolderRelease extends MViewHolder {

    public ErrorViewHolderRelease(ViewGroup parent) {
        super(parent, R.layout.no_layout);
    }

    /**
     * Does nothing, so any item bound here is never shown.
     */
    @Override
    public void onBind(Object obj, int position) {

    }

}

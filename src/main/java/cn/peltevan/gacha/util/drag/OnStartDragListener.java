/*
 * Callback asking that a drag start for the given view holder.
 */
package cn.peltevan.gacha.util.drag;

import android.support.v7.widget.RecyclerView;

public interface OnStartDragListener {

    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}

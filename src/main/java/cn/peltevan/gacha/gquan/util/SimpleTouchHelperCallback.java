/*
 * Reorders the adapter's photo list by drag. A position counts as a photo only when it is below
 * the size of adapter.getData(). Anything after the photos, such as the add tile, gets no drag
 * directions and is refused as a drop target. Each accepted move swaps the two list entries and
 * notifies the adapter, so the list and the rows stay in step.
 */
package cn.peltevan.gacha.gquan.util;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import cn.peltevan.gacha.gquan.adapter.publish.PhotosAdaper;

import java.util.Collections;
import java.util.List;

/**
 * Lets the picked photos of a post be dragged into another order. The add tile after the photos
 * neither moves nor takes a photo's place.
 */
public class SimpleTouchHelperCallback extends ItemTouchHelper.SimpleCallback {

    private final PhotosAdaper adapter;

    public SimpleTouchHelperCallback(int dragDirs, int swipeDirs, PhotosAdaper adapter) {
        super(dragDirs, swipeDirs);
        this.adapter = adapter;
    }

    @Override
    public int getDragDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // A holder with no adapter position (-1) also fails isPhoto, so it cannot be dragged.
        return isPhoto(viewHolder.getAdapterPosition()) ? super.getDragDirs(recyclerView, viewHolder) : 0;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // With 3 photos, dragging 0 onto 1 is accepted, but a drop onto 3 (the add tile) returns
        // false and leaves the list as it is.
        if (!isPhoto(from) || !isPhoto(to)) {
            return false;
        }
        List<String> photos = adapter.getData();
        Collections.swap(photos, from, to);
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    private boolean isPhoto(int position) {
        return position >= 0 && position < adapter.getData().size();
    }
}

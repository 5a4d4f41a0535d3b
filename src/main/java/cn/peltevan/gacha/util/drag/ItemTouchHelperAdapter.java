/*
 * Callbacks an adapter implements to move or remove items by position.
 */
package cn.peltevan.gacha.util.drag;

public interface ItemTouchHelperAdapter {

    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}

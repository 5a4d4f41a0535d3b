/*
 * Callbacks for a view holder as a drag selects and releases it.
 */
package cn.peltevan.gacha.util.drag;

public interface ItemTouchHelperViewHolder {

    void onItemSelected();

    void onItemClear();
}

/*
 * Holds one sort-list row's view holder, with no accessor exposing it.
 */
package cn.peltevan.gacha.module.self.setting;

class ShowArrowEvent {
    private DiscoverySortAdapter.ViewHolder holder;

    public ShowArrowEvent(DiscoverySortAdapter.ViewHolder holder) {
        this.holder = holder;
    }

}

package cn.peltevan.gacha.gquan.util;

/**
 * Remembers which one of a row of items is selected, starting from the position it is made
 * with.
 */
public class ItemSelector {

    private int selected;

    public ItemSelector(int selected) {
        this.selected = selected;
    }
}

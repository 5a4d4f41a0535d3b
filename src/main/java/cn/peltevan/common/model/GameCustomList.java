/*
 * Titled custom list of items, matched to JSON keys by field name.
 */
package cn.peltevan.common.model;

import java.util.List;

public class GameCustomList {
    private String title;
    private List<GameCustomItem> items;

    public String getTitle() {
        return title;
    }

    public List<GameCustomItem> getItems() {
        return items;
    }
}

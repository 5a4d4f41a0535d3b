/*
 * Entry of a custom list with icon, title and link, matched to JSON keys by field name.
 */
package cn.peltevan.common.model;

public class GameCustomItem {
    private Media icon;
    private String title;
    private String link;

    public Media getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}

/*
 * Holds a string array of item ids, stored as given.
 */
package cn.peltevan.common.model;

public class ExploreItemIds{
    public String [] ids;

    public ExploreItemIds(String[] ids) {
        this.ids = ids;
    }
}

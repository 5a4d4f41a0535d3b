/*
 * Lets an item report and change its selection state, and exposes an id for it.
 */
package cn.peltevan.common.model;

public interface SelectAble {
    boolean isSelect();
    void setSelect(boolean isSelect);
    String getSelectId();
}

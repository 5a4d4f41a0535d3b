/*
 * Defines four video item kinds; valueOf lookups must use the exact spelling hotLIst.
 */
package cn.peltevan.common.model.Enum;

public enum VideoItemType {
    hotTitle,hotLIst,updateTitle,updateList
}

/*
 * Defines two paging modes as enum constants: cursor and paginator.
 */
package cn.peltevan.common.model.Enum;

public enum PageType {
    cursor,paginator;
}

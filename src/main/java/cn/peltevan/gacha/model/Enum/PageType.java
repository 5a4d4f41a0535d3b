/*
 * Declares the two constants cursor and paginator, named in lowercase.
 */
package cn.peltevan.gacha.model.Enum;

public enum  PageType {
    cursor,paginator;
}

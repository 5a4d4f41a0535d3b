/*
 * Declares the two constants asc and desc, named in lowercase.
 */
package cn.peltevan.gacha.model.Enum;

public enum  Order {
    asc,desc;
}

/*
 * Declares the two constants master and moderator, in that order.
 */
package cn.peltevan.gacha.model.Enum;

public enum  GquanRole {
    master,moderator;
}

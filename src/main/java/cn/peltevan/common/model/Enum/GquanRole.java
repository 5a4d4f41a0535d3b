/*
 * Defines two GquanRole values, master and moderator, in lowercase.
 */
package cn.peltevan.common.model.Enum;

public enum GquanRole {
    master,moderator;
}

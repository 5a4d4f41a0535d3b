/*
 * Defines three lowercase action values: accept, reject and ignore.
 */
package cn.peltevan.common.model.Enum;

public enum Action {
    accept,reject,ignore;
}

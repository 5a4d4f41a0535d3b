/*
 * Declares the three constants accept, reject and ignore.
 */
package cn.peltevan.gacha.model.Enum;

public enum  Action {
    accept,reject,ignore;
}

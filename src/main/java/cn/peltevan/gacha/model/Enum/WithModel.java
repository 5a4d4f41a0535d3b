/*
 * Declares eight lowercase constants, topic through forum, in ordinal order.
 */
package cn.peltevan.gacha.model.Enum;

public enum  WithModel {
    topic,comment,reply,author,game,gameReview,sender,forum;
}

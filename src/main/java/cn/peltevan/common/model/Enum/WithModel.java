/*
 * Defines eight related-entity kinds, topic through forum, as lowercase constants.
 */
package cn.peltevan.common.model.Enum;

public enum WithModel {
    topic,comment,reply,author,game,gameReview,sender,forum;
}

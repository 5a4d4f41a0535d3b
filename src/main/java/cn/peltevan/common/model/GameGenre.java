/*
 * Genre entry holding only the inherited id and name; Game keeps a list of these.
 */
package cn.peltevan.common.model;

import cn.peltevan.common.model.base.IdNameModel;

public class GameGenre extends IdNameModel {
}

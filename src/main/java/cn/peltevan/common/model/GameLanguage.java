/*
 * Language entry with only the id and name inherited from IdNameModel.
 */
package cn.peltevan.common.model;

import cn.peltevan.common.model.base.IdNameModel;

public class GameLanguage extends IdNameModel {
}

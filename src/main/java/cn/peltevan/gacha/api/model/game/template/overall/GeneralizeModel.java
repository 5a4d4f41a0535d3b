/*
 * Holds a link, text content and background media for one item.
 */
package cn.peltevan.gacha.api.model.game.template.overall;

import cn.peltevan.common.model.Media;

public class GeneralizeModel {
    public String link;
    public String content;
    public Media background;
}

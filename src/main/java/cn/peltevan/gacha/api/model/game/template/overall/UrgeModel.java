/*
 * Public urge tally and the viewer's had_urged flag, with no logic.
 */
package cn.peltevan.gacha.api.model.game.template.overall;

public class UrgeModel {
    public int count;
    public int had_urged;
}

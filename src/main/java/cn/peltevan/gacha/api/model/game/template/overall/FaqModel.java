/*
 * Bundles an urge counter with an up/down vote record.
 */
package cn.peltevan.gacha.api.model.game.template.overall;

public class FaqModel {
    public UrgeModel urge;
    public LikeModel vote;
}

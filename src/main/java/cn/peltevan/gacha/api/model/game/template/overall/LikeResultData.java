/*
 * Serializable wrapper that exposes a single vote record through a getter.
 */
package cn.peltevan.gacha.api.model.game.template.overall;

import java.io.Serializable;

public class LikeResultData implements Serializable {
    private LikeModel vote;

    public LikeModel getVote() {
        return vote;
    }
}

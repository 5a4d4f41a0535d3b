/*
 * Serializable vote counts with had_up and had_down flags exposed as booleans.
 */
package cn.peltevan.gacha.api.model.game.template.overall;

import java.io.Serializable;

public class LikeModel implements Serializable {
    public int down;
    public int had_down;
    public int had_up;
    public int up;

    /**
     * Only exactly 1 counts as voted; 0 or any other value reads as false.
     */
    public boolean isLike() {
        return had_up == 1;
    }

    public boolean isHate() {
        return had_down == 1;
    }
}

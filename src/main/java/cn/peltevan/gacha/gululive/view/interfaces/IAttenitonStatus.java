/*
 * A single callback that reports the new attention state as a boolean.
 */
package cn.peltevan.gacha.gululive.view.interfaces;

public interface IAttenitonStatus {
    void onAttentionChange(boolean isAttention);
}

/*
 * Callback fired once the super gift animation has ended.
 */
package cn.peltevan.gacha.gululive.view.interfaces;

public   interface ISuperGiftAnimListener {
    void onSuperGiftAnimEnd();
}

/*
 * Single callback, with no arguments, for a key-down event.
 */
package cn.peltevan.gacha.gululive.view.interfaces;

public interface OnKeyListener {
    void onKeyDown();
}

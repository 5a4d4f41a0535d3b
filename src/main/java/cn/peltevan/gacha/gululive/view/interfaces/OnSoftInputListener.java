/*
 * Takes a showKeyboard flag and returns a boolean chosen by the implementer.
 */
package cn.peltevan.gacha.gululive.view.interfaces;

public interface OnSoftInputListener {
    boolean setKeyboardExit(boolean showKeyboard);
}

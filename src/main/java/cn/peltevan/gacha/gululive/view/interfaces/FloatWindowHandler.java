/*
 * Floating-window callbacks: position updates as left and top, drag stop, and a message toggle.
 */
package cn.peltevan.gacha.gululive.view.interfaces;

public interface FloatWindowHandler {
    void onFloatWindowUpdate(int left, int top);
    void onDragStop();
    void onMsgToggleClick(boolean toOpen);
}

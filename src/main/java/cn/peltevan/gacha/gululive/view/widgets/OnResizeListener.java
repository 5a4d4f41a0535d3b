/*
 * Declares callbacks that report a view's new size and layout bounds.
 */
package cn.peltevan.gacha.gululive.view.widgets;

/**
 * 计算控件实际尺寸
 */

public interface OnResizeListener
{
    void OnResize(int w, int h, int oldw, int oldh);
    void OnLayout(boolean changed, int left, int top, int right, int bottom);
}

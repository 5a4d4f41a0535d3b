/*
 * Contract for a popup: a creation hook, layout id and view access, showing with or without
 * gravity, setting an item, and a white theme.
 */
package cn.peltevan.gacha.gululive.view.popup;

import android.view.View;

public interface I_PopWindow {
    void onCreate(View view);

    int getLayoutResId();

    View getLayoutView();

    void show(View parentView);

    void show(View parentView, int gravity);

    void setItem(Object singleItem, int childPosition);

    void setWhiteTheme(boolean mWhiteTheme);
}

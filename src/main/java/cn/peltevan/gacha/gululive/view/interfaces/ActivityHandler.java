/*
 * Two callbacks: a home click, and onMiscroClick carrying a boolean open flag.
 */
package cn.peltevan.gacha.gululive.view.interfaces;

public interface ActivityHandler {
    void onHomeClcik();
    void onMiscroClick(boolean open);
}

/*
 * Tick callbacks for play progress, with a separate call when a tick fails.
 */
package cn.peltevan.gacha.gululive.view.interfaces;

public interface IVideoPlayProgress extends MvpView {
    void onTick();
    void onTickError();
}

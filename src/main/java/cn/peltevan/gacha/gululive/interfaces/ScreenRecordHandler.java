/*
 * Screen-recording controls: prepare with a path, start, stop, release and mute.
 */
package cn.peltevan.gacha.gululive.interfaces;

public interface ScreenRecordHandler {
    void initEnv(String path);
    void startRecord();
    void stopRecord();
    void onDestroy();
    boolean mute(boolean switchOn);
}

/*
 * Controls for a room-based live stream: start, stop, mute, light, camera, beauty level and
 * lifecycle hooks.
 */
package cn.peltevan.gacha.gululive.interfaces;

public interface IStreamingFun {
    void initStream(String roomId);
    void startStream();
    void stopStream();
    boolean mute();
    boolean switchLight();
    void switchCamera();
    void onResume();
    void onPause();
    void onDestroy();
    void updateBeatyLevel(int progress);
}

/*
 * Callbacks a stream pusher uses to report bitrate, readiness and rejection.
 */
package cn.peltevan.gacha.gululive.interfaces;

public interface IStreamPushRateHandler {
    void onReciveBitrate(int rate);
    void onStreamReady();
    void onStreamReject();
}

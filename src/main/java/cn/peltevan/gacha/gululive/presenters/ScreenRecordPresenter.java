package cn.peltevan.gacha.gululive.presenters;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.peltevan.gacha.gululive.interfaces.IStreamPushRateHandler;

/**
 * Plain stand-in for the screen-recording streamer of the go-live screen. The real one records
 * the screen and microphone and pushes them through the Qiniu streaming SDK; the screen capture,
 * the microphone and that SDK are devices this host lacks. This one keeps the stream's state:
 * a publish address (given as "URL:" and the address) with a scheme and a host makes the stream
 * ready, any other is rejected, each told to the callback on the main thread; muting takes effect
 * only while it streams. Nothing is captured or sent.
 */
public class ScreenRecordPresenter {

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private IStreamPushRateHandler callback;
    private boolean streaming;
    private boolean muted;

    public ScreenRecordPresenter(Context context) {
        this.context = context;
    }

    public void setCallback(IStreamPushRateHandler callback) {
        this.callback = callback;
    }

    public void startStreaming(String url) {
        final boolean valid = QnStreamPresenter.publishAddress(url) != null;
        streaming = valid;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (valid) {
                    callback.onStreamReady();
                } else {
                    callback.onStreamReject();
                }
            }
        });
    }

    public void stopStreaming() {
        streaming = false;
    }

    /**
     * Returns whether the change took effect, which it does only while streaming.
     */
    public boolean mute(boolean mute) {
        if (!streaming) {
            return false;
        }
        muted = mute;
        return true;
    }

    public void release() {
        streaming = false;
        callback = null;
        mainHandler.removeCallbacksAndMessages(null);
    }
}

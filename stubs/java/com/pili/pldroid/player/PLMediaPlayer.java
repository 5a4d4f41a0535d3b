/* Stand-in for the Pili (Qiniu) player SDK (not served by any registry). The real player decodes streams; this
 * one is a plain device that takes the source, and reports prepared (or an error for no source), playing and
 * buffering to the listeners the app sets, on the main thread. */
package com.pili.pldroid.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

public class PLMediaPlayer {
    public static final int MEDIA_INFO_VIDEO_RENDERING_START = 3;
    public static final int ERROR_CODE_OPEN_FAILED = -2;

    public interface OnPreparedListener {
        void onPrepared(PLMediaPlayer plMediaPlayer, int prepareTime);
    }

    public interface OnInfoListener {
        boolean onInfo(PLMediaPlayer plMediaPlayer, int what, int extra);
    }

    public interface OnErrorListener {
        boolean onError(PLMediaPlayer plMediaPlayer, int errorCode);
    }

    public interface OnBufferingUpdateListener {
        void onBufferingUpdate(PLMediaPlayer plMediaPlayer, int percent);
    }

    public interface OnCompletionListener {
        void onCompletion(PLMediaPlayer plMediaPlayer);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String path;
    private boolean prepared, playing, startWhenPrepared;
    private long position;
    private OnPreparedListener onPreparedListener;
    private OnInfoListener onInfoListener;
    private OnErrorListener onErrorListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnCompletionListener onCompletionListener;

    public void setDataSource(String path) {
        this.path = path;
        prepared = playing = startWhenPrepared = false;
        position = 0;
    }

    public void prepareAsync() {
        final String source = path;
        final long begin = SystemClock.uptimeMillis();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.equals(source, path)) return;
                if (TextUtils.isEmpty(source)) {
                    if (onErrorListener != null) onErrorListener.onError(PLMediaPlayer.this, ERROR_CODE_OPEN_FAILED);
                    return;
                }
                prepared = true;
                if (onBufferingUpdateListener != null) onBufferingUpdateListener.onBufferingUpdate(PLMediaPlayer.this, 100);
                if (onPreparedListener != null)
                    onPreparedListener.onPrepared(PLMediaPlayer.this, (int) (SystemClock.uptimeMillis() - begin));
                if (startWhenPrepared) start();
            }
        });
    }

    public void start() {
        if (!prepared) {
            startWhenPrepared = true;
            return;
        }
        if (!playing) {
            playing = true;
            if (onInfoListener != null) onInfoListener.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
        }
    }

    public void pause() {
        playing = startWhenPrepared = false;
    }

    public void stop() {
        // Stopping while playing reports completion here; the real player reports completion only
        // when playback reaches the end.
        if (playing && onCompletionListener != null) onCompletionListener.onCompletion(this);
        setDataSource(null);
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getCurrentPosition() {
        // The position never advances during playback here; it only changes by seekTo and is reset
        // to zero by a new source.
        return position;
    }

    public void seekTo(long position) {
        this.position = position;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }
}

/* Stand-in for the Aliyun vod player SDK (not served by any registry). The real player fetches and decodes video;
 * this one is a plain device: it takes the source (a vid or a url), reports prepared and the first frame (or an
 * error for an empty source) on the main thread, and keeps state, position, quality, volume and brightness for
 * the calls that read them back. */
package com.aliyun.vodplayer.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceHolder;

public class AliyunVodPlayer implements IAliyunVodPlayer {
    public static final int ERROR_NO_SOURCE = 4003;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlayerState state = PlayerState.Idle;
    private String videoId;
    private String quality = "SD";
    private boolean circlePlay;
    private int position, volume = 50, screenBrightness = 50;
    private SurfaceHolder display;
    private OnPreparedListener onPreparedListener;
    private OnFirstFrameStartListener onFirstFrameStartListener;
    private OnErrorListener onErrorListener;
    private OnCompletionListener onCompletionListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnStoppedListener onStoppedListener;
    private OnChangeQualityListener onChangeQualityListener;
    private OnCircleStartListener onCircleStartListener;

    public AliyunVodPlayer(Context context) {
    }

    public void prepareAsync(AliyunVidSts vidSts) {
        prepare(vidSts.getVid());
    }

    public void prepareAsync(AliyunLocalSource localSource) {
        prepare(localSource.getSource());
    }

    private void prepare(final String source) {
        videoId = source;
        position = 0;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.equals(source, videoId)) return;
                if (TextUtils.isEmpty(source)) {
                    state = PlayerState.Error;
                    if (onErrorListener != null) onErrorListener.onError(ERROR_NO_SOURCE, 0, "no source");
                    return;
                }
                state = PlayerState.Prepared;
                if (onPreparedListener != null) onPreparedListener.onPrepared();
            }
        });
    }

    public void setDisplay(SurfaceHolder holder) {
        display = holder;
    }

    public void surfaceChanged() {
    }

    public void start() {
        if (state == PlayerState.Prepared || state == PlayerState.Paused) {
            boolean first = state == PlayerState.Prepared;
            state = PlayerState.Started;
            if (first && onFirstFrameStartListener != null) onFirstFrameStartListener.onFirstFrameStart();
        }
    }

    public void pause() {
        if (state == PlayerState.Started) state = PlayerState.Paused;
    }

    public void stop() {
        state = PlayerState.Stopped;
        position = 0;
        if (onStoppedListener != null) onStoppedListener.onStopped();
    }

    public void replay() {
        state = PlayerState.Replay;
        prepare(videoId);
    }

    /**
     * This stub only stores the position and calls the seek listener at once, on the caller's
     * thread; the real player seeks in the stream first.
     */
    public void seekTo(int msec) {
        position = msec;
        if (onSeekCompleteListener != null) onSeekCompleteListener.onSeekComplete();
    }

    /**
     * Only stored here: this stub never plays to the end, so it neither loops, as the real player
     * does, nor calls the completion or circle-start listener.
     */
    public void setCirclePlay(boolean circlePlay) {
        this.circlePlay = circlePlay;
    }

    public void changeQuality(String quality) {
        if (videoId == null) {
            if (onChangeQualityListener != null) onChangeQualityListener.onChangeQualityFail(ERROR_NO_SOURCE, "no source");
            return;
        }
        this.quality = quality;
        if (onChangeQualityListener != null) onChangeQualityListener.onChangeQualitySuccess(quality);
    }

    public long getCurrentPosition() {
        return position;
    }

    public long getDuration() {
        // Always 0 in this stub, so getMediaInfo reports 0 too; the real player gives the prepared
        // video's length.
        return 0;
    }

    /**
     * The speed is ignored here; the real player changes the playback rate.
     */
    public void setPlaySpeed(float speed) {
    }

    /** There is no decoded frame here, so no snapshot. */
    public Bitmap snapShot() {
        return null;
    }

    public PlayerState getPlayerState() {
        return state;
    }

    public void setRenderRotate(VideoRotate rotate) {
    }

    public void setPlayingCache(boolean enable, String saveDir, int maxDuration, long maxSize) {
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getVolume() {
        return volume;
    }

    public void setScreenBrightness(int screenBrightness) {
        this.screenBrightness = screenBrightness;
    }

    public int getScreenBrightness() {
        return screenBrightness;
    }

    public void setVideoScalingMode(VideoScalingMode mode) {
    }

    public AliyunMediaInfo getMediaInfo() {
        return new AliyunMediaInfo(videoId, getDuration());
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnFirstFrameStartListener(OnFirstFrameStartListener listener) {
        onFirstFrameStartListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    public void setOnStoppedListner(OnStoppedListener listener) {
        onStoppedListener = listener;
    }

    public void setOnChangeQualityListener(OnChangeQualityListener listener) {
        onChangeQualityListener = listener;
    }

    public void setOnCircleStartListener(OnCircleStartListener listener) {
        onCircleStartListener = listener;
    }
}

/* Stand-in for the gulu player library on ijkplayer (not served by any registry). The real view decodes video;
 * this one is a plain device: it takes the path, reports prepared and rendering start (or an IO error for an empty
 * path) to the listeners on the main thread, and keeps play, pause and seek state for its controller. */
package com.gaca.guluplayer.media;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class IjkVideoView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final IMediaPlayer mediaPlayer = new IMediaPlayer() {
    };
    private AndroidMediaController controller;
    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private IMediaPlayer.OnCompletionListener onCompletionListener;
    private IMediaPlayer.OnErrorListener onErrorListener;
    private IMediaPlayer.OnInfoListener onInfoListener;
    private String path;
    private boolean prepared, playing;
    private int position;

    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMediaController(AndroidMediaController controller) {
        this.controller = controller;
        controller.setVideoView(this);
    }

    /** The real view shows decoder statistics in it; there are none here. */
    public void setHudView(View hudView) {
    }

    public void setVideoPath(final String path) {
        this.path = path;
        prepared = playing = false;
        position = 0;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.equals(path, IjkVideoView.this.path)) return;
                if (TextUtils.isEmpty(path)) {
                    if (onErrorListener != null) onErrorListener.onError(mediaPlayer, IMediaPlayer.MEDIA_ERROR_IO, 0);
                    return;
                }
                prepared = true;
                if (onPreparedListener != null) onPreparedListener.onPrepared(mediaPlayer);
                start();
                if (onInfoListener != null)
                    onInfoListener.onInfo(mediaPlayer, IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
            }
        });
    }

    public void start() {
        if (prepared) playing = true;
    }

    public void pause() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seekTo(int msec) {
        position = msec;
    }

    public int getCurrentPosition() {
        return position;
    }

    public void release() {
        if (playing && onCompletionListener != null) onCompletionListener.onCompletion(mediaPlayer);
        path = null;
        prepared = playing = false;
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        onInfoListener = listener;
    }
}

/* Stand-in for the Pili (Qiniu) player SDK (not served by any registry): the view a stream plays in. It hands the
 * source and the controls to its PLMediaPlayer stand-in; a live stream has no length, so getDuration is 0. */
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;

public class PLVideoTextureView extends FrameLayout {
    private final PLMediaPlayer player = new PLMediaPlayer();
    private AVOptions options;
    private int displayAspectRatio;

    public PLVideoTextureView(Context context) {
        super(context);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The options are only kept in this stub; the Pili view applies them to its player.
     */
    public void setAVOptions(AVOptions options) {
        this.options = options;
    }

    /**
     * Only stored here; the Pili view scales the picture to the chosen ratio.
     */
    public void setDisplayAspectRatio(int ratio) {
        displayAspectRatio = ratio;
    }

    public void setVideoPath(String path) {
        player.setDataSource(path);
        player.prepareAsync();
    }

    public void start() {
        player.start();
    }

    public void pause() {
        player.pause();
    }

    public void stopPlayback() {
        player.stop();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public long getDuration() {
        return 0;
    }

    public void seekTo(long position) {
        player.seekTo(position);
    }

    public void setMirror(boolean mirror) {
        setScaleX(mirror ? -1f : 1f);
    }

    public void setOnPreparedListener(PLMediaPlayer.OnPreparedListener listener) {
        player.setOnPreparedListener(listener);
    }

    public void setOnInfoListener(PLMediaPlayer.OnInfoListener listener) {
        player.setOnInfoListener(listener);
    }

    public void setOnErrorListener(PLMediaPlayer.OnErrorListener listener) {
        player.setOnErrorListener(listener);
    }

    public void setOnBufferingUpdateListener(PLMediaPlayer.OnBufferingUpdateListener listener) {
        player.setOnBufferingUpdateListener(listener);
    }

    public void setOnCompletionListener(PLMediaPlayer.OnCompletionListener listener) {
        player.setOnCompletionListener(listener);
    }
}

/*
 * Wraps a Player and forwards each call to it. It also keeps the listener, so play can announce
 * onStart before the Player starts the source. onStart is sent only if setPlayerListener ran
 * before play.
 */
package com.peltevan.player.core;

import android.view.View;

import com.peltevan.player.listener.PlayerListener;
import com.peltevan.player.player.Player;

/**
 * A Player driven by url sources, as PlayerManager makes it: play a source, pause, start again, seek.
 */
public class VideoPlayer {
    private final Player player;
    private PlayerListener listener;

    public VideoPlayer(Player player) {
        this.player = player;
    }

    public void setPlayerListener(PlayerListener listener) {
        this.listener = listener;
        // Passed on to the Player as well, so the Player's own callbacks reach the same listener.
        player.setPlayerListener(listener);
    }

    public void play(Player.DataSource source) {
        if (listener != null) {
            // Sent before player.start, so the listener hears of the start before the Player
            // begins on the source.
            listener.onStart();
        }
        player.start(source);
    }

    public void start() {
        // Resumes whatever the Player already has; loading a new source goes through play.
        player.resume();
    }

    public void pause() {
        player.pause();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void seekTo(long position) {
        player.seekTo(position);
    }

    public long getCurrentPosition() {
        return player.getCurrentPos();
    }

    public long getDuration() {
        return player.getDuration();
    }

    public View getVideoView() {
        return player.getVideoView();
    }

    public void release() {
        player.release();
    }
}

package com.peltevan.player.listener;

/**
 * The callbacks of a VideoPlayer; each does nothing unless overridden. onStart comes when play is
 * asked for, onCompletion when the stream ends.
 */
public class PlayerListener extends SimplePlayerListener {

    public void onStart() {
    }

    public void onCompletion() {
    }

    @Override
    public void onComplete() {
        onCompletion();
    }
}

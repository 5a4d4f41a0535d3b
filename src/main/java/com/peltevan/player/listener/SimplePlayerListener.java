/*
 * A listener that does nothing on every PlayerListener callback, so callers can extend it and
 * override only the events they need.
 */
package com.peltevan.player.listener;

import com.peltevan.player.player.Player;

/**
 * PlayerListener默认实现
 */

public class SimplePlayerListener implements Player.PlayerListener {

    @Override
    public void onPrepared() {

    }

    @Override
    public void onBuffer() {

    }

    @Override
    public void onError(boolean isRetry, int errorCode) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onInfo(int type) {

    }
}

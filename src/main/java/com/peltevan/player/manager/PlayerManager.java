package com.peltevan.player.manager;

import android.view.View;

import com.peltevan.player.core.VideoPlayer;
import com.peltevan.player.factory.QinuPlayerFactory;

/**
 * Makes the VideoPlayer of a screen's Qiniu video view (fromSource as in PlayerFactory.PlayerConfig),
 * and lets it go.
 */
public class PlayerManager {
    private final QinuPlayerFactory factory = new QinuPlayerFactory();

    public VideoPlayer createPlayer(View videoView, int fromSource) {
        return new VideoPlayer(factory.generatePlayer(videoView, fromSource));
    }

    public void release() {
        factory.release();
    }
}

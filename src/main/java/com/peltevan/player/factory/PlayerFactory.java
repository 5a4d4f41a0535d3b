/*
 * A template for building players: generatePlayer calls createPlayer to wrap a view, then
 * preparePlayer to configure it for a source constant from PlayerConfig, and returns whatever
 * preparePlayer returns.
 */
package com.peltevan.player.factory;

import android.content.Context;
import android.view.View;

import com.peltevan.player.player.Player;

public  abstract class PlayerFactory {
    public static class PlayerConfig {

        public static final int PLAYER_QINIU = 0;
        public static final int PLAYER_TENCENT = 1;
        /**
         * This flag is static, so it is shared by every factory and must be set before
         * preparePlayer runs to affect decoding.
         */
        public static boolean isHard;

    }
    Context context;

    public PlayerFactory() {
    }

    public PlayerFactory(Context application) {
        this.context = application;
    }

    public Player generatePlayer(View videoView, int fromSource) {
        Player player = createPlayer(videoView);
        player = preparePlayer(player, fromSource);
        return player;
    }

    public abstract Player createPlayer(View videoView);

    public abstract Player preparePlayer(Player player, int fromSource);


}

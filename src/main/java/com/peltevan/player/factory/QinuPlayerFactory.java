/*
 * Builds a QiNiPlayer around a PLVideoTextureView. createPlayer wraps the view and keeps the
 * player in a field. preparePlayer then sets the decoding mode, a ten-second timeout and the
 * buffer limits, and picks an aspect-ratio mode from the source constant. release frees the kept
 * player.
 */
package com.peltevan.player.factory;

import android.view.View;

import com.peltevan.player.player.Player;
import com.peltevan.player.player.QiNiPlayer;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public class QinuPlayerFactory extends PlayerFactory {

    QiNiPlayer qiNiPlayer;


    private AVOptions options;


    @Override
    public Player createPlayer(View videoView) {

        qiNiPlayer = new QiNiPlayer((PLVideoTextureView) videoView);
        return qiNiPlayer;

    }

    @Override
    public Player preparePlayer(Player player, int fromSource) {
        // The cast assumes the player came from createPlayer, and the view from getVideoView must
        // be a PLVideoTextureView.
        QiNiPlayer qiNiPlayer = (QiNiPlayer) player;
        options = new AVOptions();
        // 1 = hardware decoding, 0 = software decoding
        options.setInteger("mediacodec", PlayerConfig.isHard ? 1 : 0);
        options.setInteger("timeout", 10 * 1000);
        options.setInteger("cache-buffer-duration", 500);
        options.setInteger("max-cache-buffer-duration", 4000);
        PLVideoTextureView videoView = (PLVideoTextureView) player.getVideoView();
        // Any value other than the two source constants leaves the view's aspect ratio unchanged.
        if (fromSource==PlayerConfig.PLAYER_QINIU) {
            videoView.setDisplayAspectRatio(1);
        }else if(fromSource==PlayerConfig.PLAYER_TENCENT){
            videoView.setDisplayAspectRatio(2);
        }
        videoView.setAVOptions(options);
        qiNiPlayer.setQiniuVideoView(videoView);
        return qiNiPlayer;
    }

    public void setHard(boolean hard) {
        // This writes the static flag, so it changes the next preparePlayer call on every factory,
        // not only this one.
        PlayerConfig.isHard = hard;
    }

    public boolean isHard() {
        boolean result = false;
        // Before preparePlayer has run, options is null, so this returns false even when the
        // static flag is true.
        if (options != null) {
            int mediaCodecType = options.getInteger("mediacodec", 0);
            if (mediaCodecType == 1) {
                result = true;
            }
        }
        return result;
    }

    public void release() {
        if (qiNiPlayer != null) {
            qiNiPlayer.release();
            // The field is cleared, so a second release does nothing.
            qiNiPlayer = null;
        }
    }
}

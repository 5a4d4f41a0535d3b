/*
 * The contract between playback code and a concrete player. start takes a DataSource and plays its
 * path, and the other methods control or query playback. setPlayerListener registers callbacks for
 * prepare, buffer, error, completion and info events. DataSource carries the path, format,
 * definitions and chosen definition.
 */
package com.peltevan.player.player;

import android.view.View;

import com.peltevan.player.data.Definition;

import java.util.List;

public interface Player {

    View getVideoView();

    void start(DataSource dataSource); // 开始播放

    void stop(); // 停止播放

    void pause();

    void resume();

    void release();

    boolean isPlaying();

    long getCurrentPos();

    void seekTo(long seekPos);

    long getDuration();

    /**
     * It returns the player so that calls can be chained after construction.
     */
    Player setPlayerListener(PlayerListener listener);

    void mirror(boolean isMirror);

    interface DataSource {
        void setPath(String path);

        String getPath();

        void setFormat(String format);

        String getFormat();

        List<Definition> getDefinitionLis();

        void setDefinition(Definition def);

        Definition getDefinition();

    }

    interface PlayerListener {

        void onPrepared();  // 准备完成后回调

        void onBuffer();

        /**
         * QiNiPlayer passes true when it has scheduled reconnect attempts and false when it will
         * not retry.
         */
        void onError(boolean isRetry, int errorCode);

        void onComplete();
        void onInfo(int type);


    }

}

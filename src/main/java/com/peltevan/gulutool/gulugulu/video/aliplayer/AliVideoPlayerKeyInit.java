/*
 * Fulfils the key-initialisation contract for the Ali engine with two empty methods.
 */
package com.peltevan.gulutool.gulugulu.video.aliplayer;

import com.peltevan.gulutool.gulugulu.video.VideoPlayerKeyInit;

public class AliVideoPlayerKeyInit implements VideoPlayerKeyInit {
    @Override
    public void initNetAppToken() {
    }

    @Override
    public void initLocalAppKey() {
    }
}

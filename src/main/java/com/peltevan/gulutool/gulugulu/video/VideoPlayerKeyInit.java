/*
 * Contract with two no-argument hooks, each setting up playback keys from a different source.
 */
package com.peltevan.gulutool.gulugulu.video;

public interface VideoPlayerKeyInit {

    /**
     * 视频播放Key提供方式一:云端获取
     */
    void initNetAppToken();

    /**
     * 视频播放Key提供方式二:本地提供播放Key和Token
     */
    void initLocalAppKey();
}

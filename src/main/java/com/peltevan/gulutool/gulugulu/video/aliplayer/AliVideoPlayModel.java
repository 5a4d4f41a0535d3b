/*
 * Carries the source details for the Ali engine. playType selects whether url, or vid plus the
 * three STS credential fields, is used when preparing.
 */
package com.peltevan.gulutool.gulugulu.video.aliplayer;

import com.peltevan.gulutool.gulugulu.video.entity.VideoPlayModel;

public class AliVideoPlayModel extends VideoPlayModel {
    public static final int PLAY_TYPE_URL = 0;
    public static final int PLAY_TYPE_VID = 1;
    public static final int PLAY_TYPE_MTS = 2;

    /**
     * Defaults to URL playback, so a plain stream needs only url.
     */
    public int playType = PLAY_TYPE_URL;
    public String url;           //url:要播放视频第三方地址
    public String vid;           //sts鉴权之vid:要播放的视频ID
    public String akId;          //sts鉴权之akId
    public String akSecret;      //sts鉴权之akSecret
    public String securityToken; // sts鉴权之securityToken
}

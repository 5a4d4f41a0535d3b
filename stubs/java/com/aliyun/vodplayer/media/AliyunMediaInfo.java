/* Stand-in for the Aliyun vod player SDK (not served by any registry): what the player knows of the prepared video. */
package com.aliyun.vodplayer.media;

public class AliyunMediaInfo {
    private final String videoId;
    private final long duration;

    public AliyunMediaInfo(String videoId, long duration) {
        this.videoId = videoId;
        this.duration = duration;
    }

    public String getVideoId() {
        return videoId;
    }

    public long getDuration() {
        return duration;
    }
}

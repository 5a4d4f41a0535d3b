/*
 * One playable piece of a VideoPlaySource: a url and a duration, the duration an int that Gson
 * leaves at 0 when the key is absent.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class VideoPlaySourceSegment implements Serializable {

    @SerializedName("url")
    private String url;

    @SerializedName("duration")
    private int duration;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}

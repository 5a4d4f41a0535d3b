package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class VideoPlaySourceSegment implements Serializable {

    @SerializedName("url")
    private Url url;

    @SerializedName("duration")
    private int duration;

    public Url getUrl() {
        return url;
    }

    public void setUrl(Url url) {
        this.url = url;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public static class Url implements Serializable {
    }
}

/*
 * Describes how a video plays as read from JSON: a list of segments, each with its own url and
 * duration, the definitions as an int array, and an overall duration.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class VideoPlaySource implements Serializable {

    @SerializedName("segments")
    private List<VideoPlaySourceSegment> segments;

    @SerializedName("definitions")
    private int[] definitions;

    /**
     * Integer, so a missing duration stays null; a missing definitions array likewise stays null
     * rather than empty.
     */
    @SerializedName("duration")
    private Integer duration;

    public List<VideoPlaySourceSegment> getSegments() {
        return segments;
    }

    public void setSegments(List<VideoPlaySourceSegment> segments) {
        this.segments = segments;
    }

    public int[] getDefinitions() {
        return definitions;
    }

    public void setDefinitions(int[] definitions) {
        this.definitions = definitions;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }
}

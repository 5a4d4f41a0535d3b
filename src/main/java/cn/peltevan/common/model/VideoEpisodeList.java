/*
 * Wraps the VideoEpisode entries found under the JSON key items; the getter returns the stored
 * list itself, not a copy.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VideoEpisodeList implements Serializable{

    @SerializedName("items")
    private List<VideoEpisode> items;

    public List<VideoEpisode> getItems() {
        return items;
    }

    public void setItems(List<VideoEpisode> items) {
        this.items = items;
    }
}

/*
 * Video metadata for a game: id, provider ids, duration, title, featured flag and a screenshot
 * list. getScreenshots converts that list to Media entries in place when it is read. getCover
 * depends on that conversion to take the first entry's URL.
 */
package cn.peltevan.common.model;

import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.util.GsonUtil;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GameVideo implements Serializable {

    @SerializedName("id")
    private String id;

    /**
     * Raw List so that getScreenshots can swap its untyped entries for Media objects inside the
     * same list.
     */
    @SerializedName("screenshots")
    private List screenshots;

    @SerializedName("duration")
    private double duration;

    @SerializedName("providerId")
    private String providerId;

    @SerializedName("providerVideoId")
    private String providerVideoId;

    @SerializedName("featured")
    private YesNo featured;

    @SerializedName("title")
    private String title;


    /**
     * Any exception is swallowed and gives an empty string, for example a null list from
     * getScreenshots or a null first entry.
     */
    public String getCover() {
        String coverUrl = "";
        try {
            coverUrl = getScreenshots().get(0).getUrl();
        } catch (Exception e) {
        }
        return coverUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns null, not an empty list, when there are no screenshots. When a string entry parses
     * to null it is removed, and i is stepped back so the entry that shifted into slot i is not
     * skipped. For example, with ["bad", "{...}"], "bad" is removed at i=0 and the loop examines
     * the second entry at i=0 again. Every later call repeats the JSON round trip on entries that
     * are already Media.
     */
    public List<Media> getScreenshots() {
        if (this.screenshots == null || this.screenshots.size() == 0) return null;

        // Entries may arrive as JSON strings or raw maps; convert each to Media in place
        for (int i = 0; i < this.screenshots.size(); i++) {
            Object data = this.screenshots.get(i);
            if (data instanceof String) {
                String json = (String) data;
                Media media = GsonUtil.toBean(json, Media.class);
                if (media == null) {
                    this.screenshots.remove(i);
                    i--;
                } else {
                    this.screenshots.set(i, media);
                }
                continue;
            }
            String json = GsonUtil.toJson(data);

            Media media = GsonUtil.toBean(json, Media.class);

            this.screenshots.set(i, media);

        }

        return this.screenshots;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public String getProviderId() {
        return providerId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public String getProviderVideoId() {
        return providerVideoId;
    }

    public void setProviderVideoId(String providerVideoId) {
        this.providerVideoId = providerVideoId;
    }

    public YesNo getFeatured() {
        return featured;
    }

    public void setFeatured(YesNo featured) {
        this.featured = featured;
    }

    public String getTitle() {
        return title;
    }
}

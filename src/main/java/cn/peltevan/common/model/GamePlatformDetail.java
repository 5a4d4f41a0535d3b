/*
 * Describes one platform release of a game as read from JSON: availability, package name, link,
 * developer and publisher, region and language ids, requirements, release date, resources and
 * per-region details. Most members are plain accessors that pass fields through unchanged.
 * isDownloadable is the only derived value, and it reads a flag from the nested resource.
 * releaseDate has a getter but no setter here.
 */
package cn.peltevan.common.model;

import cn.peltevan.common.model.Enum.YesNo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class GamePlatformDetail implements Serializable {
    @SerializedName("id")
    private String id;
    /**
     * Boxed YesNo that stays null when the key is missing from the JSON, so callers must
     * null-check before comparing it.
     */
    @SerializedName("available")
    private YesNo available;
    @SerializedName("packageName")
    private String packageName;
    @SerializedName("url")
    private String url;
    @SerializedName("developer")
    private GameDeveloper developer;
    @SerializedName("publisher")
    private GamePublisher publisher;
    @SerializedName("regionIds")
    private List<String> regionIds;
    @SerializedName("languageIds")
    private List<String> languageIds;
    @SerializedName("requires")
    private GameRequire requires;
    @SerializedName("releaseDate")
    private String releaseDate;
    @SerializedName("resource")
    private GamePlatformResource resource;

    /**
     * Stored separately from regionIds; nothing here checks that this id appears in that list.
     */
    @SerializedName("primaryRegionId")
    private String primaryRegionId;

    /**
     * Per-region details keyed by string, left null when the JSON has no "regions" key.
     */
    @SerializedName("regions")
    private Map<String, GamePlatformRegion> regions;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public YesNo getAvailable() {
        return available;
    }

    public void setAvailable(YesNo available) {
        this.available = available;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPrimaryRegionId() {
        return primaryRegionId;
    }

    public void setPrimaryRegionId(String primaryRegionId) {
        this.primaryRegionId = primaryRegionId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public GameDeveloper getDeveloper() {
        return developer;
    }

    public void setDeveloper(GameDeveloper developer) {
        this.developer = developer;
    }

    public GamePublisher getPublisher() {
        return publisher;
    }

    public void setPublisher(GamePublisher publisher) {
        this.publisher = publisher;
    }

    public List<String> getRegionIds() {
        return regionIds;
    }

    public void setRegionIds(List<String> regionIds) {
        this.regionIds = regionIds;
    }

    public Map<String, GamePlatformRegion> getRegions() {
        return regions;
    }

    public void setRegions(Map<String, GamePlatformRegion> regions) {
        this.regions = regions;
    }

    public List<String> getLanguageIds() {
        return languageIds;
    }

    public void setLanguageIds(List<String> languageIds) {
        this.languageIds = languageIds;
    }

    public GameRequire getRequires() {
        return requires;
    }

    public void setRequires(GameRequire requires) {
        this.requires = requires;
    }

    public GamePlatformResource getResource() {
        return resource;
    }

    public void setResource(GamePlatformResource resource) {
        this.resource = resource;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    /**
     * True only when resource is present and its downloadable flag equals YesNo.yes. A null
     * resource or a null flag throws inside the try, and the catch swallows it, so the method
     * returns false instead of failing.
     */
    public boolean isDownloadable() {
        boolean downloadable = false;
        try {
            downloadable = this.resource.getDownloadable().equals(YesNo.yes);
        } catch (Exception e) {
        }
        return downloadable;
    }
}

/*
 * Holds game catalogue settings read from JSON by Gson field names: lists of categories, genres,
 * flags, services, platforms, regions and languages, plus several id lists and a store ranking
 * block. getRegion searches the regions list held by this object. getRankRegions instead resolves
 * each id in rankableRegionIds through GameMap, so the two lookups can give different results if
 * GameMap holds other regions than this instance. The other methods read and replace fields
 * directly, so callers share the very lists stored here.
 */
package cn.peltevan.common.model;

import android.text.TextUtils;

import cn.peltevan.common.config.GameMap;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GameInConfig implements Serializable {

    @SerializedName("categories")
    public List<GameCategory> categories;

    @SerializedName("genres")
    public List<GameGenre> genres;

    @SerializedName("flags")
    public List<GameFlag> flags;

    @SerializedName("services")
    public List<GameService> services;

    @SerializedName("platforms")
    public List<GamePlatform> platforms;

    @SerializedName("regions")
    public List<GameRegion> regions;

    /**
     * Region ids only; getRankRegions turns them into region objects and drops any id that GameMap
     * cannot resolve.
     */
    @SerializedName("rankableRegionIds")
    private List<String> rankableRegionIds;

    @SerializedName("listableCategoryIds")
    private List<String> listableCategoryIds;

    @SerializedName("regionPriorities")
    private List<String> regionPriorities;

    @SerializedName("languages")
    public List<Language> languages;

    @SerializedName("storeRanking")
    private StoreRanking storeRanking;


    /**
     * Linear search that compares ids with TextUtils.equals, which treats two nulls as equal, so a
     * null id matches the first region whose id is also null. Returns null when regions is null,
     * empty or has no match; with duplicate ids the first one wins.
     */
    public GameRegion getRegion(String id) {
        GameRegion region = null;
        if (regions == null || regions.size() == 0) return region;
        for (GameRegion r : regions) {
            if (TextUtils.equals(r.getId(), id)) {
                region = r;
                break;
            }
        }
        return region;
    }

    /**
     * Returns a fresh list that is empty when rankableRegionIds is null, and keeps the order of
     * the ids: ids ["a", "b"] where GameMap knows only "b" give a one-element list.
     */
    public List<GameRegion> getRankRegions() {
        List<GameRegion> regions = new ArrayList<>();
        if (rankableRegionIds != null) {
            for (String id : rankableRegionIds) {
                GameRegion region = GameMap.getRegion(id);
                if (region != null)
                    regions.add(region);
            }
        }
        return regions;
    }


    public List<GameCategory> getCategories() {
        return categories;
    }

    public void setCategories(List<GameCategory> categories) {
        this.categories = categories;
    }

    public List<GameGenre> getGenres() {
        return genres;
    }

    public void setGenres(List<GameGenre> genres) {
        this.genres = genres;
    }

    public List<GameFlag> getFlags() {
        return flags;
    }

    public void setFlags(List<GameFlag> flags) {
        this.flags = flags;
    }

    public List<GameService> getServices() {
        return services;
    }

    public void setServices(List<GameService> services) {
        this.services = services;
    }

    public List<GamePlatform> getPlatforms() {
        return platforms;
    }

    public void setPlatforms(List<GamePlatform> platforms) {
        this.platforms = platforms;
    }


    public List<GameRegion> getRegions() {
        return regions;
    }

    public void setRegions(List<GameRegion> regions) {
        this.regions = regions;
    }

    public List<String> getRankableRegionIds() {
        return rankableRegionIds;
    }

    public void setRankableRegionIds(List<String> rankableRegionIds) {
        this.rankableRegionIds = rankableRegionIds;
    }

    public List<String> getListableCategoryIds() {
        return listableCategoryIds;
    }

    public void setListableCategoryIds(List<String> listableCategoryIds) {
        this.listableCategoryIds = listableCategoryIds;
    }

    public List<String> getRegionPriorities() {
        return regionPriorities;
    }

    public void setRegionPriorities(List<String> regionPriorities) {
        this.regionPriorities = regionPriorities;
    }

    public StoreRanking getStoreRanking() {
        return storeRanking;
    }

    public void setStoreRanking(StoreRanking storeRanking) {
        this.storeRanking = storeRanking;
    }
}

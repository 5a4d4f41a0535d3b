/*
 * Gson-mapped model of one game as sent by the server, plus many derived values for list and
 * detail screens. Most derived getters dig into the Android entry (key "1") of the platforms map
 * inside a try block and swallow any exception (null map, missing entry, null resource), so a
 * missing piece yields a default such as false, "", 0 or null. Pricing and region logic centres on
 * getPriorityRegionId, which the price, price-info, region-name and download-region methods all
 * call. The favorite, commented and preregistered flags can also be flipped locally through
 * setters after a user action.
 */
package cn.peltevan.common.model;

import android.text.TextUtils;

import cn.peltevan.common.Common;
import cn.peltevan.common.config.ConfigCacher;
import cn.peltevan.common.config.GameMap;
import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.NumberUtil;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class Game implements Serializable {

    @SerializedName("alias")
    private String alias;
    @SerializedName("available")
    private YesNo available;
    @SerializedName("brief")
    private String brief;
    @SerializedName("categoryIds")
    private List<String> categoryIds;
    @SerializedName("commented")
    private YesNo commented;
    @SerializedName("cover")
    private Media cover;
    @SerializedName("description")
    private String description;
    @SerializedName("favorited")
    private YesNo favorited;
    @SerializedName("flagIds")
    private List<String> flagIds;
    @SerializedName("flags")
    private List<GameFlag> flags;
    @SerializedName("genreIds")
    private List<String> genreIds;
    @SerializedName("genres")
    private List<GameGenre> genres;
    @SerializedName("hasGift")
    private YesNo hasGift;
    @SerializedName("icon")
    private Media icon;
    @SerializedName("id")
    private Long id;
    @SerializedName("picked")
    private GamePicked picked;
    @SerializedName("platformIds")
    private List<String> platformIds;
    @SerializedName("platforms")
    private Map<String, GamePlatformDetail> platforms;
    @SerializedName("preregistration")
    private GamePreregistration preregistration;
    @SerializedName("reviewed")
    private YesNo reviewed;
    @SerializedName("screenshots")
    private List<Media> screenshots;
    @SerializedName("stats")
    private GameStats stats;
    @SerializedName("recommendAt")
    private Date recommendAt;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("title")
    private String title;
    @SerializedName("url")
    private String url;
    @SerializedName("videos")
    private List<GameVideo> videos;
    @SerializedName("wikiUrl")
    private String wikiUrl;
    @SerializedName("forumId")
    private Long forumId;
    @SerializedName("template")
    private Template template;


    /**
     * Client-side choice of download region, set through setDownloadRegionId; when it is null or
     * empty, getDownloadRegionId falls back to the priority region.
     */
    private String downloadRegionId;

    /**
     * Service ids compared against the Android platform's required service ids by requiresGoogle
     * and requiresVpn.
     */
    private String SERVICE_ID_GOOGLE = "3";
    private String SERVICE_ID_VPN = "2";

    public void setDownloadRegionId(String downloadRegionId) {
        this.downloadRegionId = downloadRegionId;
    }

    /**
     * True only when platformIds contains the web key "3"; a null platformIds throws inside the
     * try and gives false.
     */
    public boolean isH5Game() {
        boolean isH5 = false;
        try {
            isH5 = platformIds.contains(KEY_PLATFORM_WEB);
        } catch (Exception e) {
        }
        return isH5;
    }

    public boolean hasGift() {
        return YesNo.yes.equals(hasGift);
    }

    /**
     * Same check as isDownLoadable: the Android resource's downloadable flag must be yes, and any
     * missing link gives false.
     */
    public boolean canDownloadDirectly() {
        boolean downloadable = false;
        try {
            downloadable = platforms.get(KEY_PLATFORM_ANDROID).getResource().getDownloadable() == YesNo.yes;
        } catch (Exception e) {
        }
        return downloadable;
    }

    /**
     * Only checks that the Android entry has a resource object; whether it is downloadable is a
     * separate question.
     */
    public boolean hasAndroidRes() {//是否支持Android
        boolean hasRes = false;
        try {
            hasRes = platforms.get(KEY_PLATFORM_ANDROID).getResource() != null;
        } catch (Exception e) {
        }
        return hasRes;
    }

    /**
     * "" only when the lookup throws; if the Android entry exists but has no package name, null is
     * returned.
     */
    public String getPkgName() {
        String pkgName = "";
        try {
            pkgName = platforms.get(KEY_PLATFORM_ANDROID).getPackageName();
        } catch (Exception e) {
        }
        return pkgName;
    }


    /**
     * The current time must lie strictly after the start and before the end; a null
     * preregistration or null date gives false.
     */
    public boolean isPreregistable() {//预约中
        boolean canDownloadDirectly = false;
        Date now = new Date();
        try {
            canDownloadDirectly = preregistration.getStartAt().before(now) && preregistration.getEndAt().after(now);
        } catch (Exception e) {
        }
        return canDownloadDirectly;
    }


    /**
     * Price of the priority region in the Android regions map; any failure in the chain (no
     * Android entry, no regions map, no region for that id) is caught, so 0 means either free or
     * unknown.
     */
    public float getPriorityPrice() {

        float price = 0;

        try {

            String proInCfg = getPriorityRegionId();

            Map<String, GamePlatformRegion> regionMap = platforms.get(KEY_PLATFORM_ANDROID).getRegions();

            GamePlatformRegion gamePlatformRegion = regionMap.get(proInCfg);

            price = gamePlatformRegion.getPrice();

        } catch (Exception e) {
        }
        return price;
    }

    /**
     * Walks the configured priority list in order and returns the first id that the Android
     * platform also supports, e.g. priorities [A, B, C] with supported [C, B] gives B; no match or
     * any exception gives "".
     */
    public String getPriorityRegionId() {
        String regionId = "";
        try {
            //区域优先级判断
            //游戏支持哪些地区
            List<String> regionIds = platforms.get(KEY_PLATFORM_ANDROID).getRegionIds();


            //获得产品设定的优先区域
            List<String> displayRegionIds = ConfigCacher.getConfig().getGame().getRegionPriorities();

            for (String s : displayRegionIds) {
                if (regionIds.contains(s)) {
                    return s;
                }
            }
        } catch (Exception e) {
        }
        return regionId;
    }


    //===========================================游戏价格相关=========================================

    //游戏列表显示价格
    public String getDisplayPriorityPriceInList() {
        float price = getPriorityPrice();
        String region = getPriorityRegionId();
        String text = "下载";

        if (price > 0) {
            String unit = GameMap.getRegion(region).getCurrency().getSymbol();
            text = "" + price;
            if (text.endsWith(".0")) {
                text = text.replace(".0", "");
            }
            text = unit + " " + text;
        }
        return text;
    }

    //详情页获取全部价格
    public List<GamePriceInfo> getPriceInfos() {
        List<GamePriceInfo> prices = new ArrayList<>();
        try {
            GameInConfig game = ConfigCacher.getConfig().getGame();
            Collection<GamePlatformRegion> regions = platforms.get(KEY_PLATFORM_ANDROID).getRegions().values();
            //遍历支持的区域
            for (GamePlatformRegion gamePlatformRegion : regions) {
                GameRegion region = game.getRegion(gamePlatformRegion.getId());
                String unit = region.getCurrency().getCode();
                float _price = gamePlatformRegion.getPrice();
                String pri = "";
                // A zero price is shown as "免费"; any other price becomes "CODE price", e.g. "USD
                // 12.5".
                if (_price == 0) {
                    pri = "免费";
                } else {
                    pri = unit + " " + _price;
                }
                // Trailing zeros are trimmed and then a trailing dot, e.g. "USD 10.50" becomes
                // "USD 10.5" and "USD 10.0" becomes "USD 10."; then "USD 10"; the indexOf check
                // keeps zeros in strings that have no decimal point.
                if (pri.indexOf(".") > 0) {
                    //正则表达
                    pri = pri.replaceAll("0+?$", "");
                    pri = pri.replaceAll("[.]$", "");
                }

                String displayRegion = region.getName();
                GamePriceInfo priceInfo = new GamePriceInfo(displayRegion, pri, gamePlatformRegion.getId());
                prices.add(priceInfo);
            }
        } catch (Exception e) {
            // The error is shown as a toast and the entries built before the failure are still
            // returned.
            ToastUtil.showError(e);
        }
        return prices;
    }

    /**
     * Price info for the priority region only, using the same formatting rules as getPriceInfos.
     */
    public GamePriceInfo getDefaultPriceInfo() {
        try {
            String regionid = getPriorityRegionId();
            GameRegion region_i = ConfigCacher.getConfig().getGame().getRegion(regionid);
            String unit_default = region_i.getCurrency().getCode();
            String region_default = region_i.getName();

            Collection<GamePlatformRegion> regions = platforms.get(KEY_PLATFORM_ANDROID).getRegions().values();
            //遍历支持的区域
            float _price = 0;
            // Finds the Android region whose id equals the config region's id; if none matches,
            // the price stays 0 and is shown as "免费".
            for (GamePlatformRegion region : regions) {
                if (TextUtils.equals(region.getId(), region_i.getId())) {
                    _price = region.getPrice();
                    break;
                }
            }

            String pri = "";
            if (_price == 0) {
                pri = "免费";
            } else {
                pri = unit_default + " " + _price;
            }
            if (pri.indexOf(".") > 0) {
                //正则表达
                pri = pri.replaceAll("0+?$", "");
                pri = pri.replaceAll("[.]$", "");
            }
            return new GamePriceInfo(region_default, pri, region_i.getId());
        } catch (Exception e) {
            // In debug builds a placeholder entry carrying the exception's class name is returned
            // instead of null.
            if (Common.debug) {
                return new GamePriceInfo("getDefaultPriceInfo出错", e.getClass().getSimpleName(), "");
            }
        }
        return null;
    }


    /**
     * True only when preregistered is yes; a null preregistration gives false.
     */
    public boolean isPreregisted() {
        boolean yes = false;
        try {
            if (preregistration.getPreregistered() == YesNo.yes) {
                yes = true;
            }
        } catch (Exception e) {
        }
        return yes;
    }

    public boolean isDownLoadable() {//可以下载
        boolean yes = false;
        try {
            yes = platforms.get(KEY_PLATFORM_ANDROID).getResource().getDownloadable() == YesNo.yes;
        } catch (Exception e) {
        }
        return yes;

    }

    public String getIconUrl() {//ICON
        String iconUrl = "";
        try {
            iconUrl = icon.getUrl();
        } catch (Exception e) {
        }
        return iconUrl;
    }

    public String getCoverUrl() {
        String coverUrl = "";
        try {
            coverUrl = cover.getUrl();
        } catch (Exception e) {
        }
        return coverUrl;
    }


    public Long getForumId() {
        return forumId;
    }

    /**
     * The label shows preregistration counts while preregistration is open and download counts
     * otherwise; with no stats it reads "热度：0".
     */
    public String getHotNum() {
        String hotNum = "";
        if (stats == null) {
            hotNum = "热度：0";
        } else {
            long num = 0;
            if (isPreregistable()) {
                num = stats.getPreregisters();
            } else {
                num = stats.getDownloads();
            }
            hotNum = "热度：" + NumberUtil.getDisplayCount(num);
        }
        return hotNum;
    }

    /**
     * Names of at most the first two platform ids joined by "/", e.g. ["1","3"] gives the name for
     * "1", then "/", then the name for "3"; null or empty ids give "".
     */
    public String getFirstTwoPlatform() {
        StringBuilder builder = new StringBuilder();
        if (platformIds == null || platformIds.size() == 0) {
            return "";
        }
        String platformId = platformIds.get(0);
        builder.append(GameMap.getPlatformName(platformId));
        if (platformIds.size() >= 2) {
            platformId = platformIds.get(1);
            builder.append("/")
                    .append(GameMap.getPlatformName(platformId));
        }
        return builder.toString();
    }

    /**
     * Takes the publisher from Android first, then web, then iOS; this lookup has no try block, so
     * platforms must be non-null.
     */
    public GamePublisher getPublisher() {

        GamePublisher publisher = null;

        if (platforms.keySet().contains(KEY_PLATFORM_ANDROID))
            publisher = platforms.get(KEY_PLATFORM_ANDROID).getPublisher();
        else if (platforms.keySet().contains(KEY_PLATFORM_WEB))
            publisher = platforms.get(KEY_PLATFORM_WEB).getPublisher();
        else if (platforms.keySet().contains(KEY_PLATFORM_IOS))
            publisher = platforms.get(KEY_PLATFORM_IOS).getPublisher();

        return publisher;
    }

    /**
     * True when the Android requirements list the Google service id "3"; missing requirements give
     * false.
     */
    public boolean requiresGoogle() {
        boolean yes = false;
        try {
            List<String> list = platforms.get(KEY_PLATFORM_ANDROID).getRequires().getServiceIds();
            yes = list.contains(SERVICE_ID_GOOGLE);
        } catch (Exception e) {
        }
        return yes;
    }

    /**
     * Same as requiresGoogle but for the VPN service id "2".
     */
    public boolean requiresVpn() {
        boolean yes = false;
        try {
            List<String> list = platforms.get(KEY_PLATFORM_ANDROID).getRequires().getServiceIds();
            yes = list.contains(SERVICE_ID_VPN);
        } catch (Exception e) {
        }
        return yes;
    }

    //编辑推荐语
    public String getEditorRecommend() {
        // Empty string when the game has no picked data; otherwise the picked reason is returned
        // as is.
        if (picked == null) {
            return "";
        }
        return picked.getReason();
    }

    /**
     * First video flagged featured, in list order; null when the list is empty or none is
     * featured.
     */
    public GameVideo getHeadVideo() {
        if (videos == null || videos.size() == 0) {
            return null;
        } else {
            GameVideo video = null;
            for (int i = 0; i < videos.size(); i++) {
                video = videos.get(i);
                if (video != null && video.getFeatured() == YesNo.yes)
                    return video;
            }
        }

        return null;
    }

    public float getAvgRank() {
        if (stats != null && stats.getRank() != null) {
            return stats.getRank().getAvg();
        }
        return 0;
    }

    /**
     * Falls back to 10 both when stats or rank are missing and when the maximum is 0.
     */
    public int getMaxRank() {
        if (stats != null && stats.getRank() != null) {
            int maxRank = stats.getRank().getMax();
            return maxRank != 0 ? maxRank : 10;
        }

        return 10;
    }

    /**
     * "#.0" keeps one decimal, e.g. 4.0 gives "4.0" and 0.5 gives ".5"; an average of 0 gives "".
     */
    public String getAvgRankString() {
        DecimalFormat df = new DecimalFormat("#.0");
        float avgRank = getAvgRank();
        return avgRank != 0 ? df.format(avgRank) : "";
    }

    /**
     * Name of the Android primary region from GameMap; null on any failure.
     */
    public String getDisplayRegion() {

        try {
            String id = platforms.get(KEY_PLATFORM_ANDROID).getPrimaryRegionId();
            return GameMap.getRegion(id).name;
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Name of the first category id; null when the list is null or empty.
     */
    public String getFirstCateName() {
        try {
            String cateId = categoryIds.get(0);
            return GameMap.getCateName(cateId);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Name of the first genre id; null when the list is null or empty.
     */
    public String getFirstGenreName() {
        try {
            String genreId = genreIds.get(0);
            return GameMap.getGenreName(genreId);
        } catch (Exception e) {
        }
        return null;
    }

    public void setCommented(boolean commented) {
        this.commented = commented ? YesNo.yes : YesNo.no;
    }

    public List<String> getCategoryIds() {
        return categoryIds;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getAlias() {
        return alias;
    }

	
    public String getDescription() {
        return description;
    }

    public String getBrief() {
        return brief;
    }

    public String getUrl() {
        return url;
    }

    public YesNo getAvailable() {
        return available;
    }

    public String getWikiUrl() {
        return wikiUrl;
    }

    public YesNo getCommented() {
        return commented;
    }

    public Media getIcon() {
        return icon;
    }

    public Media getCover() {
        return cover;
    }

    public List<Media> getScreenshots() {
        return screenshots;
    }

    public List<GameVideo> getVideos() {
        return videos;
    }

    public List<String> getGenreIds() {
        return genreIds;
    }

    public List<String> getFlagIds() {
        return flagIds;
    }

    public List<GameFlag> getFlags() {
        return flags;
    }

    public void setFlags(List<GameFlag> flags) {
        this.flags = flags;
    }

    public List<String> getPlatformIds() {
        return platformIds;
    }

    public Map<String, GamePlatformDetail> getPlatforms() {
        return platforms;
    }

    public GamePicked getPicked() {
        return picked;
    }

    public GamePreregistration getPreregistration() {
        return preregistration;
    }

    public YesNo getReviewed() {
        return reviewed;
    }

    public YesNo getHasGift() {
        return hasGift;
    }

    public GameStats getStats() {
        return stats;
    }

    /**
     * Largest count among the rating map's values; an empty map gives 0, and a failure shows a
     * toast and returns the value reached so far.
     */
    public int getMaxRatingCounts() {
        int max = 0;
        //获取分数最高的
        try {
            ArrayList<Integer> counts = new ArrayList<>(stats.getRating().values());
            for (int count : counts) {
                if (count > max) {
                    max = count;
                }
            }
        } catch (Exception e) {
            ToastUtil.showError(e);
        }
        return max;
    }

    /**
     * Sum of all rating counts; a failure shows a toast and returns the partial sum.
     */
    public int getToatalRatingCounts() {
        int total = 0;
        try {
            ArrayList<Integer> counts = new ArrayList<>(stats.getRating().values());
            for (int count : counts) {
                total = total + count;
            }
        } catch (Exception e) {
            ToastUtil.showError(e);
        }
        return total;
    }


    //返回当前优先级最高的Region
    public String getPriorityRegionName() {
        // Empty string when no priority region exists or GameMap has no region for it.
        String priRegionId = getPriorityRegionId();
        if (!TextUtils.isEmpty(priRegionId)) {
            GameRegion region = GameMap.getRegion(priRegionId);
            if (region != null) {
                return region.getName();
            }
        }
        return "";
    }

    public int getLatestVersionCode() {
        int latestVerCode;
        try {
            // The Android build string parsed as an int; a missing or non-numeric build gives 0.
            latestVerCode = Integer.parseInt(platforms.get(KEY_PLATFORM_ANDROID).getResource().getBuild());
        } catch (Exception e) {
            latestVerCode = 0;
        }
        return latestVerCode;
    }

    public boolean isFavorited() {
        return YesNo.yes.equals(favorited);
    }

    public void setFavorite(boolean truth) {
        favorited = truth ? YesNo.yes : YesNo.no;
    }

    /**
     * Null when the platforms map or the Android entry is missing.
     */
    public GamePlatformResource getAndroidRes() {
        try {
            return platforms.get(KEY_PLATFORM_ANDROID).getResource();
        } catch (Exception e) {
            return null;
        }
    }

    public GamePlatformResource getIosRes() {
        try {
            return platforms.get(KEY_PLATFORM_IOS).getResource();
        } catch (Exception e) {
            return null;
        }
    }

    public GamePlatformDetail getAndroidPlatform() {
        try {
            return platforms.get(KEY_PLATFORM_ANDROID);
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Calls equals on the field itself, so commented must already be set by JSON or setCommented;
     * isFavorited instead treats null as no.
     */
    public boolean isCommentedByMe() {
        return commented.equals(YesNo.yes);
    }

    public String getDownloadRegionId() {

        // An explicitly chosen region wins; otherwise the priority region, which may be "".
        if (TextUtils.isEmpty(downloadRegionId))
            return getPriorityRegionId();
        else
            return downloadRegionId;
    }

    //游戏大小
    public long getSize() {
        try {
            // Android package size; 0 when any part of the chain is missing.
            return platforms.get(KEY_PLATFORM_ANDROID).getResource().getSize();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Requires available to be yes and platformIds to contain Android or web; platformIds is read
     * without a try block, so it must be non-null.
     */
    public boolean isAvailable() {
        //是否综上所述,我可以访问?
        boolean avalable = YesNo.yes.equals(available);
        boolean hasAndroid = platformIds.contains(KEY_PLATFORM_ANDROID);
        boolean hasWeb = platformIds.contains(KEY_PLATFORM_WEB);
        return avalable && (hasAndroid || hasWeb);
    }

    public void setPreregisted(boolean truth) {
        // No-op when the game has no preregistration data, so nothing is recorded for such games.
        if (preregistration != null) {
            preregistration.setPreregistered(truth ? YesNo.yes : YesNo.no);
        }
    }

    public Date getRecommendAt() {
        return recommendAt;
    }

    public String getAndroidVersion() {
        try {
            // Android resource version; "" on any failure.
            return platforms.get(KEY_PLATFORM_ANDROID).getResource().getVersion();
        } catch (Exception e) {
            return "";
        }
    }

    public Template getTemplate() {
        return template;
    }

    public void setTemplate(Template template) {
        this.template = template;
    }

    /**
     * Keys shared by the platforms map and platformIds: "1" Android, "2" iOS, "3" web.
     */
    public static final String KEY_PLATFORM_ANDROID = "1";
    private static final String KEY_PLATFORM_IOS = "2";
    public static final String KEY_PLATFORM_WEB = "3";
}

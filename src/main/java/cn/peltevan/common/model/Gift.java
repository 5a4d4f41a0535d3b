/*
 * Describes a gift package for a game as Gson reads it: its coupon code, stock counts, validity
 * dates, price, platforms, contents and linked forum. Platforms arrive in two shapes, the numeric
 * platformIds and a list of Platform constants, and onlyForIOS, the one computed method, reads
 * only platformIds. Every other method just gets or sets a field, and the list setters keep the
 * caller's list rather than a copy.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class Gift implements Serializable {

    /**
     * id is a nullable Long and giftId a separate String from its own key; nothing links the two.
     */
    @SerializedName("id")
    private Long id;

    @SerializedName("game")
    private Game game;

    @SerializedName("name")
    private String name;

    @SerializedName("couponCode")
    private String couponCode;

    /**
     * total is a nullable Long while used is a primitive int that defaults to 0, so any
     * remaining-count arithmetic must handle a null total.
     */
    @SerializedName("total")
    private Long total;

    @SerializedName("used")
    private int used;

    /**
     * startAt, endAt and expireAt are three independent dates; nothing here checks that they are
     * in order or compares them with the current time.
     */
    @SerializedName("startAt")
    private Date startAt;

    @SerializedName("endAt")
    private Date endAt;

    /**
     * The price is kept as the string received, not as a number.
     */
    @SerializedName("price")
    private String price;

    @SerializedName("platformIds")
    private List<Integer> platformIds;

    @SerializedName("giftId")
    private String giftId;

    @SerializedName("forum")
    private Forum forum;

    @SerializedName("platform")
    private List<Platform> platform;

    @SerializedName("usage")
    private String usage;

    @SerializedName("description")
    private String description;

    @SerializedName("content")
    private List<Gift.Content> content;

    @SerializedName("region")
    private String region;

    @SerializedName("expireAt")
    private Date expireAt;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Game getGame() {
        return game;
    }

    public void setGame(Game game) {
        this.game = game;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    public int getUsed() {
        return used;
    }

    public void setUsed(int used) {
        this.used = used;
    }

    public Date getStartAt() {
        return startAt;
    }

    public void setStartAt(Date startAt) {
        this.startAt = startAt;
    }

    public Date getEndAt() {
        return endAt;
    }

    public void setEndAt(Date endAt) {
        this.endAt = endAt;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<Integer> getPlatformIds() {
        return platformIds;
    }

    public void setPlatformIds(List<Integer> platformIds) {
        this.platformIds = platformIds;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public Forum getForum() {
        return forum;
    }

    public void setForum(Forum forum) {
        this.forum = forum;
    }

    public List<Platform> getPlatform() {
        return platform;
    }

    public void setPlatform(List<Platform> platform) {
        this.platform = platform;
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<Gift.Content> getContent() {
        return content;
    }

    public void setContent(List<Gift.Content> content) {
        this.content = content;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public Date getExpireAt() {
        return expireAt;
    }

    public void setExpireAt(Date expireAt) {
        this.expireAt = expireAt;
    }

    /**
     * True when the gift is offered on iOS (platform 2) and not on Android (platform 1).
     */
    public boolean onlyForIOS() {
        // contains(2) autoboxes to an Integer equal to the Integer elements Gson puts in the list.
        // Traces: null returns false without touching the list, [2] returns true, [1, 2] returns
        // false, and an empty list returns false because it lacks 2.
        return platformIds != null && platformIds.contains(2) && !platformIds.contains(1);
    }

    /**
     * Gson maps the JSON strings android and ios to these constants by name; any other string
     * becomes a null element in the platform list.
     */
    public static enum Platform {
        android, ios
    }

    /**
     * One line of what the gift contains; quantity is a String, not a number, so callers must
     * parse it before doing any arithmetic.
     */
    public static class Content implements Serializable {

        @SerializedName("name")
        private String name;

        @SerializedName("quantity")
        private String quantity;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }
    }
}

/*
 * Gson-mapped forum record with ids, texts, links, images, counters, timestamps, follow and label
 * state, management data and the latest gift. Follow state and label are stored as raw strings;
 * boolean and enum views over them convert both ways, falling back to false or NONE on missing or
 * unknown text. Equality and hashing go by forumId alone, so two records with the same non-null
 * forumId match in sets and maps even when their other fields differ.
 */
package cn.peltevan.common.model;

import cn.peltevan.common.model.Enum.GquanRole;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class Forum implements Serializable {

    /**
     * 标签
     */
    public enum LabelEnum {
        /**
         * Constants mirror the lower-case label strings none, hot, new and recommend, which
         * getLabelEnum and setLabel(LabelEnum) convert by changing case.
         */
        NONE, HOT, NEW, RECOMMEND;
    }

    /**
     * forumId
     **/
    @SerializedName("forumId")
    private Long forumId = null;

    /**
     * weight
     **/
    @SerializedName("weight")
    private Long weight = null;

    /**
     * game
     **/
    @SerializedName("game")
    private Game game = null;

    /**
     * name
     **/
    @SerializedName("name")
    private String name = null;

    /**
     * description
     **/
    @SerializedName("description")
    private String description = null;

    /**
     * brief
     **/
    @SerializedName("brief")
    private String brief = null;

    /**
     * relatedLinkName
     **/
    @SerializedName("relatedLinkName")
    private String relatedLinkName = null;

    /**
     * relatedLinkUrl
     **/
    @SerializedName("relatedLinkUrl")
    private String relatedLinkUrl = null;

    /**
     * relatedLinkName2
     **/
    @SerializedName("relatedLinkName2")
    private String relatedLinkName2 = null;

    /**
     * relatedLinkUrl2
     **/
    @SerializedName("relatedLinkUrl2")
    private String relatedLinkUrl2 = null;

    /**
     * iconImage
     **/
    @SerializedName("iconImage")
    private Media iconImage = null;

    /**
     * Counters are primitive longs defaulting to 0, so a missing key reads as zero rather than
     * null.
     */
    @SerializedName("commentCount")
    private long commentCount = 0;
    @SerializedName("followerCount")
    private long followerCount = 0;
    @SerializedName("topicCount")
    private long topicCount = 0;
    private LatestGift latestGift;
    private String signTag = "";
    /**
     * 是否已关注 yes no
     **/
    @SerializedName("followed")
    private String followed = null;
    /**
     * 标签 none hot new recommend
     **/
    @SerializedName("label")
    private String label = null;

    /**
     * bannerImage
     **/
    @SerializedName("bannerImage")
    private Media bannerImage = null;

    /**
     * updatedAt
     **/
    @SerializedName("updatedAt")
    private Date updatedAt = null;

    /**
     * createdAt
     **/
    @SerializedName("createdAt")
    private Date createdAt = null;

    /**
     * 管理属性
     */
    @SerializedName("management")
    private Management management;

    public String getSignTag() {
        return signTag;
    }

    public void setSignTag(String signTag) {
        this.signTag = signTag;
    }

    public LatestGift getLatestGift() {
        return latestGift;
    }

    public void setLatestGift(LatestGift latestGift) {
        this.latestGift = latestGift;
    }

    public long getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
    }

    public long getFollowerCount() {
        return followerCount;
    }

    public void setFollowerCount(long followerCount) {
        this.followerCount = followerCount;
    }

    public long getTopicCount() {
        return topicCount;
    }

    public void setTopicCount(long topicCount) {
        this.topicCount = topicCount;
    }

    public String getFollowed() {
        return followed;
    }

    public void setFollowed(String followed) {
        this.followed = followed;
    }

    /**
     * Null maps to false; otherwise the stored text is lower-cased and compared to yes, so YES and
     * Yes both count as followed while no or any other text gives false.
     */
    public boolean getIsFollowed(){
        return followed == null ? false : followed.toLowerCase().equals("yes");
    }

    /**
     * Writes the lower-case form that getIsFollowed reads back, e.g. true stores yes.
     */
    public void setFollowed(boolean isFlowed){
        this.followed = isFlowed ? "yes" : "no";
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Stores the constant's lower-case name, e.g. HOT becomes hot, which getLabelEnum upper-cases
     * back to HOT; labelEnum must be non-null since its toString is called.
     */
    public void setLabel(LabelEnum labelEnum) {

        this.label = labelEnum.toString().toLowerCase();
    }

    /**
     * Null or empty label gives NONE; otherwise the text is upper-cased and looked up by constant
     * name, so recommend gives RECOMMEND, and a name that matches no constant throws inside
     * valueOf and is caught, also giving NONE.
     */
    public LabelEnum getLabelEnum(){
        if(this.label == null || this.label.isEmpty()){
            return LabelEnum.NONE;
        }

        try {
            return LabelEnum.valueOf(this.label.toUpperCase());
        }catch (Exception e){
            return LabelEnum.NONE;
        }
    }

    public String getRelatedLinkUrl2() {
        return relatedLinkUrl2;
    }

    public void setRelatedLinkUrl2(String relatedLinkUrl2) {
        this.relatedLinkUrl2 = relatedLinkUrl2;
    }

    public String getRelatedLinkName2() {
        return relatedLinkName2;
    }

    public void setRelatedLinkName2(String relatedLinkName2) {
        this.relatedLinkName2 = relatedLinkName2;
    }

    /**
     * forumId
     *
     * @return forumId
     **/
    public Long getForumId() {
        return forumId;
    }

    public void setForumId(Long forumId) {
        this.forumId = forumId;
    }

    /**
     * weight
     *
     * @return weight
     **/
    public Long getWeight() {
        return weight;
    }

    public void setWeight(Long weight) {
        this.weight = weight;
    }

    /**
     * game
     *
     * @return game
     **/
    public Game getGame() {
        return game;
    }

    public void setGame(Game game) {
        this.game = game;
    }

    /**
     * name
     *
     * @return name
     **/
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * description
     *
     * @return description
     **/
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * brief
     *
     * @return brief
     **/
    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    /**
     * relatedLinkName
     *
     * @return relatedLinkName
     **/
    public String getRelatedLinkName() {
        return relatedLinkName;
    }

    public void setRelatedLinkName(String relatedLinkName) {
        this.relatedLinkName = relatedLinkName;
    }

    /**
     * relatedLinkUrl
     *
     * @return relatedLinkUrl
     **/
    public String getRelatedLinkUrl() {
        return relatedLinkUrl;
    }

    public void setRelatedLinkUrl(String relatedLinkUrl) {
        this.relatedLinkUrl = relatedLinkUrl;
    }

    /**
     * iconImage
     *
     * @return iconImage
     **/
    public Media getIconImage() {
        return iconImage;
    }

    public void setIconImage(Media iconImage) {
        this.iconImage = iconImage;
    }

    /**
     * bannerImage
     *
     * @return bannerImage
     **/
    public Media getBannerImage() {
        return bannerImage;
    }

    public void setBannerImage(Media bannerImage) {
        this.bannerImage = bannerImage;
    }

    /**
     * updatedAt
     *
     * @return updatedAt
     **/
    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * createdAt
     *
     * @return createdAt
     **/
    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Get management
     * @return
     */
    public Management getManagement() {
        return management;
    }

    /**
     * Set management
     * @param management
     */
    public void setManagement(Management management) {
        this.management = management;
    }

    /**
     * Non-static inner class mapping the management JSON object to a role and an appointments
     * count; outside Forum it can only be created through an enclosing Forum instance.
     */
    public class Management implements Serializable{
        @SerializedName("role")
        private GquanRole role;
        @SerializedName("appointments")
        private int appointments;

        public GquanRole getRole() {
            return role;
        }

        public void setRole(GquanRole role) {
            this.role = role;
        }

        public int getAppointments() {
            return appointments;
        }

        public void setAppointments(int appointments) {
            this.appointments = appointments;
        }
    }

    /**
     * Identity is checked first, so a forum with a null forumId equals only itself; otherwise both
     * must be exactly Forum, since getClass is compared rather than instanceof, so a subclass
     * never equals a plain Forum.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Forum that = (Forum) o;
        // For two distinct objects, a null id on either side makes them unequal, even when both
        // ids are null.
        if(forumId == null || that.forumId == null) return false;

        // The full long value of each id is compared, so 1 and 4294967297 are different forums.
        return forumId.longValue() == that.forumId.longValue();
    }

    /**
     * Truncates the id to an int, which keeps equal ids on equal hashes; ids 1 and 4294967297 both
     * hash to 1 but stay unequal. A null id falls back to the identity hash, matching the
     * identity-only equality for null ids.
     */
    @Override
    public int hashCode() {
        return forumId != null ? forumId.intValue() : super.hashCode();
    }

    /**
     * Lists every field except signTag and management; nested objects print through their own
     * toString.
     */
    @Override
    public String toString() {
        return "Forum{" +
                "forumId=" + forumId +
                ", weight=" + weight +
                ", game=" + game +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", brief='" + brief + '\'' +
                ", relatedLinkName='" + relatedLinkName + '\'' +
                ", relatedLinkUrl='" + relatedLinkUrl + '\'' +
                ", relatedLinkName2='" + relatedLinkName2 + '\'' +
                ", relatedLinkUrl2='" + relatedLinkUrl2 + '\'' +
                ", iconImage=" + iconImage +
                ", commentCount=" + commentCount +
                ", followerCount=" + followerCount +
                ", topicCount=" + topicCount +
                ", latestGift=" + latestGift +
                ", followed='" + followed + '\'' +
                ", label='" + label + '\'' +
                ", bannerImage=" + bannerImage +
                ", updatedAt=" + updatedAt +
                ", createdAt=" + createdAt +
                '}';
    }

    /**
     * Static nested class, so it needs no Forum instance; its fields are package-private and
     * reached through the getters and setters below. It keeps its own forumId, separate from the
     * enclosing Forum's.
     */
    public static class LatestGift implements Serializable {
    /**
     * 最后一个礼物日期时间
     **/
    Date createdAt;

    /**
     * forumId
     **/
    long forumId;

    /**
     * 最后一个道具
     **/
    long giftId;

    @Override
    public String toString() {
        return "LatestGift{" +
                "createdAt=" + createdAt +
                ", forumId=" + forumId +
                ", giftId=" + giftId +
                '}';
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setForumId(long forumId) {
        this.forumId = forumId;
    }

    public void setGiftId(long giftId) {
        this.giftId = giftId;
    }

    public Date getCreatedAt() {

        return createdAt;
    }

    public long getForumId() {
        return forumId;
    }

    public long getGiftId() {
        return giftId;
    }
}
}

/*
 * Holds one user's profile as read from JSON, each field mapped by its Gson @SerializedName key,
 * and implements UserRank for ranked display. setUserPosition writes both mPosition and mRank,
 * capping the rank at RANK_NORMAL, while getUserVType derives a V_TYPE_* code from verified and
 * verifiedType. getAvatorUrl and getBannerUrl turn Media fields into URL strings with an
 * empty-string fallback, and a few count getters turn null into 0. Identity rests on userId alone:
 * equals and hashCode use nothing else, so two instances with different profile data but the same
 * id are equal.
 */
package cn.peltevan.common.model;

import cn.peltevan.common.model.Enum.Gender;
import cn.peltevan.common.model.Enum.YesNo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@SuppressWarnings("UnusedDeclaration")
public class User implements Serializable, UserRank {
    @SerializedName("userId")
    private String userId;
    @SerializedName("friendCode")
    private String friendCode;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("signature")
    private String signature;
    @SerializedName("gender")
    private Gender gender;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("needBindMobile")
    private YesNo needBindMobile;
    @SerializedName("role")
    private RoleEnum role;
    @SerializedName("verified")
    private VerifiedEnum verified;
    @SerializedName("allowNotification")
    private AllowNotificationEnum allowNotification;
    @SerializedName("allowStrangerMeet")
    private AllowStrangerMeetEnum allowStrangerMeet;
    @SerializedName("followerCount")
    private Long followerCount;
    @SerializedName("followingCount")
    private Long followingCount;
    @SerializedName("topicCount")
    private Long topicCount;
    @SerializedName("commentCount")
    private Long commentCount;
    @SerializedName("followedForumCount")
    private Long followedForumCount;
    @SerializedName("favoriteCount")
    private Long favoriteCount;
    @SerializedName("transactionCount")
    private Long transactionCount;
    @SerializedName("loginDays")
    private Long loginDays;
    @SerializedName("onlineTime")
    private Long onlineTime;
    @SerializedName("checkinCount")
    private Long checkinCount;
    @SerializedName("followed")
    private YesNo followed;
    @SerializedName("muted")
    private YesNo muted;
    @SerializedName("blocked")
    private YesNo blocked;
    @SerializedName("profileAvatarImage")
    private Media profileAvatarImage;
    @SerializedName("profileBannerImage")
    private Media profileBannerImage;
    @SerializedName("updatedAt")
    private Date updatedAt;
    @SerializedName("createdAt")
    private Date createdAt;
    @SerializedName("badges")
    private List<Badge> badges;
    @SerializedName("utype")
    private Object utype;
    /**
     * Primitive, so it stays 0 when the key is absent; getUserVType reads it only when verified is
     * set to something other than no.
     */
    @SerializedName("verifiedType")
    private int verifiedType;
    @SerializedName("growth")
    Growth growth;


    private int mRank = 4;

    /**
     * Starts at RANK_FIRST (1); setUserPosition stores its argument here without any cap.
     */
    private int mPosition = 1;

    @SerializedName("platformId")
    private String platformId;

    @SerializedName("activated")
    private YesNo activated;

    @SerializedName("avatar")
    private Media avatar;

    @SerializedName("verifiedReason")
    private String verifiedReason;
    @SerializedName("badgeIds")
    Object badgeIds;
    @SerializedName("profileAvatarImageId")
    private String profileAvatarImageId;
    @SerializedName("profileBannerImageId")
    private String profileBannerImageId;


    /**
     * Primitive, so 0 when the key is absent; setRelationshipId is its only writer in this class.
     */
    @SerializedName("relationshipId")
    private long relationshipId;


    /**
     * Only YesNo.yes counts: no and null both give false, and isFollowed below follows the same
     * rule.
     */
    public boolean isBlocked() {
        return blocked == YesNo.yes;
    }

    public boolean isFollowed() {
        return followed == YesNo.yes;
    }

    public void setFollowed(YesNo followed) {
        this.followed = followed;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public YesNo getNeedBindMobile() {
        return needBindMobile;
    }

    public void setNeedBindMobile(YesNo needBindMobile) {
        this.needBindMobile = needBindMobile;
    }

    public long getRelationshipId() {
        return relationshipId;
    }

    public Growth getGrowth() {
        return growth;
    }

    public void setGrowth(Growth growth) {
        this.growth = growth;
    }

    @Override
    public int getUserRank() {
        return mRank;
    }

    @Override
    public int getUserPosition() {
        return mPosition;
    }

    /**
     * Stores the raw position but caps the rank at RANK_NORMAL: position 2 gives rank 2, while
     * position 9 keeps position 9 with rank 4. Values of 0 or below pass through unchanged to both
     * fields.
     */
    @Override
    public void setUserPosition(int rank) {
        mPosition = rank;
        mRank = rank;
        if (mRank > RANK_NORMAL) {
            mRank = RANK_NORMAL;
        }
    }

    /**
     * Maps verifiedType to one of the V_TYPE_* constants; unverified users get V_TYPE_NO_V.
     */
    @Override
    public int getUserVType() {
        int vType = V_TYPE_NO_V;
        // A null verified counts as unverified. A verified user whose verifiedType is not 1, 2 or
        // 4 (for example 0 or 3) still gets V_TYPE_NO_V.
        if (verified != null && VerifiedEnum.no != verified) {
            // For example, verified yes with verifiedType 2 returns V_TYPE_CELEBRITY (6).
            switch (verifiedType) {
                case 1:
                    vType = V_TYPE_NORMAL;
                    break;
                case 2:
                    vType = V_TYPE_CELEBRITY;
                    break;
                case 4:
                    vType = V_TYPE_COMPANY;
                    break;
            }
        }
        return vType;
    }

    @Override
    public String getAvatorUrl() {
        // Prefers profileAvatarImage, then avatar, then an empty string; when profileAvatarImage
        // exists its getUrl() result is returned as is, with no fallback to avatar even if that
        // URL is empty.
        return profileAvatarImage != null ? profileAvatarImage.getUrl() : avatar != null ? avatar.getUrl() : "";
    }

    @Override
    public boolean equals(Object obj) {
        // Equality uses userId only, and equals is called on the other user's id, so that id must
        // be non-null; a null id here against a non-null id there yields false.
        if (obj instanceof User) {
            User user = (User) obj;
            return user.getUserId().equals(userId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null userId hashes to 0; hashing the same single field that equals compares keeps
        // equal users in the same hash bucket.
        return userId == null ? 0 : userId.hashCode();
    }

    public void setRelationshipId(long relationshipId) {
        this.relationshipId = relationshipId;
    }

    public List<Badge> getBadges() {
        return badges;
    }

    public void setBadges(List<Badge> badges) {
        this.badges = badges;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFriendCode() {
        return friendCode;
    }

    public void setFriendCode(String friendCode) {
        this.friendCode = friendCode;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public RoleEnum getRole() {
        return role;
    }

    public void setRole(RoleEnum role) {
        this.role = role;
    }

    public VerifiedEnum getVerified() {
        return verified;
    }

    public void setVerified(VerifiedEnum verified) {
        this.verified = verified;
    }

    public AllowNotificationEnum getAllowNotification() {
        return allowNotification;
    }

    public void setAllowNotification(AllowNotificationEnum allowNotification) {
        this.allowNotification = allowNotification;
    }

    public AllowStrangerMeetEnum getAllowStrangerMeet() {
        return allowStrangerMeet;
    }

    public void setAllowStrangerMeet(AllowStrangerMeetEnum allowStrangerMeet) {
        this.allowStrangerMeet = allowStrangerMeet;
    }

    public Long getFollowerCount() {
        return followerCount;
    }

    public void setFollowerCount(Long followerCount) {
        this.followerCount = followerCount;
    }

    public Long getFollowingCount() {
        return followingCount;
    }

    public void setFollowingCount(Long followingCount) {
        this.followingCount = followingCount;
    }

    public Long getTopicCount() {
        // Null becomes 0 so callers can unbox without a check; the other Long getters, such as
        // getFollowerCount, return null as is.
        return topicCount == null ? new Long(0) : topicCount;
    }

    public void setTopicCount(Long topicCount) {
        this.topicCount = topicCount;
    }

    public long getCommentCount() {
        // Returns a primitive by unboxing the stored Long, turning a null count into 0 first.
        return commentCount == null ? 0 : commentCount;
    }

    public void setCommentCount(Long commentCount) {
        this.commentCount = commentCount;
    }

    public Long getFollowedForumCount() {
        return followedForumCount;
    }

    public void setFollowedForumCount(Long followedForumCount) {
        this.followedForumCount = followedForumCount;
    }

    public Long getFavoriteCount() {
        return favoriteCount;
    }

    public void setFavoriteCount(Long favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public Long getTransactionCount() {
        return transactionCount;
    }

    public void setTransactionCount(Long transactionCount) {
        this.transactionCount = transactionCount;
    }

    public Long getLoginDays() {
        return loginDays;
    }

    public void setLoginDays(Long loginDays) {
        this.loginDays = loginDays;
    }

    public Long getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(Long onlineTime) {
        this.onlineTime = onlineTime;
    }

    public Long getCheckinCount() {
        // Same null-to-zero rule as getTopicCount.
        return checkinCount == null ? new Long(0) : checkinCount;
    }

    public void setCheckinCount(Long checkinCount) {
        this.checkinCount = checkinCount;
    }

    public YesNo getFollowed() {
        return followed;
    }

    public Media getProfileAvatarImage() {
        return profileAvatarImage;
    }

    public void setProfileAvatarImage(Media profileAvatarImage) {
        this.profileAvatarImage = profileAvatarImage;
    }

    public Media getProfileBannerImage() {
        return profileBannerImage;
    }

    public String getBannerUrl() {
        // Empty string when there is no banner, matching the last fallback of getAvatorUrl.
        return profileBannerImage == null ? "" : profileBannerImage.getUrl();
    }

    public void setProfileBannerImage(Media profileBannerImage) {
        this.profileBannerImage = profileBannerImage;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public int getVerifiedType() {
        return verifiedType;
    }

    /**
     * Gson matches these constant names directly against the JSON strings, so renaming a constant
     * changes which value is accepted.
     */
    public enum RoleEnum {
        banned,
        registered,
        member,

        senior_member,

        moderator,
        staff,
        superuser
    }

    /**
     * getUserVType treats no and null alike as unverified.
     */
    public enum VerifiedEnum {
        yes,
        no
    }

    public enum AllowNotificationEnum {
        yes,
        no
    }

    public enum AllowStrangerMeetEnum {
        yes,
        no
    }

    /**
     * Plain accessors to rank and position: setmRank and setmPosition skip the cap that
     * setUserPosition applies, so setmRank(9) leaves getUserRank returning 9.
     */
    public int getmRank() {
        return mRank;
    }

    public void setmRank(int mRank) {
        this.mRank = mRank;
    }

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public String getVerifiedReason() {
        return verifiedReason;
    }

    public void setVerifiedReason(String verifiedReason) {
        this.verifiedReason = verifiedReason;
    }

    public String getProfileAvatarImageId() {
        return profileAvatarImageId;
    }

    public void setProfileAvatarImageId(String profileAvatarImageId) {
        this.profileAvatarImageId = profileAvatarImageId;
    }

    public String getProfileBannerImageId() {
        return profileBannerImageId;
    }

    public void setProfileBannerImageId(String profileBannerImageId) {
        this.profileBannerImageId = profileBannerImageId;
    }

    public YesNo getActivated() {
        return activated;
    }

    public void setActivated(YesNo activated) {
        this.activated = activated;
    }

    public Media getAvatar() {
        return avatar;
    }

    public void setAvatar(Media avatar) {
        this.avatar = avatar;
    }

}

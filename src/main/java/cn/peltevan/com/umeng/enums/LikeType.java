package cn.peltevan.com.umeng.enums;

/**
 * What a like or unlike is given to (Statistics.likeClick, UmengAnalytics.trackLike).
 */
public enum LikeType {
    addGroupTopic, delGroupTopic, addGameReview, delGameReview
}

/*
 * Declares only fixed String constants, one per link destination, with no behaviour of its own.
 */
package cn.peltevan.common.constants;

/**
 * Keys of the deep links (MagicWindow mLink) that LaunchActivity routes to screens.
 */
public class MlinkKeys {
    /**
     * From here through EVENT, each value is the lower camel case of the constant's name; for
     * example, GAME_SPECIAL_DETAIL is "gameSpecialDetail".
     */
    public static final String GAME_DETAIL = "gameDetail";
    public static final String GAME_SPECIAL_DETAIL = "gameSpecialDetail";
    public static final String ARTICLE_DETAIL = "articleDetail";
    public static final String ARTICLE_SPECIAL_DETAIL = "articleSpecialDetail";
    public static final String FORUM_HOME = "forumHome";
    public static final String TOPIC_DETAIL = "topicDetail";
    public static final String GIFT_DETAIL = "giftDetail";
    public static final String EVENT = "event";
    /**
     * The rest leave the Key suffix out of their values: ObsLiveKey is "obsLive" and NotifiLikeKey
     * is "notifiLike".
     */
    public static final String ObsLiveKey = "obsLive";
    public static final String HisHomeKey = "hisHome";
    public static final String MyFansKey = "myFans";
    public static final String ConversationKey = "conversation";
    public static final String NotifiAtKey = "notifiAt";
    public static final String NotifiCommentKey = "notifiComment";
    public static final String NotifiLikeKey = "notifiLike";
}

/*
 * Reports user actions and page views to Umeng and TalkingData analytics. Most event methods build
 * a property map and send it under one event id to Umeng's Dplus tracker (UMADplus) and to
 * TCAgent, and some also send a bare MobclickAgent event. init stores the Context and channel that
 * later calls pass to the SDKs, so it has to run before any other method. Page methods record
 * visited paths in a static history of at most five entries. Other events read that history to
 * fill refPageUrl: either the newest entry, or for the registration events the newest earlier page
 * outside the login and registration flow.
 */
package com.peltevan.gulutool.statistics;

import android.content.Context;
import android.text.TextUtils;

import cn.peltevan.com.umeng.enums.GameStatusType;
import cn.peltevan.com.umeng.enums.LikeType;
import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.com.umeng.enums.SearchTypeEnum;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.util.GameConfig;

import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.dplus.UMADplus;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * 统计事件
 */
public class Statistics {

    /**
     * Context passed to every SDK call in this class; it stays null until init runs.
     */
    private static Context mContext;
    /**
     * Last id given to registerSuperProperty; unRegisterSuperProperty removes the SDK key but
     * leaves this field holding the old value.
     */
    private static String mUserId;
    /**
     * Page title written by gameReservePosition(String) and read by gameReserveSuccess; it keeps
     * the most recent value, or null if none was ever set.
     */
    private static String gameReservePosition;

    /**
     * Application id passed to TCAgent.init together with the channel id.
     */
    public static final String TD_APP_ID = "YOUR_TALKINGDATA_APP_ID";
    /**
     * Channel id reported to TalkingData; init overwrites it with its channelId argument before
     * TCAgent.init reads it.
     */
    public static String TD_CHANNEL_ID = "aoff";

    /**
     * Stores the Context and channel, then starts TalkingData. The assignments come first because
     * TCAgent.init reads both fields and would otherwise receive a null Context or the default
     * channel.
     */
    public static void init(final Context context, String channelId) {
        Statistics.mContext = context;
        TD_CHANNEL_ID = channelId;

        TCAgent.init(Statistics.mContext, TD_APP_ID, TD_CHANNEL_ID);
        TCAgent.setReportUncaughtExceptions(true);//异常采集功能
    }

    public static void activate() {
        // Sends an activate event with no properties to both the Dplus tracker and TalkingData.
        UMADplus.track(mContext, "activate");
        TCAgent.onEvent(mContext, "activate");

    }

    public static void registerSuperProperty(String UserId) {
        // Registers the user id under the key authorizeeId: as a Dplus super property, which Umeng
        // attaches to later tracked events, and as a TalkingData global value.
        // unRegisterSuperProperty has to use this exact key to remove both. The id is also sent
        // once as a TalkingData event named authorizeeId, with the id as its label.
        mUserId = UserId;
        UMADplus.registerSuperProperty(mContext, "authorizeeId", mUserId);
        //全局键值对（移除时 key 需要一致）
        TCAgent.setGlobalKV("authorizeeId", mUserId);
        //事件统计
        TCAgent.onEvent(mContext, "authorizeeId", mUserId);
    }

    public static void unRegisterSuperProperty() {
        // Removes the authorizeeId key from both SDKs, so later events no longer carry the user
        // id.
        UMADplus.unregisterSuperProperty(mContext, "authorizeeId");
        TCAgent.removeGlobalKV("authorizeeId");
    }

    public static void loginButton() {
        // Uses the same pageId and pageUrl (login) that createProperties gives the login page
        // type, so the click lines up with that page's views in reports.
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("pageId", "login");
        properties.put("pageUrl", "login");
        properties.put("pageTitle", "登录");
        UMADplus.track(mContext, "loginButtonClick", properties);
        // TalkingData takes an event id, a label and a map. The label is left empty here, as in
        // most events in this class.
        TCAgent.onEvent(mContext, "loginButtonClick", "", properties);
    }

    public static void registerButton() {
        // Same shape as loginButton, for the register page; register is one of the paths that
        // getVisitedPageNotLogin skips.
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("pageId", "register");
        properties.put("pageUrl", "register");
        properties.put("pageTitle", "注册");
        UMADplus.track(mContext, "registerButtonClick", properties);
        TCAgent.onEvent(mContext, "registerButtonClick", "", properties);
    }

    public static void findPasswordButton() {
        // Reports the forgot_password click. That path is not in getVisitedPageNotLogin's skip
        // list, so after registration it can be returned as the referring page.
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("pageId", "forgot_password");
        properties.put("pageUrl", "forgot_password");
        properties.put("pageTitle", "密码找回");
        UMADplus.track(mContext, "findPasswordButtonClick", properties);
        TCAgent.onEvent(mContext, "findPasswordButtonClick", "", properties);
    }

    public static void registerSuccessToMain() {
        // Reports the move from a finished registration to the main page; only a title is sent,
        // with no page id and no referrer.
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("pageTitle", "首页访问");
        UMADplus.track(mContext, "registerSuccessToMain", properties);
        TCAgent.onEvent(mContext, "registerSuccessToMain", "", properties);
    }

    /**
     * @param path 注册来源
     */
    public static void registerCompleted(String path) {
        // path.toString() throws NullPointerException when path is null, so callers have to pass a
        // source. refPageUrl is the newest page before the current one that is outside login and
        // registration, or null when the history has fewer than two entries or holds only such
        // pages.
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("source", path.toString());
        properties.put("refPageUrl", getVisitedPageNotLogin());
        UMADplus.track(mContext, "registerCompleted", properties);
        TCAgent.onEvent(mContext, "registerCompleted", "", properties);
    }

    /**
     * 分享
     *
     * @param sharePlateForm 分享平台
     */
    public static void share(String sharePlateForm) {
        // Both SDKs get the event id 分享 with the platform name and a fixed title; unlike
        // cancelShare, no referrer is added.
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("sharePlateFormName", sharePlateForm);
        properties.put("pageTitle", "分享");
        UMADplus.track(mContext, "分享", properties);
        TCAgent.onEvent(mContext, "分享", "", properties);
    }

    /**
     * 取消分享
     *
     * @param sharePlateForm 分享平台
     */
    public static void cancelShare(String sharePlateForm) {
        // The map holds only String values because it goes to MobclickAgent.onEvent, whose map
        // overload takes String values, instead of to the Dplus tracker. A null from
        // getVisitedPageNotLogin is stored as the refPageUrl value.
        Map<String, String> properties = new HashMap<String, String>();
        properties.put("shareCancelPlateForm", sharePlateForm);
        properties.put("pageTitle", "取消分享");
        properties.put("refPageUrl", getVisitedPageNotLogin());
        MobclickAgent.onEvent(mContext, "取消分享", properties);
        TCAgent.onEvent(mContext, "取消分享", "", properties);
    }

    public static void articleSpecialClick(String postId, String specialId) {
        // Links the article (postId) to the special it leads to (targetSpecialId) under the page
        // title 情报.
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("pageTitle", "情报");
        properties.put("postId", postId);
        properties.put("targetSpecialId", specialId);
        UMADplus.track(mContext, "articleSpecialClick", properties);
        TCAgent.onEvent(mContext, "articleSpecialClick", "", properties);
    }

    public static void gameFromArticle(String postId, String gameId) {
        // Puts the article and the game opened from its related-games area into one
        // gameFromArticle event.
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("pageTitle", "相关游戏");
        properties.put("postId", postId);
        properties.put("gameId", gameId);
        UMADplus.track(mContext, "gameFromArticle", properties);
        TCAgent.onEvent(mContext, "gameFromArticle", "", properties);
    }

    public static void articlePointClick(Object postId) {
        // postId is taken as Object, so callers can pass a number or a string; the map stores it
        // as given, and the event id is pointClick.
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("postId", postId);
        UMADplus.track(mContext, "pointClick", properties);
        TCAgent.onEvent(mContext, "pointClick", "", properties);
    }

    public static void relatedArticleFromArticle(String articleId, String targetArticleId) {
        // Source and target use different key names: the source article goes under articleId and
        // the target under targetPostId.
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("pageTitle", "相关情报");
        properties.put("articleId", articleId);
        properties.put("targetPostId", targetArticleId);
        UMADplus.track(mContext, "relevantArticle", properties);
        TCAgent.onEvent(mContext, "relevantArticle", "", properties);
    }


    /**
     * @param _id 事件id
     */
    public static void onEvent(String _id) {
        // Sends a bare event id with no properties, through MobclickAgent rather than the Dplus
        // tracker, and through TalkingData.
        MobclickAgent.onEvent(mContext, _id);
        TCAgent.onEvent(mContext, _id);
    }

    public static void onEventWithMapValue(String _id, HashMap hashMap) {
        // Passes the caller's raw HashMap straight to both agents with no checks, so keys and
        // value types are whatever the caller put in.
        MobclickAgent.onEvent(mContext, _id, hashMap);
        TCAgent.onEvent(mContext, _id, "", hashMap);
    }

    public static void onGiftClick(String _id, String giftName, String giftCount) {
        // The caller chooses the event id. Gift name and count are sent as strings, so a numeric
        // count has to be formatted before the call.
        Map<String, String> properties = new HashMap<String, String>();
        properties.put("giftName", giftName);
        properties.put("giftCount", giftCount);
        MobclickAgent.onEvent(mContext, _id, properties);
        TCAgent.onEvent(mContext, _id, "", properties);
    }

    /**
     * 注册完成，
     *
     * @param RegType 类型是 注册或者授权 登录
     */
    public static void registerSuccess(String RegType, String friendCode) {
        // RegType.toString() throws NullPointerException on null; a null friendCode is stored as
        // is. refPageUrl comes from getVisitedPageNotLogin: with history [home/news, login,
        // register] it checks index 1 (login, skipped), then index 0, and returns home/news.
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("source", RegType.toString());
        properties.put("friendCode", friendCode);
        properties.put("refPageUrl", getVisitedPageNotLogin());
        UMADplus.track(mContext, "registerSuccess", properties);
        TCAgent.onEvent(mContext, "registerSuccess", "", properties);
    }

    /**
     * 授权成功
     *
     * @param RegType 类型是 注册或者授权 登录
     */
    public static void authSuccess(boolean isRegOrLogin, String RegType) {
        // Nothing is sent when RegType is null or empty, since TextUtils.isEmpty covers both
        // cases. When isRegOrLogin is true the event carries only source; when it is false, the
        // referrer from getVisitedPageNotLogin is added as well.
        if (!TextUtils.isEmpty(RegType)) {
            Map<String, Object> properties = new HashMap<String, Object>();
            properties.put("source", RegType);
            if (!isRegOrLogin)
                properties.put("refPageUrl", getVisitedPageNotLogin());
            UMADplus.track(mContext, "authSuccess", properties);
            TCAgent.onEvent(mContext, "authSuccess", "", properties);
        }
    }

    /**
     * 游戏状态统计
     */
    public static void gameStatus(GameStatusType gameStatus, String gameId) {
        // refPageUrl is the newest page in the history, which is the current page if its entry was
        // recorded. Each GameStatusType case has its own event id. A status not listed sends
        // nothing, and a null status throws NullPointerException at the switch.
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("gameId", gameId);
        properties.put("refPageUrl", getLastVisitedPage());
        switch (gameStatus) {
            case click:
                UMADplus.track(mContext, "gameDownloadButtonClick", properties);
                TCAgent.onEvent(mContext, "gameDownloadButtonClick", "", properties);
                break;
            case installStart:
                UMADplus.track(mContext, "gameInstallStart", properties);
                TCAgent.onEvent(mContext, "gameInstallStart", "", properties);
                break;
            case installSuccess:
                UMADplus.track(mContext, "gameInstallSuccess", properties);
                TCAgent.onEvent(mContext, "gameInstallSuccess", "", properties);
                break;
            case downloadSuccess:
                UMADplus.track(mContext, "gameDownloadSuccess", properties);
                TCAgent.onEvent(mContext, "gameDownloadSuccess", "", properties);
                break;
            case downloadStart:
                UMADplus.track(mContext, "gameDownloadStart", properties);
                TCAgent.onEvent(mContext, "gameDownloadStart", "", properties);
                break;
        }
    }

    /**
     * 广告点击统计
     */
    public static void bannerClick(String bannerId, int index) {
        // index is stored under position as an Integer; refPageUrl is the newest recorded page, or
        // null when nothing has been recorded.
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("bannerId", bannerId);
        properties.put("position", index);
        properties.put("refPageUrl", getLastVisitedPage());
        UMADplus.track(mContext, "bannerClick", properties);
        TCAgent.onEvent(mContext, "bannerClick", "", properties);
    }

    public static void HomeBannerClick(String id) {
        // The banner id is built into pageId, pageUrl and the event id, so each banner gets a
        // separate event: id 7 gives pageUrl game/recommend/banner/7 and event
        // recommendBannerclik7. A null id becomes the text null in all three.
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("pageId", "game.recommend.banner." + id);
        properties.put("pageUrl", "game/recommend/banner/" + id);
        properties.put("pageTitle", "推荐");
        properties.put("bannerId", id);
        UMADplus.track(mContext, "recommendBannerclik" + id, properties);
        TCAgent.onEvent(mContext, "recommendBannerclik" + id, "", properties);
    }

    public static void gameBannerClick(int index, String bannerId) {
        // Shares the bannerClick event id with bannerClick(String, int) but sends index,
        // targetType and targetId, with no referrer. targetType is a path: bannerId 3 gives
        // game/find/banner/3.
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("index", index);
        properties.put("targetType", "game/find/banner/" + bannerId);
        properties.put("targetId", bannerId);
        UMADplus.track(mContext, "bannerClick", properties);
        TCAgent.onEvent(mContext, "bannerClick", "", properties);
    }

    /**
     * 搜索点击
     *
     * @param type    类型
     * @param keyWord 关键词
     */
    public static void searchClick(SearchTypeEnum type, String keyWord) {
        // type is sent as its toString text, and a null type throws NullPointerException;
        // refPageUrl is the newest recorded page.
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("keyword", keyWord);
        properties.put("type", type.toString());
        properties.put("refPageUrl", getLastVisitedPage());
        UMADplus.track(mContext, "searchClick", properties);
        TCAgent.onEvent(mContext, "searchClick", "", properties);
    }

    /**
     * 喜欢点击
     *
     * @param type    类型
     * @param targetId 目标的id
     */
    public static void likeClick(LikeType type, String targetId) {
        // refPageUrl is set before the switch, so every case carries it. Group topic likes store
        // the target under topicId and game review likes under gameId; add and remove share the
        // key and differ only in event id. An unlisted LikeType sends nothing, and a null type
        // throws at the switch.
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("refPageUrl", getLastVisitedPage());
        switch (type) {
            case addGroupTopic:
                properties.put("topicId", targetId);
                UMADplus.track(mContext, "addLikeGroupTopic", properties);
                TCAgent.onEvent(mContext, "addLikeGroupTopic", "", properties);
                break;
            case delGroupTopic:
                properties.put("topicId", targetId);
                UMADplus.track(mContext, "delLikeGroupTopic", properties);
                TCAgent.onEvent(mContext, "delLikeGroupTopic", "", properties);
                break;
            case addGameReview:
                properties.put("gameId", targetId);
                UMADplus.track(mContext, "addLikeGameReview", properties);
                TCAgent.onEvent(mContext, "addLikeGameReview", "", properties);
                break;
            case delGameReview:
                properties.put("gameId", targetId);
                UMADplus.track(mContext, "delLikeGameReview", properties);
                TCAgent.onEvent(mContext, "delLikeGameReview", "", properties);
                break;
        }
    }

    public static void meCopyInvitationCodeClick() {
        // The me* methods that follow put a fixed breadcrumb string into refPageUrl instead of a
        // visited path; here it names the task center's copy-invitation-code action.
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("refPageUrl", "自宅_任务中心_复制邀请码");
        UMADplus.track(mContext, "meCopyInvitationCode", properties);
        TCAgent.onEvent(mContext, "meCopyInvitationCode", "", properties);
    }

    public static void mecreditsGetClick() {
        // Breadcrumb for the get action in the wallet section.
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("refPageUrl", "自宅_钱包_获取");
        UMADplus.track(mContext, "mecreditsGet", properties);
        TCAgent.onEvent(mContext, "mecreditsGet", "", properties);
    }

    public static void meShareGuluClick() {
        // Breadcrumb for the share action in the task center.
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("refPageUrl", "自宅_任务中心_分享咕噜咕噜");
        UMADplus.track(mContext, "meShareGulu", properties);
        TCAgent.onEvent(mContext, "meShareGulu", "", properties);
    }

    public static void mePostClick() {
        // Breadcrumb for the post entry in the my-package section.
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("refPageUrl", "自宅_我的包裹_发帖");
        UMADplus.track(mContext, "mePost", properties);
        TCAgent.onEvent(mContext, "mePost", "", properties);
    }

    public static void meCommentClick() {
        // Breadcrumb for the comment entry in the my-package section.
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("refPageUrl", "自宅_我的包裹_评论");
        UMADplus.track(mContext, "meComment", properties);
        TCAgent.onEvent(mContext, "meComment", "", properties);
    }

    public static void meCollectionClick() {
        // Breadcrumb for the favourites entry in the my-package section.
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("refPageUrl", "自宅_我的包裹_收藏");
        UMADplus.track(mContext, "meCollection", properties);
        TCAgent.onEvent(mContext, "meCollection", "", properties);
    }


    public static void gameBannerClick(String bannerId, String bannerTitle, String adId) {
        // The event id game/recommend/bannerClick is fixed, and the banner id goes into the page
        // fields: id 5 gives pageId game.recommend.banner.5 and pageUrl game/detail/group5. adId
        // and the caller's title are added.
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("pageId", "game.recommend.banner." + bannerId);
        properties.put("pageUrl", "game/detail/group" + bannerId);
        properties.put("pageTitle", bannerTitle);
        properties.put("adId", adId);
        UMADplus.track(mContext, "game/recommend/bannerClick", properties);
        TCAgent.onEvent(mContext, "game/recommend/bannerClick", "", properties);
    }

    public static void gameDetialCommentClick(String gameId, String title) {
        // The game detail clicks from here to gameArticleClick share one pattern: a fixed pageId
        // and pageUrl for the section, the caller's title, and the game id under id. The event id
        // equals the pageUrl, except in gameEnterGquanClick.
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("pageId", "games.detail.comment");
        properties.put("pageUrl", "game/detail/comment");
        properties.put("pageTitle", title);
        properties.put("id", gameId);
        UMADplus.track(mContext, "game/detail/comment", properties);
        TCAgent.onEvent(mContext, "game/detail/comment", "", properties);
    }

    public static void gameGquanItemClick(String gameId, String title) {
        // Group section of the game detail page; the event id is game/detail/group.
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("pageId", "game.detail.group");
        properties.put("pageUrl", "game/detail/group");
        properties.put("pageTitle", title);
        properties.put("id", gameId);
        UMADplus.track(mContext, "game/detail/group", properties);
        TCAgent.onEvent(mContext, "game/detail/group", "", properties);
    }

    public static void gameGiftClick(String gameId, String title) {
        // Gifts section of the game detail page.
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("pageId", "game.detail.gifts");
        properties.put("pageUrl", "game/detail/gifts");
        properties.put("pageTitle", title);
        properties.put("id", gameId);
        UMADplus.track(mContext, "game/detail/gifts", properties);
        TCAgent.onEvent(mContext, "game/detail/gifts", "", properties);
    }

    public static void gameEnterGquanClick(String gameId, String title) {
        // Sends the same page fields as gameGiftClick, so in reports the two are told apart only
        // by the event id game/detail/intoGroup&seeAll.
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("pageId", "game.detail.gifts");
        properties.put("pageUrl", "game/detail/gifts");
        properties.put("pageTitle", title);
        properties.put("id", gameId);
        UMADplus.track(mContext, "game/detail/intoGroup&seeAll", properties);
        TCAgent.onEvent(mContext, "game/detail/intoGroup&seeAll", "", properties);
    }

    public static void gameSimilarGameClick(String gameId, String title) {
        // Similar-games section; the event id is shared with onClickSimilarGame, which sends only
        // gameId.
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("pageId", "game.detail.similarGame");
        properties.put("pageUrl", "game/detail/similarGame");
        properties.put("pageTitle", title);
        properties.put("id", gameId);
        UMADplus.track(mContext, "game/detail/similarGame", properties);
        TCAgent.onEvent(mContext, "game/detail/similarGame", "", properties);
    }

    public static void gameArticleClick(String gameId, String title) {
        // Article section; the event id is shared with clickInfoInGameDetail, which puts the id
        // under gameId instead of id.
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("pageId", "game.detail.article");
        properties.put("pageUrl", "game/detail/article");
        properties.put("pageTitle", title);
        properties.put("id", gameId);
        UMADplus.track(mContext, "game/detail/article", properties);
        TCAgent.onEvent(mContext, "game/detail/article", "", properties);
    }

    public static void recommendExploreReconnect(String title) {
        // The four recommendExplore actions send identical page fields for home/recommend with the
        // caller's title, so only the event id separates reconnect, want, playing and end.
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("pageId", "home.recommend.explore");
        properties.put("pageUrl", "home/recommend");
        properties.put("pageTitle", title);
        UMADplus.track(mContext, "recommendExploreReconnect", properties);
        TCAgent.onEvent(mContext, "recommendExploreReconnect", "", properties);
    }

    public static void recommendExploreWant(String title) {
        // Want action on the explore card.
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("pageId", "home.recommend.explore");
        properties.put("pageUrl", "home/recommend");
        properties.put("pageTitle", title);
        UMADplus.track(mContext, "recommendExploreWant", properties);
        TCAgent.onEvent(mContext, "recommendExploreWant", "", properties);
    }

    public static void recommendExplorePlaying(String title) {
        // Playing action on the explore card.
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("pageId", "home.recommend.explore");
        properties.put("pageUrl", "home/recommend");
        properties.put("pageTitle", title);
        UMADplus.track(mContext, "recommendExplorePlaying", properties);
        TCAgent.onEvent(mContext, "recommendExplorePlaying", "", properties);
    }

    public static void recommendExploreEnd(String title) {
        // Finished action on the explore card.
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("pageId", "home.recommend.explore");
        properties.put("pageUrl", "home/recommend");
        properties.put("pageTitle", title);
        UMADplus.track(mContext, "recommendExploreEnd", properties);
        TCAgent.onEvent(mContext, "recommendExploreEnd", "", properties);
    }

    /************************************ 页面进出事件 统计 ***************************************************/

    private static LinkedList<String> visitedPages;

    public static void enterPage(PageType pageName, String pageTitle, String id, String... parentIds) {
        // visitedPages, declared above, is the shared history: at most five paths, oldest first,
        // created on first use. createProperties reads the previous page as refPageUrl and then
        // appends this page. For page types it does not map it returns null; then Umeng gets
        // neither a page start nor an enterPage event, and only TalkingData is told.
        Map<String, Object> properties = createProperties(pageName, true, pageTitle, id, parentIds);
        if (properties != null) {
            // Umeng times pages by pageUrl, so leavePage has to be called with the same type, id
            // and parentIds to produce the same path for onPageEnd.
            MobclickAgent.onPageStart(properties.get("pageUrl").toString());
            UMADplus.track(mContext, "enterPage", properties);
        }
        // TalkingData times pages by pageTitle instead, so the start and end calls need the same
        // title.
        TCAgent.onPageStart(mContext, pageTitle);
    }

    public static void leavePage(PageType pageName, String pageTitle, String id, String... parentIds) {
        // isVisit is false, so leaving does not change the history. refPageUrl here is the newest
        // recorded page, usually the one being left.
        Map<String, Object> properties = createProperties(pageName, false, pageTitle, id, parentIds);
        if (properties != null) {
            MobclickAgent.onPageEnd(properties.get("pageUrl").toString());
            UMADplus.track(mContext, "leavePage", properties);
        }
        TCAgent.onPageEnd(mContext, pageTitle);
    }

    private static Map<String, Object> createProperties(PageType pageName, boolean isVisit, String pageTitle, String id, String... parentIds) {
        // Builds the shared map for a page type: title and referrer first, then pageId and pageUrl
        // from the switch, plus ids for types that need them. id and parentIds are read only by
        // the cases that use them; other cases ignore them.
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("pageTitle", pageTitle);
        // Read before the current page is appended at the end, so this is the previous page, or
        // null for the first page of the process.
        properties.put("refPageUrl", getLastVisitedPage());//上次访问的页面
        switch (pageName) {
            case myGameLife:
                properties.put("pageId", "me.GameLife");
                properties.put("pageUrl", "me/GameLife");
                break;
            case collectionGame:
                properties.put("pageId", "me.Collection.Game");
                properties.put("pageUrl", "me/Collection/Game");
                break;
            case hisGameLife:
                properties.put("pageId", "he.gameLife");
                properties.put("pageUrl", "he/gameLife");
                break;
            case collection:
                properties.put("pageId", "me.Collection");
                properties.put("pageUrl", "me/Collection");
                break;
            case collectionArticle:
                properties.put("pageId", "me.Collection.Article");
                properties.put("pageUrl", "me/Collection/Article");
                break;
            case collectionTopic:
                properties.put("pageId", "me.Collection.Topic");
                properties.put("pageUrl", "me/Collection/Topic");
                break;
            case gamePutAway:
                properties.put("pageId", "game.Release");
                properties.put("pageUrl", "game/Release");
                break;
            case gamePreregist:
                properties.put("pageId", "game.reserve");
                properties.put("pageUrl", "game/reserve");
                break;
            case interestPrefer:
                properties.put("pageId", "me.personalInformation.gamePreference");
                properties.put("pageUrl", "me/personalInformation/gamePreference");
                break;
            case homeAnli:
                properties.put("pageId", "home.recommend.wall");
                properties.put("pageUrl", "home/recommend/wall");
                break;
            case ad:
                properties.put("pageId", "interstitial_ad");
                properties.put("pageUrl", "interstitial_ad");
                // Only the ad case keeps id, stored as adId, while the path stays fixed.
                properties.put("adId", id);
                break;
            case newbieGuide:
                properties.put("pageId", "first_run_wizard");
                properties.put("pageUrl", "first_run_wizard");
                break;
            case login:
                properties.put("pageId", "login");
                properties.put("pageUrl", "login");
                break;
            case register:
                properties.put("pageId", "register");
                properties.put("pageUrl", "register");
                break;
            case regNickname:
                properties.put("pageId", "register.nickname");
                properties.put("pageUrl", "register/nickname");
                break;
            case regRecommend:
                properties.put("pageId", "register.recommends");
                properties.put("pageUrl", "register/recommends");
                break;
            case forgotPassword:
                properties.put("pageId", "forgot_password");
                properties.put("pageUrl", "forgot_password");
                break;
            case authorization:
                properties.put("pageId", "authorization");
                properties.put("pageUrl", "authorization");
                break;
            case homeRecommends:
                properties.put("pageId", "home.recommends");
                properties.put("pageUrl", "home/recommends");
                break;
            case homeFollowed:
                properties.put("pageId", "home.followed");
                properties.put("pageUrl", "home/followed");
                break;
            case homeNews:
                properties.put("pageId", "home.news");
                properties.put("pageUrl", "home/news");
                break;
            case specialColumn:
                properties.put("pageId", "home.specialColumn");
                properties.put("pageUrl", "home/specialColumn");
                break;
            case videoColumn:
                properties.put("pageId", "home.videoColumn");
                properties.put("pageUrl", "home/videoColumn");
                break;
            case pictures:
                properties.put("pageId", "home.pictures");
                properties.put("pageUrl", "home/pictures");
                break;
            case polls:
                properties.put("pageId", "home.polls");
                properties.put("pageUrl", "home/polls");
                break;
            case gifts:
                properties.put("pageId", "gifts");
                properties.put("pageUrl", "gifts");
                break;
            case giftDetail:
                properties.put("pageId", "gifts.detail");
                // Detail pages put the id into pageUrl, so each item is a separate path in Umeng
                // page stats and in the history: id 42 gives gifts/42.
                properties.put("pageUrl", "gifts/" + id);
                properties.put("giftId", id);
                break;
            case events:
                properties.put("pageId", "events");
                properties.put("pageUrl", "events");
                break;
            case groups:
                properties.put("pageId", "groups");
                properties.put("pageUrl", "groups");
                break;
            case groupTopics:
                properties.put("pageId", "groups.detail");
                properties.put("pageUrl", "groups/" + id);
                properties.put("groupId", id);
                break;
            case groupTopicRecommends:
                properties.put("pageId", "groups.detail.topics.recommended");
                properties.put("pageUrl", "groups/" + id + "/groupTopics/recommended");
                properties.put("groupId", id);
                break;
            case groupGifts:
                properties.put("pageId", "groups.detail.gifts");
                properties.put("pageUrl", "groups/" + id + "/gifts");
                properties.put("groupId", id);
                break;
            case topicComments:
                properties.put("pageId", "groups.topics.detail");
                // Topic pages need the group id in parentIds[0]. With parentIds {3} and id 8,
                // pageUrl is groups/3/topics/8. An empty parentIds throws
                // ArrayIndexOutOfBoundsException, and a null first element throws
                // NullPointerException at toString.
                properties.put("pageUrl", "groups/" + parentIds[0].toString() + "/topics/" + id);
                properties.put("groupId", parentIds[0].toString());
                properties.put("topicId", id);
                break;
            case topicVoters:
                properties.put("pageId", "groups.topics.detail.voters");
                properties.put("pageUrl", "groups/" + parentIds[0].toString() + "/topics/" + id + "/voters");
                // groupId stores parentIds[0] directly here, while the path concatenates it.
                properties.put("groupId", parentIds[0]);
                properties.put("topicId", id);
                break;
            case topicLikes:
                properties.put("pageId", "groups.topics.detail.likes");
                // String concatenation turns a null parentIds[0] into the text null in this path
                // instead of throwing.
                properties.put("pageUrl", "groups/" + parentIds[0] + "/topics/" + id + "/likes");
                properties.put("groupId", parentIds[0]);
                properties.put("topicId", id);
                break;
            case topicCommentFloors:
                properties.put("pageId", "groups.topics.comments.detail");
                // Needs two parents, group then topic: parentIds {3, 8} with id 15 gives
                // groups/3/topics/8/comments/15. Fewer than two throws
                // ArrayIndexOutOfBoundsException.
                properties.put("pageUrl", "groups/" + parentIds[0] + "/topics/" + parentIds[1] + "/comments/" + id);
                properties.put("groupId", parentIds[0]);
                properties.put("topicId", parentIds[1]);
                properties.put("commentId", id);
                break;
            case gameOrderDownload:
                properties.put("pageId", "games.rankings.downloads");
                properties.put("pageUrl", "games/rankings/downloads");
                break;
            case gameOrderNew:
                properties.put("pageId", "games.rankings.new");
                properties.put("pageUrl", "games/rankings/new");
                break;
            case gameOrderUpdate:
                properties.put("pageId", "games.rankings.updated");
                properties.put("pageUrl", "games/rankings/updated");
                break;
            case gameOrderRating:
                properties.put("pageId", "games.rankings.rating");
                properties.put("pageUrl", "games/rankings/rating");
                break;
            case gameOrderZH:
                properties.put("pageId", "games.rankings.zh");
                properties.put("pageUrl", "games/rankings/zh");
                break;
            case gameOrderNonZH:
                properties.put("pageId", "games.rankings.non_zh");
                properties.put("pageUrl", "games/rankings/non-zh");
                break;
            case gameDetail:
                properties.put("pageId", "games.detail");
                // id 100 gives pageUrl games/100 and gameId 100; a null id gives games/null.
                properties.put("pageUrl", "games/" + id);
                properties.put("gameId", id);
                break;
            case gameReviewEdit:
                properties.put("pageId", "game_review_edit");
                properties.put("pageUrl", "game_review_edit");
                break;
            case gameCommentEdit:
                properties.put("pageId", "game_comment_edit");
                properties.put("pageUrl", "game_comment_edit");
                break;
            case gameRatingMine:
                properties.put("pageId", "games.detail.ratings.mine");
                properties.put("pageUrl", "games/" + id + "/ratings/mine");
                properties.put("gameId", id);
                break;
            case gameReviews:
                properties.put("pageId", "games.detail.reviews");
                properties.put("pageUrl", "games/" + id + "/reviews");
                properties.put("gameId", id);
                break;
            case gameComments:
                properties.put("pageId", "games.detail.comments");
                properties.put("pageUrl", "games/" + id + "/comments");
                properties.put("gameId", id);
                break;
            case gameReviewComments:
                properties.put("pageId", "games.reviews.detail");
                // parentIds[0] is the game and id is the review: {100} with id 9 gives
                // games/100/reviews/9.
                properties.put("pageUrl", "games/" + parentIds[0] + "/reviews/" + id);
                properties.put("gameId", parentIds[0]);
                properties.put("reviewId", id);
                break;
            case gameReviewLikes:
                properties.put("pageId", "games.reviews.detail.likes");
                properties.put("pageUrl", "games/" + parentIds[0] + "/reviews/" + id + "/likes");
                properties.put("gameId", parentIds[0]);
                properties.put("reviewId", id);
                break;
            case conversations:
                properties.put("pageId", "me.notifications");
                properties.put("pageUrl", "me/notifications");
                break;
            case conversationDetail:
                properties.put("pageId", "conversations.detail");
                properties.put("pageUrl", "conversations/" + id);
                // The conversation path carries the id passed in, stored as userId.
                properties.put("userId", id);
                break;
            case userHome:
                properties.put("pageId", "users.detail");
                properties.put("pageUrl", "users/" + id);
                properties.put("userId", id);
                break;
            case credits:
                properties.put("pageId", "credits");
                properties.put("pageUrl", "credits");
                break;
            case creditsRecharge:
                properties.put("pageId", "credits.recharge");
                properties.put("pageUrl", "credits/recharge");
                break;
            case creditsRedeem:
                properties.put("pageId", "credits.redeem");
                properties.put("pageUrl", "credits/redeem");
                break;
            case creditsTransactions:
                properties.put("pageId", "credits.transactions");
                properties.put("pageUrl", "credits/transactions");
                break;
            case creditsTask:
                properties.put("pageId", "me.tasks");
                properties.put("pageUrl", "me.tasks");
                break;
            case notificationsLikes:
                properties.put("pageId", "notifications.likes");
                properties.put("pageUrl", "notifications/likes");
                break;
            case notificationsComments:
                properties.put("pageId", "notifications.comments");
                properties.put("pageUrl", "notifications/comments");
                break;
            case notificationsMentions:
                properties.put("pageId", "notifications.mentions");
                properties.put("pageUrl", "notifications/mentions");
                break;
            case notificationsSystem:
                properties.put("pageId", "notifications.system");
                properties.put("pageUrl", "notifications/system");
                break;
            case meHome:
                properties.put("pageId", "me");
                properties.put("pageUrl", "me");
                break;
            case meTopics:
                properties.put("pageId", "me.topics");
                properties.put("pageUrl", "me.topics");
                break;
            case meComments:
                properties.put("pageId", "me.comments");
                properties.put("pageUrl", "me.comments");
                break;
            case meGifts:
                properties.put("pageId", "me.myGame.gift");
                properties.put("pageUrl", "me/myGame/gift");
                break;
            case meGameUpdateManage:
                properties.put("pageId", "me.myGame.gameUpdate");
                properties.put("pageUrl", "me/myGame/gameUpdate");
                break;
            case meGameDownloadManage:
                properties.put("pageId", "me.myGame.downloadManagement");
                properties.put("pageUrl", "me/myGame/downloadManagement");
                break;
            case setting:
                properties.put("pageId", "me.settings");
                properties.put("pageUrl", "me/settings");
                break;
            case settingsProfile:
                properties.put("pageId", "settings.profile");
                properties.put("pageUrl", "settings/profile");
                break;
            case settingAvatar:
                properties.put("pageId", "me.personalInformation.avatar");
                properties.put("pageUrl", "me/personalInformation/avatar");
                break;
            case settingGender:
                properties.put("pageId", "settings.profile.gender");
                properties.put("pageUrl", "settings/profile/gender");
                break;
            case settingNickname:
                properties.put("pageId", "settings.profile.nickname");
                properties.put("pageUrl", "settings/profile/nickname");
                break;
            case settingSignature:
                properties.put("pageId", "settings.profile.signature");
                properties.put("pageUrl", "settings/profile/signature");
                break;
            case settingBlocks:
                properties.put("pageId", "me.settings.blocks");
                properties.put("pageUrl", "me/settings.blocks");
                break;
            case about:
                properties.put("pageId", "me.setting.about");
                properties.put("pageUrl", "me/setting/about");
                break;
            case topicNormalEdit:
                properties.put("pageId", "topic_normal_edit");
                properties.put("pageUrl", "topic_normal_edit");
                break;
            case topicPollEdit:
                properties.put("pageId", "topic_poll_edit");
                properties.put("pageUrl", "topic_poll_edit");
                break;
            case topicCommentEdit:
                properties.put("pageId", "topic_comment_edit");
                properties.put("pageUrl", "topic_comment_edit");
                break;
            case searchGames:
                properties.put("pageId", "search.games");
                properties.put("pageUrl", "search/games");
                break;
            case searchTopic:
                properties.put("pageId", "search.groups.topics");
                properties.put("pageUrl", "search/groups/topics");
                break;
            case searchUser:
                properties.put("pageId", "search.users");
                properties.put("pageUrl", "search/users");
                break;
            case livehomelist:
                properties.put("pageId", "livehome.list");
                properties.put("pageUrl", "livehome/list");
                break;
            case discoverySort:
                properties.put("pageId", "me.settings.sort");
                properties.put("pageUrl", "me/settings/sort");
                break;
            case personalInformation:
                properties.put("pageId", "me.personalInformation");
                properties.put("pageUrl", "me/personalInformation");
                break;
            case gamePreference:
                properties.put("pageId", "me.personalInformation.gamePreference");
                properties.put("pageUrl", "me/personalInformation/gamePreference");
                break;
            case gender:
                properties.put("pageId", "me.personalInformation.gender");
                properties.put("pageUrl", "me/personalInformation/gender");
                break;
            case nickname:
                properties.put("pageId", "me.personalInformation.nickname");
                properties.put("pageUrl", "me/personalInformation/nickname");
                break;
            case signature:
                properties.put("pageId", "me.personalInformation.signature");
                properties.put("pageUrl", "me/personalInformation/signature");
                break;
            case fans:
                properties.put("pageId", "me.fans");
                properties.put("pageUrl", "me/fans");
                break;
            case follow:
                properties.put("pageId", "me.follow");
                properties.put("pageUrl", "me/follow");
                break;
            case notice_at:
                properties.put("pageId", "me.notifications.mentions");
                properties.put("pageUrl", "me/notifications/mentions");
                break;
            case notice_comment:
                properties.put("pageId", "me.notifications.comments");
                properties.put("pageUrl", "me/notifications/comments");
                break;
            case notice_like:
                properties.put("pageId", "me.notifications.likes");
                properties.put("pageUrl", "me/notifications/likes");
                break;
            case notice_system:
                properties.put("pageId", "me.notifications.system");
                properties.put("pageUrl", "me/notifications/system");
                break;
            case credit_redeem:
                properties.put("pageId", "me.credits.redeem");
                properties.put("pageUrl", "me/credits/redeem");
                break;
            case credit_transactions:
                properties.put("pageId", "me.credits.transactions");
                properties.put("pageUrl", "me/credits/transactions");
                break;
            case homeExploreMorn:
                properties.put("pageId", "home/explore/modules");
                // The module id appears only in pageUrl, e.g. id 4 gives
                // home/explore/modules/4/more; pageId stays the fixed string.
                properties.put("pageUrl", "home/explore/modules/" + id + "/more");
                break;
            case informationDetial:
                properties.put("pageId", "posts.detail");
                properties.put("pageUrl", "posts/" + id);
                // The id goes into the path posts/<id> and is also stored under specialId.
                properties.put("specialId", id);
                break;
            case gameSpecial:
                properties.put("pageId", "game.find.specials." + id);
                properties.put("pageUrl", "game/find/specials/" + id);
                properties.put("specialId", id);
                break;
            case gameAmWay:
                properties.put("pageId", "game.find.review");
                properties.put("pageUrl", "game/find/review");
                break;
            case gameList:
                properties.put("pageId", "game.list");
                properties.put("pageUrl", "game/list");
                break;
            case gameLibrary:
                properties.put("pageId", "game.game.library");
                properties.put("pageUrl", "game/game/library");
                break;
            case banner:
                properties.put("pageId", "game.recommend.banner." + id);
                properties.put("pageUrl", "game/recommend/banner/" + id);
                break;
            case homeExplore:
                properties.put("pageId", "home.recommend.explore");
                properties.put("pageUrl", "home/recommend/");
                break;
            default:
                // Any other page type yields null before the history is touched, and the caller
                // then skips the Umeng calls.
                return null;
        }

        // Only entries are recorded, so opening and closing a page adds one path, and entering the
        // same page again with none in between adds nothing.
        if (isVisit) addVisitedPage(properties.get("pageUrl").toString());
        return properties;
    }

    // 记录最近访问的页面，最多保留 5 个，连续重复的页面只记一次
    private static void addVisitedPage(String pagePath) {
        // A path is skipped only when it equals the current last entry, so the sequence a, b, a
        // records all three. Once a sixth entry is added, the oldest is dropped: [a, b, c, d, e]
        // plus f gives [b, c, d, e, f].
        if (visitedPages == null) visitedPages = new LinkedList<String>();
        if (visitedPages.size() <= 0 || !getLastVisitedPage().equals(pagePath)) {
            visitedPages.add(pagePath);
            // Each call adds at most one entry, so removing the head once keeps the size at five
            // or fewer.
            if (visitedPages.size() > 5) visitedPages.remove(0);
        }
    }

    private static String getLastVisitedPage() {
        // Returns null instead of throwing when nothing has been recorded; callers store that null
        // in their maps.
        if (visitedPages == null || visitedPages.size() == 0) return null;
        else return visitedPages.get(visitedPages.size() - 1);
    }

    // 从倒数第二个页面往前找第一个不属于登录、注册流程的页面
    private static String getVisitedPageNotLogin() {
        // With fewer than two entries there is no earlier page to return. The loop reads index i-1
        // as i goes from size-1 down to 1, so it checks every entry except the newest, newest
        // first. For [home/news, login, register, register/nickname] it skips indexes 2 and 1 and
        // returns home/news. It returns null when all earlier entries are login or registration
        // paths.
        if (visitedPages == null || visitedPages.size() <= 1) return null;
        else {
            for (int i = visitedPages.size() - 1; i > 0; i--) {
                String path = visitedPages.get(i - 1);
                // Only these four exact paths are skipped; forgot_password and authorization count
                // as ordinary pages.
                if (!path.equals("login") && !path.equals("register")
                        && !path.equals("register/nickname")
                        && !path.equals("register/recommends"))
                    return path;
            }
            return null;
        }
    }

    public static void homeAnliScroll() {
        // Scroll on the recommendation wall, with the same page fields as the homeAnli page type
        // and no change to the history.
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("pageId", "home.recommend.wall");
        properties.put("pageUrl", "home/recommend/wall");
        properties.put("pageTitle", "推荐");
        UMADplus.track(mContext, "recommendWallPaddling", properties);
        TCAgent.onEvent(mContext, "recommendWallPaddling", "", properties);
    }

    public static void clickHomeAnliItem() {
        // Same page fields as homeAnliScroll; only the event id recommendWallClik differs.
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("pageId", "home.recommend.wall");
        properties.put("pageUrl", "home/recommend/wall");
        properties.put("pageTitle", "推荐");
        UMADplus.track(mContext, "recommendWallClik", properties);
        TCAgent.onEvent(mContext, "recommendWallClik", "", properties);
    }

    public static void homeSpecialScroll() {
        // Scroll on the recommended specials row on the home page.
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("pageId", "home.recommend.Special");
        properties.put("pageUrl", "home/recommend/Special");
        properties.put("pageTitle", "推荐");
        UMADplus.track(mContext, "recommendSpecialPaddling", properties);
        TCAgent.onEvent(mContext, "recommendSpecialPaddling", "", properties);
    }

    public static void homeSpecialItemClick(String specialId) {
        // Sends only the special's id, with no page fields.
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("specialId", specialId);
        UMADplus.track(mContext, "gameSpecialClick", properties);
        TCAgent.onEvent(mContext, "gameSpecialClick", "", properties);
    }

    public static void clickHomeSpecialMore() {
        // See-all tap on the specials row; the page fields are those of homeSpecialScroll.
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("pageId", "home.recommend.Special");
        properties.put("pageUrl", "home/recommend/Special");
        properties.put("pageTitle", "推荐");
        UMADplus.track(mContext, "recommendSpecialAll", properties);
        TCAgent.onEvent(mContext, "recommendSpecialAll", "", properties);
    }

    public static void clickHomeItem(int pos, String targetType, Object id) {
        // pos goes under index, and id is taken as Object so any id type can be passed. Besides
        // the Dplus and TalkingData events with the map, a third, property-free recommendation
        // event goes through MobclickAgent, so Umeng receives it through two APIs.
        Map<String, Object> property = new HashMap<String, Object>();
        property.put("index", pos);
        property.put("targetType", targetType);
        property.put("targetId", id);
        UMADplus.track(mContext, "recommendation", property);
        TCAgent.onEvent(mContext, "recommendation", "", property);
        MobclickAgent.onEvent(mContext, "recommendation");
    }

    public static void clickInfoInGameDetail(Long id, String title) {
        // Uses the event id of gameArticleClick, but stores the Long id under gameId instead of
        // id.
        Map<String, Object> property = new HashMap<String, Object>();
        property.put("pageId", "game.detail.article");
        property.put("pageUrl", "game/detail/article");
        property.put("pageTitle", title);
        property.put("gameId", id);
        UMADplus.track(mContext, "game/detail/article", property);
        TCAgent.onEvent(mContext, "game/detail/article", "", property);
    }

    public static void recommendExploreComment(long gameId, String commentId) {
        // Unlike most events, TalkingData gets a non-empty label (探索评论游戏), so the event can be
        // grouped by label as well as by id.
        Map<String, Object> property = new HashMap<String, Object>();
        property.put("pageId", "home.recommend.explore");
        property.put("pageUrl", "home/recommend/explore");
        property.put("pageTitle", "推荐/探索/游戏评论");
        property.put("gameId", gameId);
        property.put("commentId", commentId);
        UMADplus.track(mContext, "recommendExploreComment",property);
        TCAgent.onEvent(mContext, "recommendExploreComment", "探索评论游戏", property);
    }

    public static void onGameDetailWant(Long gameId) {
        // gameId is a boxed Long and is stored as given, null included. The TalkingData label
        // names the action; the playing and played variants below use the same pattern.
        Map<String, Object> property = new HashMap<String, Object>();
        property.put("pageId", "game.detail.want");
        property.put("pageUrl", "game/detail/want");
        property.put("pageTitle", "游戏详情/想玩");
        property.put("gameId", gameId);
        UMADplus.track(mContext, "gameDetailWant",property);
        TCAgent.onEvent(mContext, "gameDetailWant", "游戏详情页想玩", property);
    }

    public static void onGameDetailPlaying(Long gameId) {
        // Playing state on the game detail page.
        Map<String, Object> property = new HashMap<String, Object>();
        property.put("pageId", "game.detail.playing");
        property.put("pageUrl", "game/detail/playing");
        property.put("pageTitle", "游戏详情/在玩");
        property.put("gameId", gameId);
        UMADplus.track(mContext, "gameDetailPlaying",property);
        TCAgent.onEvent(mContext, "gameDetailPlaying", "游戏详情页在玩", property);
    }

    public static void onGameDetailPlayed(Long gameId) {
        // Played state, with pageId and pageUrl ending in end.
        Map<String, Object> property = new HashMap<String, Object>();
        property.put("pageId", "game.detail.end");
        property.put("pageUrl", "game/detail/end");
        property.put("pageTitle", "游戏详情/玩过");
        property.put("gameId", gameId);
        UMADplus.track(mContext, "gameDetailEnd",property);
        TCAgent.onEvent(mContext, "gameDetailEnd", "游戏详情页玩过", property);
    }

    /*******************************
     * 新版统计
     **********************************************************/
    public static void enterPage2(String pageUrl, Map<String, Object> properties) {
        // Takes a path instead of a PageType, so any page can be reported without a switch case.
        // Both SDKs time pages by pageUrl here, so leavePage2 must receive the same string.
        MobclickAgent.onPageStart(pageUrl);
        TCAgent.onPageStart(mContext, pageUrl);

        Map<String, Object> map = new HashMap<String, Object>();
        // pageId is the path with slashes turned into dots: games/12/reviews becomes
        // games.12.reviews. replaceAll takes a regex, and a slash has no special meaning in one.
        String pageId = pageUrl.replaceAll("/", ".");
        map.put("pageId", pageId);
        // Read before addVisitedPage below, so refPageUrl names the previous page.
        map.put("refPageUrl", getLastVisitedPage());
        // Caller properties are added last and overwrite pageId or refPageUrl if they share a key.
        // Unlike createProperties, pageUrl is not put in the map unless the caller adds it.
        if (properties != null) map.putAll(properties);
        UMADplus.track(mContext, "enterPage", map);

        // Recording after the event lets the next event see this page as the last one; the
        // consecutive-duplicate rule and the five-entry cap apply.
        addVisitedPage(pageUrl);
    }

    public static void leavePage2(String pageUrl, Map<String, Object> properties) {
        // Mirrors enterPage2 but leaves the history alone, so refPageUrl is usually this same
        // page.
        MobclickAgent.onPageEnd(pageUrl);
        TCAgent.onPageEnd(mContext, pageUrl);

        Map<String, Object> map = new HashMap<String, Object>();
        String pageId = pageUrl.replaceAll("/", ".");
        map.put("pageId", pageId);
        map.put("refPageUrl", getLastVisitedPage());
        if (properties != null) map.putAll(properties);
        UMADplus.track(mContext, "leavePage", map);
    }

    /*********************************************************************************/
    public static void gameReservePosition(String position) {
        // Stores the position for the next gameReserveSuccess. Nothing resets it, so later
        // reservations reuse it until it is replaced.
        gameReservePosition = position;
    }

    public static void gameReserveSuccess(long gameId) {
        // pageTitle is the stored position, or null if none was set. Umeng gets the event twice:
        // with properties through Dplus and bare through MobclickAgent.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("gameId", gameId);
        map.put("pageTitle", gameReservePosition);
        UMADplus.track(mContext, "gameReserveSuccess", map);
        TCAgent.onEvent(mContext, "gameReserveSuccess", "", map);
        MobclickAgent.onEvent(mContext, "gameReserveSuccess");
    }

    public static void clickGoogle(long gameId) {
        // Same three-call pattern as gameReserveSuccess, with the fixed title 游戏详情.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("gameId", gameId);
        map.put("pageTitle", "游戏详情");
        UMADplus.track(mContext, "gameDetailGoogle", map);
        TCAgent.onEvent(mContext, "gameDetailGoogle", "", map);
        MobclickAgent.onEvent(mContext, "gameDetailGoogle");
    }

    public static void clickVpn(long gameId) {
        // Same pattern for the VPN entry on the game detail page.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("gameId", gameId);
        map.put("pageTitle", "游戏详情");
        UMADplus.track(mContext, "gameDetailVpn", map);
        TCAgent.onEvent(mContext, "gameDetailVpn", "", map);
        MobclickAgent.onEvent(mContext, "gameDetailVpn");
    }

    public static void clickGameInArticle(long gameId) {
        // Same pattern for a game opened from an article, titled 情报详情.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("gameId", gameId);
        map.put("pageTitle", "情报详情");
        UMADplus.track(mContext, "postRelateGameClick", map);
        TCAgent.onEvent(mContext, "postRelateGameClick", "", map);
        MobclickAgent.onEvent(mContext, "postRelateGameClick");
    }

    public static void clickAnliItem(String type, String id) {
        // type and id describe the wall item opened; the page title is fixed to 安利墙.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("targetId", id);
        map.put("targetType", type);
        map.put("pageTitle", "安利墙");
        UMADplus.track(mContext, "recommendWallDetailClik", map);
        TCAgent.onEvent(mContext, "recommendWallDetailClik", "", map);
        MobclickAgent.onEvent(mContext, "recommendWallDetailClik");
    }

    public static void onWirteCommentClick(long gameId) {
        // Shares the event id game/detail/comment with gameDetialCommentClick, but sends only a
        // long gameId.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("gameId", gameId);
        UMADplus.track(mContext, "game/detail/comment", map);
        TCAgent.onEvent(mContext, "game/detail/comment", "", map);
        MobclickAgent.onEvent(mContext, "game/detail/comment");
    }

    public static void onStrategyClick(long gameId) {
        // The strategy entry reports under game/detail/wiki with the game id only.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("gameId", gameId);
        UMADplus.track(mContext, "game/detail/wiki", map);
        TCAgent.onEvent(mContext, "game/detail/wiki", "", map);
        MobclickAgent.onEvent(mContext, "game/detail/wiki");
    }

    public static void onClickSimilarGame(Long id) {
        // Shares game/detail/similarGame with gameSimilarGameClick but sends only gameId.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("gameId", id);
        UMADplus.track(mContext, "game/detail/similarGame", map);
        TCAgent.onEvent(mContext, "game/detail/similarGame", "", map);
        MobclickAgent.onEvent(mContext, "game/detail/similarGame");
    }

    public static void onGameCommentSuccess(Long id, String commentId) {
        // Sent after a comment is posted; both ids are stored as given.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("gameId", id);
        map.put("commentId", commentId);
        UMADplus.track(mContext, "gameDetailCommentSuccess", map);
        TCAgent.onEvent(mContext, "gameDetailCommentSuccess", "", map);
        MobclickAgent.onEvent(mContext, "gameDetailCommentSuccess");
    }

    public static void onAdClick(String adId) {
        // Only the ad id is sent; a bare copy of the event also goes through MobclickAgent.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("adId", adId);
        UMADplus.track(mContext, "advertisementClick", map);
        TCAgent.onEvent(mContext, "advertisementClick", "", map);
        MobclickAgent.onEvent(mContext, "advertisementClick");
    }

    public static void gameCategoryClick(String type, String id) {
        // The four discovery-page clicks here send pageTitle 游戏发现 with targetType and targetId and
        // differ only in event id. This method and gameNormalSpecialClick take String ids; the
        // other two take Long.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pageTitle", "游戏发现");
        map.put("targetType", type);
        map.put("targetId", id);
        UMADplus.track(mContext, "icon", map);
        TCAgent.onEvent(mContext, "icon", "", map);
    }

    public static void gameNormalSpecialClick(String type, String id) {
        // Normal special block on the discovery page.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pageTitle", "游戏发现");
        map.put("targetType", type);
        map.put("targetId", id);
        UMADplus.track(mContext, "normalspecial", map);
        TCAgent.onEvent(mContext, "normalspecial", "", map);
    }

    public static void gameBigSpecialClick(String type, Long id) {
        // Big special block; the id is a boxed Long.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pageTitle", "游戏发现");
        map.put("targetType", type);
        map.put("targetId", id);
        UMADplus.track(mContext, "bigspecial", map);
        TCAgent.onEvent(mContext, "bigspecial", "", map);
    }

    public static void gameSpecialClick(Long id) {
        // targetType is fixed to 发现页专栏, so callers pass only the id.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pageTitle", "游戏发现");
        map.put("targetType", "发现页专栏");
        map.put("targetId", id);
        UMADplus.track(mContext, "specialclick", map);
        TCAgent.onEvent(mContext, "specialclick", "", map);
    }

    public static void onStrategyArticleClick(long wikiId){
        // The wiki id is sent under articleId.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("articleId", wikiId);
        UMADplus.track(mContext, "game/model/wikiDetail", map);
        TCAgent.onEvent(mContext, "game/model/wikiDetail", "", map);
    }

    public static void onStrategyArticleShare(long wikiId){
        // Share of a wiki article, with the same key.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("articleId", wikiId);
        UMADplus.track(mContext, "game/model/ShareWiki", map);
        TCAgent.onEvent(mContext, "game/model/ShareWiki", "", map);
    }

    public static void onWallpaperClick(String id){
        // Shares the event id game/model/PicClick with clickGameTemplatePicClick, which sends a
        // different set of keys.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("picId", id);
        UMADplus.track(mContext, "game/model/PicClick", map);
        TCAgent.onEvent(mContext, "game/model/PicClick", "", map);
    }

    public static void onAllTopicClick(long gameId){
        // Opens all posts for the game.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("gameId", gameId);
        UMADplus.track(mContext, "game/model/AllPost", map);
        TCAgent.onEvent(mContext, "game/model/AllPost", "", map);
    }

    public static void onGoodTopicClick(long gameId){
        // Opens selected posts for the game.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("gameId", gameId);
        UMADplus.track(mContext, "game/model/SelectPost", map);
        TCAgent.onEvent(mContext, "game/model/SelectPost", "", map);
    }

    public static void onPostTopicClick(long gameId){
        // Starts a new post for the game.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("gameId", gameId);
        UMADplus.track(mContext, "game/model/SendPost", map);
        TCAgent.onEvent(mContext, "game/model/SendPost", "", map);
    }

    public static void enterGameTemplateIntroduce(Game game){
        // Sends only when GameConfig.isTemplateGame returns true for the game; otherwise nothing
        // is sent and the history is untouched. game.getId() is read only inside the check. Unlike
        // enterPage2, no refPageUrl is included.
        if (GameConfig.isTemplateGame(game)){
            String pageUrl = "games/model/general";
            MobclickAgent.onPageStart(pageUrl);
            TCAgent.onPageStart(mContext, pageUrl);

            Map<String, Object> map = new HashMap<String, Object>();
            // games/model/general becomes pageId games.model.general.
            String pageId = pageUrl.replaceAll("/", ".");
            map.put("pageId", pageId);
            map.put("pageUrl", pageUrl);
            map.put("pageTitle", "概述");
            map.put("gameId", game.getId());
            UMADplus.track(mContext, "enterPage", map);
            addVisitedPage(pageUrl);
        }
    }

    public static void enterGameTemplateDiscussion(Game game){
        if (GameConfig.isTemplateGame(game)){
            // This path is already dotted, so replaceAll leaves it unchanged and pageId equals it.
            // The map's pageUrl is the slashed form, while page timing and the history use the
            // dotted string.
            String pageUrl = "games.model.Discuz";
            MobclickAgent.onPageStart(pageUrl);
            TCAgent.onPageStart(mContext, pageUrl);

            Map<String, Object> map = new HashMap<String, Object>();
            String pageId = pageUrl.replaceAll("/", ".");
            map.put("pageId", pageId);
            map.put("pageUrl", "games/model/Discuz");
            map.put("pageTitle", "讨论");
            map.put("gameId", game.getId());
            UMADplus.track(mContext, "enterPage", map);
            addVisitedPage(pageUrl);
        }
    }

    public static void enterGameTemplateStrategy(Game game){
        if (GameConfig.isTemplateGame(game)){
            // Same pattern as the discussion entry, for the strategy tab.
            String pageUrl = "games.model.wiki";
            MobclickAgent.onPageStart(pageUrl);
            TCAgent.onPageStart(mContext, pageUrl);

            Map<String, Object> map = new HashMap<String, Object>();
            String pageId = pageUrl.replaceAll("/", ".");
            map.put("pageId", pageId);
            map.put("pageUrl", "games/model/wiki");
            map.put("pageTitle", "攻略");
            map.put("gameId", game.getId());
            UMADplus.track(mContext, "enterPage", map);
            addVisitedPage(pageUrl);
        }
    }

    public static void enterGameTemplateWallpaper(Game game){
        if (GameConfig.isTemplateGame(game)){
            // Same pattern, for the wallpaper tab.
            String pageUrl = "games.model.pic";
            MobclickAgent.onPageStart(pageUrl);
            TCAgent.onPageStart(mContext, pageUrl);

            Map<String, Object> map = new HashMap<String, Object>();
            String pageId = pageUrl.replaceAll("/", ".");
            map.put("pageId", pageId);
            map.put("pageUrl", "games/model/pic");
            map.put("pageTitle", "壁纸");
            map.put("gameId", game.getId());
            UMADplus.track(mContext, "enterPage", map);
            addVisitedPage(pageUrl);
        }
    }

    public static void clickGameTemplateShare(Game game){
        // Template-game clicks from here on follow one pattern. They send only for template games
        // and carry the game's title as pageTitle, its id, a fixed pageId and pageUrl naming the
        // control, and an event id of the form game/model/<name>.
        if (GameConfig.isTemplateGame(game)){
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("pageId", "games.model.ShareClick");
            map.put("pageUrl", "games/model/ShareClick");
            map.put("pageTitle", game.getTitle());
            map.put("gameId", game.getId());
            UMADplus.track(mContext, "game/model/ShareClick", map);
            TCAgent.onEvent(mContext, "game/model/ShareClick", "", map);
        }
    }

    public static void clickGameTemplateMark(Game game){
        // Mark button on a template game page.
        if (GameConfig.isTemplateGame(game)){
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("pageId", "games.model.MarkClick");
            map.put("pageUrl", "games/model/MarkClick");
            map.put("pageTitle", game.getTitle());
            map.put("gameId", game.getId());
            UMADplus.track(mContext, "game/model/MarkClick", map);
            TCAgent.onEvent(mContext, "game/model/MarkClick", "", map);
        }
    }

    public static void clickGameTemplateTopDownload(Game game, String status){
        // status is the caller's text for the button state, sent as btnStatus; the top and bottom
        // download methods differ only in names.
        if (GameConfig.isTemplateGame(game)){
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("pageId", "games.model.TopDownload");
            map.put("pageUrl", "games/model/TopDownload");
            map.put("pageTitle", game.getTitle());
            map.put("gameId", game.getId());
            map.put("btnStatus", status);
            UMADplus.track(mContext, "game/model/TopDownload", map);
            TCAgent.onEvent(mContext, "game/model/TopDownload", "", map);
        }
    }

    public static void clickGameTemplateBottomDownload(Game game, String status){
        // Bottom download button, with the same btnStatus key.
        if (GameConfig.isTemplateGame(game)){
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("pageId", "games.model.BottomDownload");
            map.put("pageUrl", "games/model/BottomDownload");
            map.put("pageTitle", game.getTitle());
            map.put("gameId", game.getId());
            map.put("btnStatus", status);
            UMADplus.track(mContext, "game/model/BottomDownload", map);
            TCAgent.onEvent(mContext, "game/model/BottomDownload", "", map);
        }
    }

    public static void clickGameTemplateBottomComment(Game game){
        // Bottom comment button.
        if (GameConfig.isTemplateGame(game)){
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("pageId", "games.model.BottomComment");
            map.put("pageUrl", "games/model/BottomComment");
            map.put("pageTitle", game.getTitle());
            map.put("gameId", game.getId());
            UMADplus.track(mContext, "game/model/BottomComment", map);
            TCAgent.onEvent(mContext, "game/model/BottomComment", "", map);
        }
    }

    public static void clickGameTemplateGeneralClick(Game game){
        // Overview tab click.
        if (GameConfig.isTemplateGame(game)){
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("pageId", "games.model.GeneralClick");
            map.put("pageUrl", "games/model/GeneralClick");
            map.put("pageTitle", game.getTitle());
            map.put("gameId", game.getId());
            UMADplus.track(mContext, "game/model/GeneralClick", map);
            TCAgent.onEvent(mContext, "game/model/GeneralClick", "", map);
        }
    }

    public static void clickGameTemplateDiscuzClick(Game game){
        // Discussion tab click.
        if (GameConfig.isTemplateGame(game)){
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("pageId", "games.model.discuz");
            map.put("pageUrl", "games/model/discuz");
            map.put("pageTitle", game.getTitle());
            map.put("gameId", game.getId());
            UMADplus.track(mContext, "game/model/Discuz", map);
            TCAgent.onEvent(mContext, "game/model/Discuz", "", map);
        }
    }

    public static void clickGameTemplateWikiClick(Game game){
        // Wiki tab click.
        if (GameConfig.isTemplateGame(game)){
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("pageId", "games.model.WikiClick");
            map.put("pageUrl", "games/model/WikiClick");
            map.put("pageTitle", game.getTitle());
            map.put("gameId", game.getId());
            UMADplus.track(mContext, "game/model/WikiClick", map);
            TCAgent.onEvent(mContext, "game/model/WikiClick", "", map);
        }
    }

    public static void clickGameTemplatePicClick(Game game){
        // Picture tab click.
        if (GameConfig.isTemplateGame(game)){
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("pageId", "games.model.PicClick");
            map.put("pageUrl", "games/model/PicClick");
            map.put("pageTitle", game.getTitle());
            map.put("gameId", game.getId());
            UMADplus.track(mContext, "game/model/PicClick", map);
            TCAgent.onEvent(mContext, "game/model/PicClick", "", map);
        }
    }

    public static void clickGameTemplateEventClick(Game game){
        // Event entry click.
        if (GameConfig.isTemplateGame(game)){
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("pageId", "games.model.event");
            map.put("pageUrl", "games/model/event");
            map.put("pageTitle", game.getTitle());
            map.put("gameId", game.getId());
            UMADplus.track(mContext, "game/model/event", map);
            TCAgent.onEvent(mContext, "game/model/event", "", map);
        }
    }

    public static void clickGameTemplateOfficialClick(Game game){
        // Official entry click.
        if (GameConfig.isTemplateGame(game)){
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("pageId", "games.model.official");
            map.put("pageUrl", "games/model/official");
            map.put("pageTitle", game.getTitle());
            map.put("gameId", game.getId());
            UMADplus.track(mContext, "game/model/official", map);
            TCAgent.onEvent(mContext, "game/model/official", "", map);
        }
    }

    public static void clickGameTemplateFAQClick(Game game){
        // The event sent here is JoinClick.
        if (GameConfig.isTemplateGame(game)){
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("pageId", "games.model.JoinClick");
            map.put("pageUrl", "games/model/JoinClick");
            map.put("pageTitle", game.getTitle());
            map.put("gameId", game.getId());
            UMADplus.track(mContext, "game/model/JoinClick", map);
            TCAgent.onEvent(mContext, "game/model/JoinClick", "", map);
        }
    }

    public static void clickGameTemplateCharactWiki(Game game){
        // Character wiki entry click.
        if (GameConfig.isTemplateGame(game)){
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("pageId", "games.model.CharactWiki");
            map.put("pageUrl", "games/model/CharactWiki");
            map.put("pageTitle", game.getTitle());
            map.put("gameId", game.getId());
            UMADplus.track(mContext, "game/model/CharactWiki", map);
            TCAgent.onEvent(mContext, "game/model/CharactWiki", "", map);
        }
    }

    public static void clickGameTemplateAllComment(Game game){
        // All comments entry click.
        if (GameConfig.isTemplateGame(game)){
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("pageId", "games.model.AllComment");
            map.put("pageUrl", "games/model/AllComment");
            map.put("pageTitle", game.getTitle());
            map.put("gameId", game.getId());
            UMADplus.track(mContext, "game/model/AllComment", map);
            TCAgent.onEvent(mContext, "game/model/AllComment", "", map);
        }
    }

    public static void clickGameTemplateGifts(Game game){
        // Gifts entry click.
        if (GameConfig.isTemplateGame(game)){
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("pageId", "games.model.gifts");
            map.put("pageUrl", "games/model/gifts");
            map.put("pageTitle", game.getTitle());
            map.put("gameId", game.getId());
            UMADplus.track(mContext, "game/model/gifts", map);
            TCAgent.onEvent(mContext, "game/model/gifts", "", map);
        }
    }

    public static void clickGameTemplatePost(Game game){
        // Post entry click.
        if (GameConfig.isTemplateGame(game)){
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("pageId", "games.model.post");
            map.put("pageUrl", "games/model/post");
            map.put("pageTitle", game.getTitle());
            map.put("gameId", game.getId());
            UMADplus.track(mContext, "game/model/post", map);
            TCAgent.onEvent(mContext, "game/model/post", "", map);
        }
    }

    public static void clickGameTemplateRecommendGame(Game game){
        // Recommended game click.
        if (GameConfig.isTemplateGame(game)){
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("pageId", "games.model.RecommendGame");
            map.put("pageUrl", "games/model/RecommendGame");
            map.put("pageTitle", game.getTitle());
            map.put("gameId", game.getId());
            UMADplus.track(mContext, "game/model/RecommendGame", map);
            TCAgent.onEvent(mContext, "game/model/RecommendGame", "", map);
        }
    }

    public static void clickGameTemplateArticle(Game game){
        // Article entry click.
        if (GameConfig.isTemplateGame(game)){
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("pageId", "games.model.article");
            map.put("pageUrl", "games/model/article");
            map.put("pageTitle", game.getTitle());
            map.put("gameId", game.getId());
            UMADplus.track(mContext, "game/model/article", map);
            TCAgent.onEvent(mContext, "game/model/article", "", map);
        }
    }

    public static void clickGameTemplateCommentSuccess(Game game){
        // Sent after a comment on a template game succeeds, with the same fields as the clicks
        // above.
        if (GameConfig.isTemplateGame(game)){
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("pageId", "games.model.CommentSuccess");
            map.put("pageUrl", "games/model/CommentSuccess");
            map.put("pageTitle", game.getTitle());
            map.put("gameId", game.getId());
            UMADplus.track(mContext, "game/model/CommentSuccess", map);
            TCAgent.onEvent(mContext, "game/model/CommentSuccess", "", map);
        }
    }
}

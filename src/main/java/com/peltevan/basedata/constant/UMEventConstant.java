/*
 * Event id strings for analytics counting, grouped roughly by screen: feed and slide clicks,
 * search, playback, payment, room status requests, and live start or end. Each constant's value is
 * the id that gets recorded, so changing a value starts counting under a new id while the Java
 * name stays the same. Because these are static final String constants, Java copies the values
 * into calling classes at compile time, so callers must be recompiled to pick up a changed value.
 */
package com.peltevan.basedata.constant;

/**
 * @FileName: com.peltevan.basedata.constant.UMEventConstant.java
 */
public class UMEventConstant {
    public static final String EID_LIVEFEED_CLICKCOUNT="eid_livefeed_clickcount";//旧版主界面直播点击量
    public static final String EID_VIDEOFEED_CLICKCOUNT="eid_videofeed_clickcount";//旧版主界面视频点击量
    public static final String EID_SLIDE_VIEWCOUNT="eid_slide_viewcount";
    public static final String EID_SLIDE_CLICKCOUNT="eid_slide_clickcount";
    public static final String EID_LOGIN_COUNT="eid_login_count";
    public static final String EID_SEARCH_HOTCOUNT="eid_search_hotcount";//搜索热事件数量
    public static final String EID_SEARCH_HISTORYCOUNT="eid_search_historycount";//搜索历史时间数量
    public static final String EID_SEARCH_SUBMITCOUNT="eid_search_submitcount";//搜索输入提交的事件数量
    public static final String EID_LIVE_PLAYCOUNT="eid_live_playcount";//旧版直播界面播放量
    public static final String EID_VIDEO_PLAYCOUNT="eid_video_playcount";//旧版视频界面播放量
    public static final String EID_VIDEO_ABLUM_CLICKCOUNT="eid_video_ablum_clickcount";//旧版视频专辑打开量
    /**
     * From here on, several values carry a version suffix that the Java name does not show, so a
     * search by name and a search by recorded id find different text.
     */
    public static final String EID_START_PAY="eid_start_pay_v3_3";//充值开始事件,到达充值界面
    public static final String DNSPodSDKException = "DNSPodSDKException";
    public static final String EID_REQUEST_PAYORDER = "eid_request_payorder_v3_1";//获取充值订单
    public static final String EID_DEAL_SUCCESS = "eid_deal_success_v3_3";//支付成功
    public static final String EID_REQUEST_TENCENT_INFO = "eid_request_tencent_info_v3";//获取聊天权限
    public static final String EID_REQUEST_ROOM_STATUS = "eid_request_room_status_v3";//获取房间当前状态
    /**
     * This constant and the next share a description but record different ids, one ending in v3
     * and one in v2, so their counts stay separate.
     */
    public static final String EID_REQUEST_ROOM_APP_STATUS = "eid_request_room_app_status_v3";//获取房间状态
    public static final String EID_REQUEST_ROOM_APP_STATUS_V2 = "eid_request_room_app_status_v2";//获取房间状态
    public static final String EID_REQUEST_LIVE_URL = "eid_request_live_url_v3";//播放
    public static final String EID_REQUEST_START_LIVE = "eid_request_start_live_v3";//开播
    public static final String EID_REQUEST_ITEMS_BUY = "eid_request_items_buy_v3_3";//充值页面存在买礼物
    public static final String EID_LIVE_END = "eid_live_end_v3_1";//直播结束
    public static final String EID_REQUEST_COUNT_DEAL = "eid_request_count_deal_v3_3";//  获取金币余额
    /**
     * This value and the last few below do not follow the eid_ prefix, so their recorded ids look
     * different from the rest.
     */
    public static final String EID_USE_DNSPOD = "DNSPod_Request";//云服务使用
    public static final String EID_WATCH_LIVE= "eid_watch_live_v3";//进入直播间
    public static final String EID_CACHED_URL_PLAY_RESULT = "CachedUrlPlayResult";
    public static final String EID_GET_LIVE_PLAY_URL = "GetLivePlayUrl";
    public static final String MobileLogin = "MobileLogin";
}

/*
 * Gathers in one place the string keys and the charset name that the net package shares, so
 * callers refer to a constant instead of repeating a literal. The keys fall into loose groups:
 * status and payload fields, content lists and their item fields, search and notice counters, app
 * update prompts, request parameters, barrage and room manager settings. Editing a value changes
 * the name that every user of that constant reads or writes.
 */
package cn.peltevan.gacha.gululive.net;

public class RepKey {

    /**
     * Charset name held as a string, for APIs that take an encoding name rather than a Charset
     * object.
     */
    public static String ENCODING = "utf-8";

    public static String KEY_APIVERSION = "apiVersion";
    public static String KEY_CODE = "code";
    public static String KEY_DATA = "data";
    public static String KEY_RESULT = "result";
    public static String KEY_MSG = "msg";
    public static String KEY_GAMES = "games";
    /**
     * The value is "mobileGame", so the constant name does not match the key text.
     */
    public static String KEY_GAME= "mobileGame";
    public static String KEY_MATCHES = "matches";
    public static String KEY_STREAMS = "streams";
    public static String KEY_VIDEOS = "videos";
    public static String KEY_ID = "id";
    public static String KEY_LOGO = "logo";
    public static String KEY_NAME = "name";
    public static String KEY_MATCHID = "matchid";
    /**
     * KEY_AVTAR and KEY_STREAM_AVATAR hold different spellings, "avtar" and "avatar", so they are
     * not interchangeable and each belongs only where its own spelling is expected.
     */
    public static String KEY_AVTAR = "avtar";
    public static String KEY_STREAM_AVATAR = "avatar";
    public static String KEY_PREVIEW = "preview";
    public static String KEY_CHANNEL = "channel";
    public static String KEY_CHANNELS = "channels";
    public static String KEY_PARENTID = "parentid";
    public static String KEY_STATUS = "status";
    /**
     * Named ITEM_TAG, but the key text is just "tag".
     */
    public static String KEY_ITEM_TAG = "tag";
    public static String KEY_LIVE_SOURCE = "live_source";
    public static String KEY_STREAM_TYPES = "stream_types";
    public static String KEY_FOLLOWERS = "followers";
    public static String KEY_TITLE = "title";
    public static String KEY_LOCATION = "location";
    public static String KEY_IMAGES = "images";
    public static String KEY_THUMB = "thumb";
    public static String KEY_NORMAL = "normal";
    public static String KEY_ORIGINAL = "original";
    public static String KEY_ITEMS = "items";
    public static String KEY_TOTALITEMS = "totalItems";
    public static String KEY_VIEWERS = "viewers";
    public static String KEY_DARENHIT = "darenhit";
    public static String KEY_COUNT = "count";
    /**
     * Distinct from KEY_VIDEOS: "videoes" and "videos" are separate keys.
     */
    public static String KEY_VIDEOES = "videoes";
    public static String KEY_DOMAIN = "domain";
    public static String KEY_ROOMID = "roomid";
    public static String KEY_SEARCH_VIDEO = "searchVideo";
    public static String KEY_SEARCH_BEAUTY = "searchBeauty";
    public static String KEY_SEARCH_HOTKEYWORD = "searchHotKeyword";
    public static String KEY_LAST_NOTICE_SHOW = "lastNoticeShow";
    public static String KEY_UNREAD_NOTICE_NUM = "unReadNoticeNum";
    public static String KEY_UNREAD_PUSH_MESSAGE_NUM = "unReadPushMessageNum";
    public static String KEY_APP_NEW_VERSION = "appNewVersion";
    public static String KEY_APP_ALERT_STRATEGY = "appAlertStrategy";
    public static String KEY_APP_LAST_ALERT_TIME = "appLastAlertTime";

    public static String KEY_FROM = "from";
    public static String KEY_KEYWORD = "keyword";
    public static String KEY_MEIDAID = "mediaId";

    public static String KEY_BARRAGE="barrage";
    public static String KEY_QUICK_BTN="quickButton";

    public static String KEY_SPECIAL_USER_ID = "specialUserId";
    public static String KEY_LIVEROOM_SUPER_MANAGER = "liveRoomSuperManagers";

    public static String KEY_HEART_NUM = "heartNum";

    //errorlist
    public static String KEY_REQUEST_ERROR_LIST = "request_error_list";
}

package cn.peltevan.common.constants;

/**
 * Keys of the settings, the disk cache and the extras, with the few values that the screens share.
 */
public class Constants {

    /** Base URL of the app's API, for Network.getApi. */
    public static final String guluBaseUrl = "http://api.apphost.example/1.3/";

    /** Platform ids of the game API: 1 is Android, 2 iOS. */
    public static final String platform_andorid = "1";
    public static final String platform_web = "web";
    public static final String[] platform = {platform_andorid};
    /** Relations that a game column is requested with. */
    public static final String[] with = {"games"};

    /** Roles in a gquan (forum): its master, a moderator, or a visitor; as GquanRole names them. */
    public static final String GQUAN_MASTER = "master";
    public static final String GQUAN_MODERATOR = "moderator";
    public static final String GQUAN_VISITOR = "visitor";
    /** Groups of a gquan's user list. */
    public static final int GQUAN_GROUP_NORMAL = 0;
    public static final int GQUAN_GROUP_MASTER_BIG = 1;
    public static final int GQUAN_GROUP_MASTER_SMALL = 2;

    /** Whether binding a phone to an account is offered. */
    public static final boolean BIND_SWITCH = true;

    /** State of this run of the app. */
    public static String versionName = "";
    public static boolean hasAppUpdate;
    public static boolean hasOpened;
    public static boolean enterAuth;
    public static boolean IS_BIND;
    public static boolean SHARE_NO_OVER;

    /** Settings (SpUtil, PreferencesUtils). */
    public static final String KEY_VERSIONNAME = "key_version_name";
    public static final String KEY_LATEST_VERSION_CODE = "key_latest_version_code";
    public static final String KEY_LATEST_VERSION_NAME = "key_latest_version_name";
    public static final String KEY_LATEST_VERSION_NOTES = "key_latest_version_notes";
    public static final String KEY_PUBLISH_FORUM_ID = "key_publish_forum_id";
    public static final String KEY_SAVE_POST_TITLE = "key_save_post_title";
    public static final String KEY_SAVE_POST_CONTENT = "key_save_post_content";
    public static final String KEY_SAVE_POLL_TITLE = "key_save_poll_title";
    public static final String KEY_SAVE_POLL_CONTENT = "key_save_poll_content";
    /** Guides already shown: the value is the key itself once seen. */
    public static final String KEY_DAILY = "key_daily";
    public static final String KEY_GN = "key_gn";
    public static final String KEY_GNXW = "key_gnxw";
    public static final String KEY_LIVE = "key_live";

    /** Disk cache (ACache). */
    public static final String KEY_CONFIG = "key_config";
    public static final String KEY_USERFULL = "key_userfull";
    public static final String KEY_DAILY_RECOMMENT_BANNER = "key_daily_recommend_banner";
    public static final String KEY_DAILY_RECOMMENT_FEED = "key_daily_recommend_feed";
    public static final String KEY_DAILY_RECOMMENT_GAME = "key_daily_recommend_game";

    /** Extras. */
    public static final String KEY_SHOW_ORIGIN_TOPIC = "key_show_origin_topic";
    public static final String FIND_PWD_ACCOUNT = "find_pwd_account";
    public static final String FIND_PWD_CODE = "find_pwd_code";
    public static final String REGISTER_PHONE = "register_phone";
    public static final String REGISTER_VALID_CODE = "register_valid_code";
}

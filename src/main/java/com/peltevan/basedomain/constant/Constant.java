/*
 * Shared key strings, int type codes and a few runtime flags. Final fields are compile-time
 * constants copied into every caller, so changing one requires rebuilding those callers. Fields
 * without final live only here and can be reassigned while the app runs, so every reader gets the
 * last assigned value.
 */
package com.peltevan.basedomain.constant;

public class Constant {

    /**
     * Not final: this and the other non-final keys in this class can be replaced at runtime, which
     * changes the key that every later reader uses.
     */
    public static String KEY_USERID = "user_id";
    public static String KEY_HISINFO = "hisInfo";
    public static final String KEY_SUCCESS = "isSuccess";
    public static final String KEY_ORDERID = "orderId";
    public static final String KEY_VIDEOID = "videoId";
    public static final String KEY_PAYRESULT = "payResult";
    public static final String KEY_GQNAME = "key_gqname";

    public static final String KEY_PERSONAL_HISTORY = "recommend_history";
    public static final String KEY_SAVE_VOICE = "key_saved_voice";
    public static final String KEY_SAVE_VIDEO = "key_saved_video";
    public static final String KEY_VOICE_DES = "key_voice_des";
    /**
     * KEY_VOICE_LENGTH holds key_voice_length_pub while KEY_VOICE_LENGHT_DES holds
     * key_voice_length, so they are two separate keys.
     */
    public static final String KEY_VOICE_LENGTH = "key_voice_length_pub";

    public static final String KEY_VOICE_PATH = "key_voice_path";
    public static final String KEY_VIDEO_PATH = "key_video_path";
    public static final String KEY_VIDEO_URL = "key_video_url";

    public static final String KEY_VOICE_LENGHT_DES = "key_voice_length";
    public static final String KEY_ME = "key_me";
    public static String KEY_GD = "gd";

    public static final String KEY_LAST_COVER = "key_last_cover";
    public static final String KEY_LAST_TITLE = "key_last_title";
    public static String KEY_AVATER = "avater";
    public static String KEY_STARNAME = "key_starname";

    public static final String KEY_PRODUCT = "key_product";
    public static final String PLU_ID = "p1u_id";
    public static final String KEY_SELECT_RANK = "key_selected_rank";
    public static final String KEY_SHOWPB_GUIDE = "key_pbguide_showed";
    public static final String KEY_IK = "ik";


    public static final String KEY_ALL_GIFT = "cateId";
    public static final String KEY_ALL_ATTENTIONID = "attentionIds";
    public static String KEY_PARENT_CATEDOMAIN = "key_parentCateDomain";

    /**
     * Differs from ROOMID ("roomId") below and from GlobalParams.KEY_ROOMID ("roomid"); keys are
     * case-sensitive, so each names a different entry.
     */
    public static final String KEY_ROOMID = "key_roomId";

    /**
     * TYPE_YULE/TYPE_NORMAL and TYPE_OBS/TYPE_STAR both use 0 and 1, so a value has meaning only
     * within its own pair.
     */
    public static final int TYPE_YULE = 0;
    public static final int TYPE_NORMAL = 1;

    public static final int ATTENTION = 17;
    public static final int ATTENTION_NO = 18;

    /**
     * Mutable flag that starts true; any code may switch it, and the new value applies to every
     * later reader.
     */
    public static boolean CAN_MEASURE_BAR = true; //是否能计算状态栏

    public static String KEY_APP_CONFIG = "app_config";

    //礼物地址
    public static final String GIFT_PRE = "http://res.live.example/img/props/";
    //房间id
    public static String ROOMID = "roomId";
    public static String KEY_ROOMDATA = "roomData";


    public static final String KEY_COLUMNNAME = "cate_name";
    public static final String KEY_COLUMN_TYPE = "column_type";
    public static final String KEY_COLUMN_ID = "columnId";
    public static final String KEY_COLUMN_ID_CHILD = "cateId_child";
    public static String KEY_GF = "GF_LEFT";

    public static final String KEY_POS = "cate_pos";

    //domain
    public static String KEY_DOMAIN = "domain";


    public static String KEY_PLAYBACK = "key_playBack";
    public static String KEY_FROM_SOURCE = "key_fromSource";

    public static String KEY_STREAMTYPE ="streamType";

    public static int TYPE_OBS = 0;
    public static int TYPE_STAR = 1;
    public static final int REQUEST_PLAYBACK = 0x22;

    public static String KEY_INDIAMOND = "key_indiamond";
    public static String KEY_LIVETITLE = "key_livetitle";
    public static String KEY_POST_CONTENT = "key_post_content";
    public static String KEY_HAS_POSTCONTENT = "key_haspost";
    public static String KEY_TAGS = "key_tags";
    public static final String KEY_HAS_TAGS = "key_has_tags";
    public static final String KEY_PLAYURL = "key_playurl";
    public static final String KEY_LISTCONTENT_PREVIEW = "key_listcontent";
    public static final String KEY_FROM_OBS = "key_fromObs";
    public static String KEY_SHOW_GUIDE = "key_show_guide";
}

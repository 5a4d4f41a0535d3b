/*
 * Holds shared values: a share link prefix, a debug switch, and integer result codes for login,
 * empty, mobile binding, silence and ban states, plus 9001–9005 for the CODE_NAME_AUTHENTICAL
 * states.
 */
package cn.peltevan.gacha.gululive.utils;

public class Constants {
    /**
     * SHARE_PRE and DEBUG are not final, so any code can reassign them at runtime.
     */
    public static String SHARE_PRE = "http://web.streamhost.example/live?";
    public static boolean DEBUG = true;
    public static final int CODE_NOT_LOGIN= -1;
    public static final int CODE_EMPTY= 0;
    public static final int CODE_BOUND_MOBILE = -2;
    public static final int CODE_SILENCE = -12;
    //拉黑
    public static final int CODE_BAN = -20;

    public static final int CODE_NAME_AUTHENTICAL_NONE = 9001;
    public static final int CODE_NAME_AUTHENTICAL_NULL = 9002;
    public static final int CODE_NAME_AUTHENTICAL_IN = 9003;

    public static final int CODE_NAME_AUTHENTICAL_PASS = 9004;
    public static final int CODE_NAME_AUTHENTICAL_REJECT = 9005;

}

/*
 * Plain compile-time String constants. Because they are static final and inlined, a change here
 * needs the classes that use them rebuilt.
 */
package com.peltevan.basedomain.constant;

/**
 * Intent extra keys of the live screens.
 */
public class BaseDomainConstants {
    public static final String KEY_ROOM_ID = "roomId";
    public static final String KEY_USER_ID = "userId";
    public static final String KEY_LIVE_MODE = "liveMode";
    public static final String KEY_SHARE_URL = "shareUrl";
    public static final String KEY_SHARE_TITLE = "shareTitle";
    public static final String KEY_SHARE_DESCRIPTION = "shareDescription";
}

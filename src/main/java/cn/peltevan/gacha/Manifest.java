/*
 * Holds the app's custom permission name used for JPush messages.
 */
package cn.peltevan.gacha;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "cn.peltevan.gacha.permission.JPUSH_MESSAGE";
    }
}

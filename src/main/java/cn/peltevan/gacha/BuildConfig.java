package cn.peltevan.gacha;

/**
 * The build's settings, which the Android build would generate for the app; this Maven build
 * makes a debug build.
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
}

package com.zxinsight;

/**
 * Stand-in for the MagicWindow SDK's entry point (served by no registry): keeps the settings.
 * Only the members the app calls.
 */
public class MagicWindowSDK {
    private static MWConfiguration configuration;

    public static void initSDK(MWConfiguration config) {
        configuration = config;
    }

    static boolean isDebug() {
        return configuration != null && configuration.debug;
    }
}

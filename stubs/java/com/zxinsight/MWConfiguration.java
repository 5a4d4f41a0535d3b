package com.zxinsight;

import android.content.Context;

/**
 * Stand-in for the MagicWindow SDK's settings (served by no registry). Only the members the app
 * calls.
 */
public class MWConfiguration {
    final Context context;
    boolean debug;
    boolean pageTrackWithFragment;

    public MWConfiguration(Context context) {
        this.context = context;
    }

    public MWConfiguration setDebugModel(boolean debug) {
        this.debug = debug;
        return this;
    }

    public MWConfiguration setPageTrackWithFragment(boolean track) {
        this.pageTrackWithFragment = track;
        return this;
    }
}

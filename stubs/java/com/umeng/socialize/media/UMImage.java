/* Stand-in for Umeng share (com.umeng.socialize), a share and sign-in service that no registry serves
   and that is not rebuilt here: no platform is reachable, so every share and sign-in ends in onError. */
package com.umeng.socialize.media;

import android.content.Context;

/** The picture of a share: a URL or a drawable of the app. */
public class UMImage {
    public final Object source;

    public UMImage(Context context, String url) {
        source = url;
    }

    public UMImage(Context context, int drawableId) {
        source = drawableId;
    }
}

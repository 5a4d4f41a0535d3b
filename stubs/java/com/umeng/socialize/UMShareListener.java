/* Stand-in for Umeng share (com.umeng.socialize), a share and sign-in service that no registry serves
   and that is not rebuilt here: no platform is reachable, so every share and sign-in ends in onError. */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {
    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}

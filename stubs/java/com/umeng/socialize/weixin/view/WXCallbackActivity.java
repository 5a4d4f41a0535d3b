/* Stand-in for Umeng share (com.umeng.socialize), a share and sign-in service that no registry serves
   and that is not rebuilt here: no platform is reachable, so every share and sign-in ends in onError. */
package com.umeng.socialize.weixin.view;

import android.app.Activity;

/** Where WeChat's app answers a share or sign-in; it is never reached. */
public class WXCallbackActivity extends Activity {
}

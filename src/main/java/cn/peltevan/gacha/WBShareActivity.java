/*
 * Activity whose behavior all comes from Umeng's Weibo share callback activity.
 */
package cn.peltevan.gacha;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}

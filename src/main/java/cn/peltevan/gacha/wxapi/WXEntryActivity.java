/*
 * Adds nothing: all WeChat callback handling comes from Umeng's WXCallbackActivity.
 */
package cn.peltevan.gacha.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}

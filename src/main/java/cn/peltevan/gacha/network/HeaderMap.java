package cn.peltevan.gacha.network;

import android.text.TextUtils;

import cn.peltevan.common.util.UserUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The api's request headers (as HeaderIntercepter sets them), for pages that a web view loads
 * from the api's hosts.
 */
public class HeaderMap {

  public static Map<String, String> get() {
    Map<String, String> headers = new HashMap<>();
    headers.put("X-Request-ID", UserUtils.getReqeustId());
    headers.put("User-Agent", UserUtils.getUserAgent());
    String token = UserUtils.getAccesstoken();
    if (!TextUtils.isEmpty(token)) {
      headers.put("X-Authorization", "Bearer " + token);
    }
    return headers;
  }
}

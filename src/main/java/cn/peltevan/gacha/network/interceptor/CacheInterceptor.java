package cn.peltevan.gacha.network.interceptor;

import cn.peltevan.common.Common;

import com.peltevan.basedata.utils.NetworkUtil;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Lets Network's disk cache answer when the device is offline.
 */
public class CacheInterceptor {

  private static boolean online() {
    return NetworkUtil.getNetworkState(Common.context) != NetworkUtil.TYPE_NO;
  }

  /** Application interceptor: offline, a request is answered from the cache only. */
  public static Interceptor getBaseInterceptor() {
    return chain -> {
      Request request = chain.request();
      if (!online()) {
        request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
      }
      return chain.proceed(request);
    };
  }

  /** Network interceptor: answers are stored, to be read back offline; online they are fetched again. */
  public static Interceptor getRewriteInterceptor() {
    return chain -> chain.proceed(chain.request()).newBuilder()
        .removeHeader("Pragma")
        .header("Cache-Control", "public, max-age=0")
        .build();
  }
}

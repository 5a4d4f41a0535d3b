/*
 * Adds the same headers as HeaderIntercepter: a request ID, a replaced User-Agent, gzip/deflate
 * accept-encoding and an optional Bearer token. newConfigRetrofit's client uses it as its network
 * interceptor.
 */
package cn.peltevan.gacha.network.interceptor;

import android.text.TextUtils;

import cn.peltevan.common.util.UserUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NormalHeaderIntercepter implements Interceptor {

  public static NormalHeaderIntercepter create() {
    return new NormalHeaderIntercepter();
  }

  @Override public Response intercept(Chain chain) throws IOException {
    Request original = chain.request();
    Request.Builder builder = original.newBuilder()
        .addHeader("X-Request-ID", UserUtils.getReqeustId())
        .removeHeader("User-Agent")
        .addHeader("User-Agent", UserUtils.getUserAgent())
        .addHeader("Accept-Encoding", "gzip,deflate");
    String token = UserUtils.getAccesstoken();
    // The auth header is added only when the stored token is non-empty.
    if (!TextUtils.isEmpty(token)) {
      // The builder is changed in place, so the request built after the if still carries this
      // header.
      builder.addHeader("X-Authorization", "Bearer " + token)
          .build();
    }
    Request request = builder.build();
    return chain.proceed(request);
  }
}

/*
 * OkHttp interceptor that rebuilds each outgoing request with a fresh request ID, the app's
 * User-Agent and gzip/deflate accept-encoding. When an access token is present, it also adds it as
 * a Bearer X-Authorization header. The shared Network client installs it as a network interceptor.
 */
package cn.peltevan.gacha.network.interceptor;

import android.text.TextUtils;

import cn.peltevan.common.util.UserUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderIntercepter implements Interceptor {

  public static HeaderIntercepter create() {
    return new HeaderIntercepter();
  }

  @Override public Response intercept(Chain chain) throws IOException {
    Request original = chain.request();
    Request.Builder builder = original.newBuilder()
        .addHeader("X-Request-ID", UserUtils.getReqeustId())
        .removeHeader("User-Agent")
        .addHeader("User-Agent", UserUtils.getUserAgent())
        .addHeader("Accept-Encoding", "gzip,deflate");
    String token = UserUtils.getAccesstoken();
    // An empty or null token leaves the request without an auth header.
    if (!TextUtils.isEmpty(token)) {
      // addHeader changes the builder itself, so the header is carried into the request built
      // below.
      builder.addHeader("X-Authorization", "Bearer " + token)
          .build();
    }
    Request request = builder.build();
    return chain.proceed(request);
  }
}

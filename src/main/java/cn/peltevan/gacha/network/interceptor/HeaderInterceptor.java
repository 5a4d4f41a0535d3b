/*
 * OkHttp interceptor that rewrites every outgoing request with a fresh request ID, the app's
 * User-Agent and an Accept-Encoding header. When a token is available, it also adds a Bearer
 * X-Authorization header.
 */
package cn.peltevan.gacha.network.interceptor;

import android.content.Context;
import android.text.TextUtils;

import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.Utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    private Context context;
    private String token;

    public HeaderInterceptor(Context context, String token) {
        this.context = context;
        this.token = token;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        String requestId = Utils.getReqeustId();
        LogUtil.i("requestId", "requestId=" + requestId);
        // User-Agent is removed before it is added because addHeader appends, which would
        // otherwise leave two values.
        Request request = chain.request()
                .newBuilder()
                .addHeader("X-Request-ID", requestId)
                .removeHeader("User-Agent")
                .addHeader("User-Agent", Utils.getUserAgent(context))
                .addHeader("Accept-Encoding","gzip,deflate")
                .build();
        // An empty token is looked up again on each request until one is found; once it is
        // non-empty, it is kept in the field and reused.
        if (TextUtils.isEmpty(this.token)) {
            this.token = Utils.getAccesstoken(context);
        }
        if (!TextUtils.isEmpty(this.token)) {
            request = request.newBuilder().addHeader("X-Authorization", "Bearer " + this.token).build();
        }
        return chain.proceed(request);
    }

    public Context getContext() {
        return context;
    }

}

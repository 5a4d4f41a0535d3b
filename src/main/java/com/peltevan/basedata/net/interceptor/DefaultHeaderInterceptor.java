package com.peltevan.basedata.net.interceptor;

import android.content.Context;

import cn.peltevan.gacha.network.interceptor.HeaderInterceptor;

import com.peltevan.basedomain.dagger.qualifier.ContextLevel;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The headers of every live api request: request id, user agent, encoding and the user's token,
 * as the app's HeaderInterceptor sets them.
 */
public class DefaultHeaderInterceptor implements Interceptor {

    private final Context context;

    @Inject
    public DefaultHeaderInterceptor(@ContextLevel("Application") Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // A new HeaderInterceptor each time, so a token stored after login is picked up.
        return new HeaderInterceptor(context, null).intercept(chain);
    }
}

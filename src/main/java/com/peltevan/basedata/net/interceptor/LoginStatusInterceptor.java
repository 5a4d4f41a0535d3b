/*
 * OkHttp interceptor that passes each request on unchanged and inspects the answer. A 401 while
 * the account cache says logged in flips the account to logged out, and the response still goes
 * back to the caller as is.
 */
package com.peltevan.basedata.net.interceptor;

import android.content.Context;

import com.peltevan.basedomain.cache.AccountCache;
import com.peltevan.basedomain.dagger.qualifier.ContextLevel;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Watches the login state in the answers: a 401 means the session is gone, so the account is
 * marked logged out.
 */
public class LoginStatusInterceptor implements Interceptor {

    private final AccountCache accountCache;

    @Inject
    public LoginStatusInterceptor(@ContextLevel("Application") Context context, AccountCache accountCache, Map<String, String> mobclickAgentMap) {
        this.accountCache = accountCache;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // Checking isLogin first means only the first 401 of a session updates the cache; later
        // ones, or ones for a guest, change nothing.
        if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED && accountCache.isLogin()) {
            accountCache.updateLoginStatus(false);
        }
        return response;
    }
}

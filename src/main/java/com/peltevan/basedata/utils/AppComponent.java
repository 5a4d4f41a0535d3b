/*
 * Process-wide holder of the application Context plus a registry of listeners told about HTTP
 * exchanges. getInstance lazily builds the single instance, whose constructor pulls the
 * Application in through reflection, and putContext can replace that Context later. Network code
 * hands a Request and Response to logErrorHttp, which extracts headers, host, path and status code
 * and passes them to every registered listener, except for two path patterns.
 */
package com.peltevan.basedata.utils;

import android.app.Application;
import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class AppComponent {
    private static AppComponent mAppComponent;
    /**
     * Always an application context, never an Activity, so holding it in a static singleton does
     * not keep a screen alive; stays null if reflection failed and putContext has not run.
     */
    private Context mContext;
    private List<OnAppComponentListener> onAppComponentListenerList = new ArrayList<>();

    public List<OnAppComponentListener> getOnAppComponentListener() {
        // Returns the live list, not a copy, so callers who add or remove through it change who
        // logErrorHttp notifies.
        return onAppComponentListenerList;
    }

    public void addOnAppComponentListener(OnAppComponentListener onAppComponentListener) {
        // Duplicates are rejected by equals, so registering one listener twice still gives one
        // callback per logged request.
        if (!onAppComponentListenerList.contains(onAppComponentListener))
            onAppComponentListenerList.add(onAppComponentListener);
    }

    private AppComponent() {
        try {
            // ActivityThread.currentApplication is not in the public SDK, so it is reached by
            // reflection; this lets the instance exist before any caller supplies a Context.
            // Because the method is static, the receiver passed to invoke is ignored.
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            Method currentApplication = activityThreadClass.getMethod("currentApplication");
            Application application = (Application) currentApplication.invoke(activityThreadClass);
            mContext = application.getApplicationContext();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    public void putContext(Context context) {
        if (null != context) {
            // Null is ignored so an existing Context is kept, and an Activity passed in is reduced
            // to its application context.
            mContext = context.getApplicationContext();
        }
    }


    public static AppComponent getInstance() {
        synchronized (AppComponent.class) {
            if (null == mAppComponent) {
                mAppComponent = new AppComponent();
            }
            return mAppComponent;
        }
    }

    public Context getContext() {
        return mContext;
    }

    public void logErrorHttp(Request request, Response response) {
        //打印网络错误
        String url = request.url().toString();
        String reqConnection = request.header("Connection");
        String rspConnection = response.header("Connection");
        String reqCacheContral = request.header("Cache-Control");
        String rspXage = response.header("XAge");
        String host = request.url().host();
        // Path and query are joined with '?', e.g. path /a/b with query x=1 gives /a/b?x=1.
        String path = request.url().url().getPath() + "?" + request.url().url().getQuery();
        int statusCode = response.code();
        // Requests whose path contains v1/jobs or v1/clientip reach no listener; every other call
        // is forwarded.
        if (!request.url().url().getPath().contains("v1/jobs")
                && !request.url().url().getPath().contains("v1/clientip")) {
            // The size is read once, so a listener added during dispatch is first called on the
            // next request; listeners run in the order they were added.
            for (int i = 0, size = onAppComponentListenerList.size(); i < size; i++) {
                OnAppComponentListener onAppComponentListener = onAppComponentListenerList.get(i);
                onAppComponentListener.logErrorHttp(url, statusCode, reqConnection, rspConnection, reqCacheContral, rspXage, host, path);
            }
        }
    }

    public interface OnAppComponentListener {
        void logErrorHttp(String url,
                          int statusCode,
                          String reqConnection,
                          String rspConnection,
                          String reqCacheContral,
                          String rspXage,
                          String host,
                          String path);
    }

    /**
     * Empty implementation that ignores every value it receives.
     */
    public static class OnSampleAppComponentListener implements OnAppComponentListener {

        @Override
        public void logErrorHttp(String url, int statusCode, String reqConnection, String rspConnection,
                                 String reqCacheContral, String rspXage, String host, String path) {

        }
    }

}

package com.zxinsight;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for MagicWindow's mLink router (served by no registry). A link names its route by its
 * last path segment (or its host when it has no path), e.g. {@code gulugulu://mlink/KEY?id=1};
 * its query parameters are handed to the handler registered for that key, or to the default
 * handler. Only the members the app calls.
 */
public class MLink {

    /** What a route does with a link: paramMap holds the link's query parameters. */
    public interface RouteHandler {
        void execute(Map<String, String> paramMap, Uri uri, Context context);
    }

    private static MLink instance;
    private final Map<String, RouteHandler> routes = new HashMap<>();
    private RouteHandler defaultRoute;

    public static synchronized MLink getInstance(Context context) {
        if (instance == null) instance = new MLink();
        return instance;
    }

    public void registerDefault(RouteHandler handler) {
        defaultRoute = handler;
    }

    public void register(String key, RouteHandler handler) {
        routes.put(key, handler);
    }

    public void router(Context context, Uri uri) {
        if (uri == null) return;
        String key = uri.getLastPathSegment() != null ? uri.getLastPathSegment() : uri.getHost();
        RouteHandler handler = routes.containsKey(key) ? routes.get(key) : defaultRoute;
        if (handler == null) return;
        Map<String, String> params = new HashMap<>();
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                params.put(name, uri.getQueryParameter(name));
            }
        }
        handler.execute(params, uri, context);
    }
}

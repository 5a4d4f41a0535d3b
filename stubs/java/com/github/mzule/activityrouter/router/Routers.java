/* Stand-in for ActivityRouter (com.github.mzule.activityrouter), which no registry serves: URL patterns
   such as "game/:gameId" are mapped to activities by the generated RouterMapping_* classes, and
   open() starts the activity whose pattern matches a URL, with the URL's values as extras. */
package com.github.mzule.activityrouter.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class Routers {

    public static final String KEY_RAW_URL = "com.github.mzule.activityrouter.router.KeyRawUrl";

    /** The modules named by the app's @Module annotations; each has a RouterMapping_<name>. */
    private static final String[] MODULES = {"app", "gquan"};

    private static final List<Mapping> mappings = new ArrayList<>();
    private static boolean initialized;

    static final class Mapping {
        final String[] segments;
        final Class<? extends Activity> activity;
        final ExtraTypes extraTypes;

        Mapping(String format, Class<? extends Activity> activity, ExtraTypes extraTypes) {
            String path = format.split("#")[0];
            this.segments = path.isEmpty() ? new String[0] : path.split("/");
            this.activity = activity;
            this.extraTypes = extraTypes == null ? new ExtraTypes() : extraTypes;
        }

        /** The values of the ":name" segments, or null when the URL's path doesn't match. */
        Bundle match(List<String> path) {
            if (path.size() != segments.length) return null;
            Bundle values = new Bundle();
            for (int i = 0; i < segments.length; i++) {
                if (segments[i].startsWith(":")) {
                    put(values, segments[i].substring(1), path.get(i));
                } else if (!segments[i].equals(path.get(i))) {
                    return null;
                }
            }
            return values;
        }

        void put(Bundle bundle, String key, String value) {
            String name = extraTypes.transfer(key);
            try {
                switch (extraTypes.getType(key)) {
                    case ExtraTypes.INT: bundle.putInt(name, Integer.parseInt(value)); return;
                    case ExtraTypes.LONG: bundle.putLong(name, Long.parseLong(value)); return;
                    case ExtraTypes.BOOL: bundle.putBoolean(name, Boolean.parseBoolean(value)); return;
                    default: bundle.putString(name, value);
                }
            } catch (NumberFormatException e) {
                bundle.putString(name, value);
            }
        }
    }

    /**
     * The method argument is ignored here, so a route that names only a MethodInvoker is stored
     * with its activity alone; in ActivityRouter a route mapped to a method calls that invoker
     * with the URL's values instead of starting an activity.
     */
    public static synchronized void map(String format, Class<? extends Activity> activity, MethodInvoker method, ExtraTypes extraTypes) {
        mappings.add(new Mapping(format, activity, extraTypes));
    }

    private static synchronized void initIfNeed() {
        if (initialized) return;
        initialized = true;
        for (String module : MODULES) {
            try {
                Class.forName(Routers.class.getPackage().getName() + ".RouterMapping_" + module).getMethod("map").invoke(null);
            } catch (ReflectiveOperationException e) {
                // a module that isn't in the build has no routes
            }
        }
    }

    /** The Intent that opens the URL, or null when no pattern matches it. */
    public static Intent resolve(Context context, Uri uri) {
        initIfNeed();
        List<String> path = new ArrayList<>();
        if (uri.getHost() != null && !uri.getHost().isEmpty()) path.add(uri.getHost());
        for (String segment : uri.getPathSegments()) path.add(segment);
        for (Mapping mapping : mappings) {
            Bundle values = mapping.match(path);
            if (values == null) continue;
            for (String key : uri.getQueryParameterNames()) mapping.put(values, key, uri.getQueryParameter(key));
            Intent intent = new Intent(context, mapping.activity);
            intent.putExtras(values);
            intent.putExtra(KEY_RAW_URL, uri.toString());
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        }
        return null;
    }

    public static boolean open(Context context, String url) {
        return open(context, Uri.parse(url));
    }

    public static boolean open(Context context, Uri uri) {
        Intent intent = resolve(context, uri);
        if (intent == null) return false;
        context.startActivity(intent);
        return true;
    }

    public static boolean openForResult(Activity activity, String url, int requestCode) {
        Intent intent = resolve(activity, Uri.parse(url));
        if (intent == null) return false;
        activity.startActivityForResult(intent, requestCode);
        return true;
    }
}

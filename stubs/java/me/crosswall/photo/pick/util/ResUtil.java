/* Stand-in for the crosswall photo picker (me.crosswall.photo.pick), which no registry serves: the
   pictures are picked through the system's own picker (ACTION_GET_CONTENT). */
package me.crosswall.photo.pick.util;

import android.content.Context;

/** Keeps the application context through which the picker finds its resources by name. */
public class ResUtil {
    private static Context context;

    public static void init(Context context) {
        ResUtil.context = context.getApplicationContext();
    }

}

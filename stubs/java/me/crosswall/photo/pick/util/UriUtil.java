/* Stand-in for the crosswall photo picker (me.crosswall.photo.pick), which no registry serves: the
   pictures are picked through the system's own picker (ACTION_GET_CONTENT). */
package me.crosswall.photo.pick.util;

import android.net.Uri;

public class UriUtil {
    /** The URI of a path under a scheme: ("/sdcard/a.jpg", "file") gives file:///sdcard/a.jpg. */
    public static Uri generatorUri(String path, String scheme) {
        return Uri.parse(scheme + "://" + path);
    }
}

/*
 * Lazily creates one shared LRU cache of bitmaps, with both its budget and each entry's size
 * counted in kilobytes.
 */
package cn.peltevan.common.cache;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * Decoded images kept in memory by path, up to an eighth of the memory the app may use.
 */
public class BitmapLruCache {

    private static BitmapLruCache instance;

    private final LruCache<String, Bitmap> cache;

    private BitmapLruCache() {
        // Budget in KB: with a 256 MB heap limit, 268435456 / 1024 / 8 = 32768 KB.
        int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        cache = new LruCache<String, Bitmap>(maxKb) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // This must use the same KB unit as the budget, or eviction would start at the
                // wrong total size.
                return bitmap.getByteCount() / 1024;
            }
        };
    }

    public static synchronized BitmapLruCache getBitmapLruCache() {
        if (instance == null) {
            instance = new BitmapLruCache();
        }
        return instance;
    }

    public void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        // An existing entry for the key is kept, not replaced; null keys and null bitmaps are
        // ignored.
        if (key != null && bitmap != null && cache.get(key) == null) {
            cache.put(key, bitmap);
        }
    }

    public Bitmap getBitmapFromMemCache(String key) {
        return key == null ? null : cache.get(key);
    }

    public void clearCache() {
        cache.evictAll();
    }
}

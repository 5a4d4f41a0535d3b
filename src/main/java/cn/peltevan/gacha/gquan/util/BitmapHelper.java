package cn.peltevan.gacha.gquan.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import java.io.IOException;
import java.io.InputStream;

/**
 * A memory cache of decoded bitmaps by key (a cover URL, or KEY_DEF for the default cover), with
 * helpers that read and scale bitmaps.
 */
public class BitmapHelper {

    /**
     * Key of the default cover, used where a room has no cover URL.
     */
    public static final String KEY_DEF = "key_default_cover";

    private static BitmapHelper instance;

    private final LruCache<String, Bitmap> memoryCache;

    private BitmapHelper() {
        // An eighth of the memory the VM may use, counted in kilobytes.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        memoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getByteCount() / 1024;
            }
        };
    }

    public static synchronized BitmapHelper getInstance() {
        if (instance == null) {
            instance = new BitmapHelper();
        }
        return instance;
    }

    public Bitmap getBitmapFromMemCache(String key) {
        return key == null ? null : memoryCache.get(key);
    }

    public void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        if (key != null && bitmap != null && getBitmapFromMemCache(key) == null) {
            memoryCache.put(key, bitmap);
        }
    }

    public void cleanLruCache() {
        memoryCache.evictAll();
    }

    /**
     * Reads a drawable resource as a bitmap of 2 bytes a pixel, which costs half the memory.
     */
    public static Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        InputStream is = context.getResources().openRawResource(resId);
        try {
            return BitmapFactory.decodeStream(is, null, options);
        } finally {
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Scales a bitmap wider than the screen down to the screen width, keeping its proportions;
     * others come back as they are.
     */
    public static Bitmap compressBitmapByDisplay(Context context, Bitmap bitmap) {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        if (bitmap == null || bitmap.getWidth() <= screenWidth) {
            return bitmap;
        }
        int height = Math.max(1, bitmap.getHeight() * screenWidth / bitmap.getWidth());
        return Bitmap.createScaledBitmap(bitmap, screenWidth, height, true);
    }

    /**
     * Scales the bitmap to the given width, keeping its proportions, and cuts the middle of it to
     * the given height when it comes out taller; null for no bitmap.
     */
    public static Bitmap scaledBitmapByWidth(Bitmap bitmap, int width, int height) {
        if (bitmap == null || bitmap.getWidth() <= 0 || width <= 0 || height <= 0) {
            return null;
        }
        int scaledHeight = Math.max(1, bitmap.getHeight() * width / bitmap.getWidth());
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, scaledHeight, true);
        if (scaledHeight <= height) {
            return scaled;
        }
        return Bitmap.createBitmap(scaled, 0, (scaledHeight - height) / 2, width, height);
    }
}

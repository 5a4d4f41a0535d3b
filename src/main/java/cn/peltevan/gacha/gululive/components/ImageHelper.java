package cn.peltevan.gacha.gululive.components;

import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Display options for the universal image loader used by the live lists.
 */
public class ImageHelper {

    /**
     * The placeholder shows while loading, for an empty url and on failure; cache turns on both
     * the memory and the disk cache.
     */
    public static DisplayImageOptions.Builder initImageBuilder(@DrawableRes int placeholder, boolean cache) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(placeholder)
                .showImageForEmptyUri(placeholder)
                .showImageOnFail(placeholder)
                .cacheInMemory(cache)
                .cacheOnDisk(cache)
                .bitmapConfig(Bitmap.Config.RGB_565);
    }
}

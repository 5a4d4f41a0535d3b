/*
 * Applies Glide rounded corners with one pixel radius, which is worked out once from dp in the
 * constructor. equals, hashCode and updateDiskCacheKey all depend only on the class key and that
 * radius. So transforms with the same radius share Glide's memory and disk cache entries, and
 * different radii get separate ones.
 */
package cn.peltevan.gacha.gquan.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Rounds an image's corners by a radius given in dp, on the device (Glide's TransformationUtils
 * does the drawing).
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "cn.peltevan.gacha.gquan.util.GlideRoundTransform";

    private final int radiusPx;

    public GlideRoundTransform(Context context, int radiusDp) {
        // The + 0.5f rounds to the nearest pixel: 8 dp at density 2.75 gives 22.5, which becomes
        // 22. Math.max keeps the radius at least 1 px, even for 0 dp.
        radiusPx = Math.max(1, (int) (radiusDp * context.getResources().getDisplayMetrics().density + 0.5f));
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radiusPx);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radiusPx == radiusPx;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radiusPx;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // Writes the radius as four big-endian bytes after the key, so the disk cache key changes
        // with the radius.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radiusPx).array());
    }
}

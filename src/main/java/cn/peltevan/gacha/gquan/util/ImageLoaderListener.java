package cn.peltevan.gacha.gquan.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Callback contract for image loads: it receives a drawable with its URL, a success with the
 * target view, or an error with its URL.
 */
public interface ImageLoaderListener {
    public void onDrawable(Drawable drawable, String url);
    public void onSuccess(ImageView imageView, Drawable drawable, String url);
    public void onError(Exception e, String url);
}

package cn.peltevan.gacha.module.comic.util.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads the comic covers and pages into their views through Glide.
 */
public class ComicImageLoader {
    private static final ComicImageLoader INSTANCE = new ComicImageLoader();

    public static ComicImageLoader getInstance() {
        return INSTANCE;
    }

    /** A cover or picture cropped to fill its view. */
    public void loadImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).apply(RequestOptions.centerCropTransform()).into(view);
    }

    /** The same as loadImage. */
    public void displayImage(Context context, String url, ImageView view) {
        loadImage(context, url, view);
    }

    /** The wide picture behind a detail screen's header. */
    public void displayTopImage(Context context, String url, ImageView view) {
        loadImage(context, url, view);
    }

    /** A whole page or picture, fitted into its view uncropped. */
    public void load(Context context, String url, ImageView view) {
        Glide.with(context).load(url).apply(RequestOptions.fitCenterTransform()).into(view);
    }
}

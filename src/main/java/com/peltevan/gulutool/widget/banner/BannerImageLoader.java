package com.peltevan.gulutool.widget.banner;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.peltevan.gulutool.widget.banner.model.BannerModel;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads a BannerModel's picture (or a plain url) into a banner page.
 */
public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Object url = path instanceof BannerModel ? ((BannerModel) path).imgUrl : path;
        Glide.with(context).load(url).into(imageView);
    }
}

/*
 * Makes one ImageView per banner page, cropped to fill, and has Glide load the banner's image into
 * it, showing the default error drawable while it loads and if it fails. createView must run
 * before UpdateUI, which draws into the view it saved.
 */
package cn.peltevan.gacha.gululive.view.banner.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.peltevan.gacha.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.peltevan.basedomain.entity.HomeFlow;

/**
 * A banner page that shows the banner's picture from the network.
 */
public class NetworkImageHolderView implements Holder<HomeFlow.BannersBean> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, HomeFlow.BannersBean data) {
        Glide.with(context).load(data.getImage())
                .apply(new RequestOptions().placeholder(R.drawable.default_error).error(R.drawable.default_error))
                .into(imageView);
    }
}

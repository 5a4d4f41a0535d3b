/*
 * Shows one comic page image in a streaming reader list: bindImage hands the URL, the item view's
 * context and the ImageView to the shared ComicImageLoader instance, which does the loading into
 * that view.
 */
package cn.peltevan.gacha.module.comic.holder;

import android.graphics.Matrix;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.comic.util.image.ComicImageLoader;

public class StreamReaderHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.pic_iv)
    ImageView picIv;
    private Matrix matrix;

    public StreamReaderHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        matrix = new Matrix();
    }

    public void bindImage(String url) {
        ComicImageLoader.getInstance().load(itemView.getContext(), url, picIv);
    }
}

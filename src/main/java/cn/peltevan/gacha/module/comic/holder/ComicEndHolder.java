/*
 * Shows a ComicBook as a simple row with its title and cover icon. Tapping the row opens
 * ComicDetailActivity for the book that was last bound.
 */
package cn.peltevan.gacha.module.comic.holder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.model.ComicBook;
import cn.peltevan.common.model.Media;
import cn.peltevan.gacha.module.comic.activity.ComicDetailActivity;
import cn.peltevan.gacha.module.comic.util.image.ComicImageLoader;

public class ComicEndHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.root_ll)
    ViewGroup rootLl;
    @BindView(R.id.icon_iv)
    ImageView iconIv;
    @BindView(R.id.title_tv)
    TextView titleTv;

    /**
     * Set in bind and read in click, so a tap always opens the book the row currently shows. bind
     * must therefore run before any tap.
     */
    private ComicBook book;

    public ComicEndHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Holders are recycled. If coverImage is null, iconIv is cleared.
     */
    public void bind(ComicBook comicBook){
        this.book = comicBook;
        titleTv.setText(book.title);
        Media coverImage = book.coverImage;
        if(coverImage != null){
            // The loader is passed the row's context and the cover URL. Without the else branch, a
            // recycled row would keep an older book's icon.
            ComicImageLoader.getInstance().loadImage(itemView.getContext(),coverImage.getUrl(),iconIv);
        }else{
            iconIv.setImageDrawable(null);
        }
    }

    @OnClick(R.id.root_ll)
    public void click(View view) {
        // The cast requires the row's context to be an Activity, since startByBook is given an
        // Activity.
        ComicDetailActivity.startByBook((Activity) view.getContext(), book);
    }
}

/*
 * Cell for one comic in a list. bindBook shows the title and cover and stores the book, and a tap
 * on the root layout opens the detail screen for the stored book.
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

public class ContentBookItemHolder extends RecyclerView.ViewHolder {
    /**
     * Set by bindBook and read by click, so the detail screen opens for the book bound most
     * recently.
     */
    private ComicBook book;
    @BindView(R.id.root_ll)
    ViewGroup rootLl;
    @BindView(R.id.icon_iv)
    ImageView iconIv;
    @BindView(R.id.title_tv)
    TextView titleTv;

    public ContentBookItemHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * book must be non-null. The cover is cleared when the book has no cover image.
     */
    public void bindBook(ComicBook book) {
        this.book = book;
        titleTv.setText(this.book.title);

        Media coverImage = this.book.coverImage;
        if (coverImage != null) {
            ComicImageLoader.getInstance().loadImage(itemView.getContext(), coverImage.getUrl(), iconIv);
        } else {
            // Clearing the drawable keeps a recycled cell from showing the previous book's cover.
            iconIv.setImageDrawable(null);
        }
    }

    @OnClick(R.id.root_ll)
    public void click(View view) {
        // Casts the clicked view's context, so the cell must be inflated with an Activity context.
        ComicDetailActivity.startByBook((Activity) view.getContext(), book);
    }
}

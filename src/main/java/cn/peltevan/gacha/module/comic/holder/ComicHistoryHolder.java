/*
 * Shows one entry of a reading-history list. bindBook fills the title, the last-read and
 * latest-update chapter labels and the cover from a ComicBook, and keeps the book and its
 * bookmarked chapter in fields. The two click handlers read those fields later, so they act on the
 * book bound most recently. Tapping the more area opens that book's detail screen, and tapping
 * continue opens the reader at its bookmarked chapter.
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
import cn.peltevan.gacha.model.ComicChapter;
import cn.peltevan.common.model.Media;
import cn.peltevan.gacha.module.comic.activity.ComicDetailActivity;
import cn.peltevan.gacha.module.comic.activity.StreamReaderActivity;
import cn.peltevan.gacha.module.comic.util.image.ComicImageLoader;

public class ComicHistoryHolder extends RecyclerView.ViewHolder {
    /**
     * Copied from the bound book in bindBook; it is null when the book has no bookmark, and then a
     * continue tap does nothing.
     */
    private ComicChapter bookmarkChapter;
    private ComicBook book;
    @BindView(R.id.icon_iv)
    ImageView iconIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.last_page_tv)
    TextView lastPageTv;     //最后漫画在第几页
    @BindView(R.id.update_page_tv)
    TextView updatePageTv;   //更新到第几集
    @BindView(R.id.continue_tv)
    TextView continueTv;
    @BindView(R.id.more_root_fl)
    ViewGroup moreRootFl;


    public ComicHistoryHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * book must be non-null. The bookmarked chapter, the updated chapter and the cover are each
     * optional; their views are cleared when absent.
     */
    public void bindBook(ComicBook book) {
        this.book = book;
        titleTv.setText(this.book.title);

        bookmarkChapter = this.book.bookmarkedChapter;
        if (bookmarkChapter != null) {
            lastPageTv.setText("看到" + bookmarkChapter.title);
        } else {
            // Holders are reused for other rows, so empty text is set instead of leaving the
            // previous book's label in place.
            lastPageTv.setText("");
        }
        ComicChapter chapterUpdated = this.book.chapterUpdated;
        if (chapterUpdated != null) {
            updatePageTv.setText("更新至" + chapterUpdated.title);
        } else {
            updatePageTv.setText("");
        }

        Media coverImage = this.book.coverImage;
        if (coverImage != null) {
            ComicImageLoader.getInstance().loadImage(itemView.getContext(), coverImage.getUrl(), iconIv);
        } else {
            iconIv.setImageDrawable(null);
        }

    }


    @OnClick(R.id.more_root_fl)
    public void click() {
        // The item view's context must be an Activity for this cast to succeed.
        ComicDetailActivity.startByBook((Activity) itemView.getContext(), book);
    }

    @OnClick(R.id.continue_tv)
    public void continueTv() {
        if (bookmarkChapter != null) {
            StreamReaderActivity.start((Activity) (itemView.getContext()),bookmarkChapter);
        }
    }
}

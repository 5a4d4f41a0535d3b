/*
 * Shows one comic in the hot section. bindBook stores the book and fills in the title, an update
 * line built from the latest chapter and the progress, the cover, and a license badge. A tap on
 * the root view opens the book's detail screen with the stored book. bindBook must run first, and
 * with a non-null book, because its fields are read directly. The update line, cover and badge are
 * rewritten on each bind, so recycled rows never show an earlier book's state.
 */
package cn.peltevan.gacha.module.comic.commend.holder;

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
import cn.peltevan.gacha.module.comic.util.image.ComicImageLoader;

public class ComicHotHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.root_ll)
    ViewGroup rootLl;
    @BindView(R.id.pic_iv)
    ImageView picIv;
    @BindView(R.id.pic_tag_iv)
    ImageView picTagIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.update_tv)
    TextView updateTv;

    private ComicBook comicBook;

    public ComicHotHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**************************************************************************************************************
     *                                                  Model
     ***************************************************************************************************************/
    public void bindBook(ComicBook book){
        comicBook = book;
        titleTv.setText(comicBook.title);

        // Whether an update line appears depends on this chapter; the progress value then picks
        // the wording.
        ComicChapter lastChapter = comicBook.chapterUpdated;

        // Without an updated chapter the update line is cleared, so no text of the previous book
        // bound to this row remains.
        if (lastChapter != null){
            // Progress 1 shows the fixed prefix followed by the chapter's title. Any other
            // progress value shows getProgressStr() instead, even though a chapter exists.
            if (book.progress == 1){
                updateTv.setText("更新" + lastChapter.title);
            } else {
                updateTv.setText(book.getProgressStr());
            }
        } else {
            updateTv.setText("");
        }

        Media media = comicBook.coverImage;
        // Without a cover the image view is cleared.
        if (media != null) ComicImageLoader.getInstance().loadImage(itemView.getContext(), media.getUrl(), picIv);
        else picIv.setImageDrawable(null);

        updateTagIcon();

    }


    // Only licenses 3 and 4 show a badge on the cover
    private void updateTagIcon() {
        // Each branch sets visibility, so a recycled row loses an earlier book's badge. Licenses 1
        // and 2, and any unlisted value, hide it.
        switch (comicBook.license){
            case 1:
                picTagIv.setVisibility(View.GONE);
                break;
            case 2:
                picTagIv.setVisibility(View.GONE);
                break;
            case 3:
                picTagIv.setImageResource(R.drawable.homepage_read);
                picTagIv.setVisibility(View.VISIBLE);
                break;
            case 4:
                picTagIv.setImageResource(R.drawable.homepage_new);
                picTagIv.setVisibility(View.VISIBLE);
                break;
            default:
                picTagIv.setVisibility(View.GONE);
        }
    }


    /**************************************************************************************************************
     *                                                  Event
     ***************************************************************************************************************/
    @OnClick(R.id.root_ll)
    public void click(View view) {
        // The clicked view's context is cast to Activity, so this holder only works in a list
        // hosted by an Activity.
        ComicDetailActivity.startByBook((Activity) view.getContext(), comicBook);
    }
}

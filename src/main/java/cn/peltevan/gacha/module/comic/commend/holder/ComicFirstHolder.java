/*
 * Shows one comic in the first-section layout. bindBook stores the book, sets its title and cover,
 * rebuilds at most three tag views and sets a cover badge from the license. A tap on the root view
 * opens the detail screen with the stored book. bindBook reads the book's fields with no null
 * check, so it needs a non-null book, and it must run before any click. Each step rewrites its
 * view on every bind, so a recycled row shows nothing left over from an earlier book.
 */
package cn.peltevan.gacha.module.comic.commend.holder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.model.ComicBook;
import cn.peltevan.gacha.model.ComicTag;
import cn.peltevan.common.model.Media;
import cn.peltevan.gacha.module.comic.activity.ComicDetailActivity;
import cn.peltevan.gacha.module.comic.util.image.ComicImageLoader;

import java.util.List;

public class ComicFirstHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.root_ll)
    ViewGroup rootLl;
    @BindView(R.id.pic_iv)
    ImageView picIv;
    @BindView(R.id.pic_tag_iv)
    ImageView picTagIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tags_ll)
    LinearLayout tagsLl;

    /**
     * Assigned on every bind and passed unchanged to the detail screen on click.
     */
    private ComicBook comicBook;

    public ComicFirstHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**************************************************************************************************************
     *                                                  Model
     ***************************************************************************************************************/
    public void bindBook(ComicBook book){
        comicBook = book;
        titleTv.setText(comicBook.title);

        Media media = comicBook.coverImage;
        // Without a cover the image view is cleared.
        if (media != null) ComicImageLoader.getInstance().loadImage(itemView.getContext(), media.getUrl(), picIv);
        else picIv.setImageDrawable(null);

        bindTags(comicBook);
        // Runs after comicBook is assigned, since updateTagIcon reads the license from the stored
        // field rather than from an argument.
        updateTagIcon();
    }


    // Only licenses 3 and 4 show a badge on the cover
    private void updateTagIcon() {
        // Every branch sets visibility, so a recycled row never keeps an earlier book's badge.
        // Cases 3 and 4 set their own drawable before showing it.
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

    /**
     * 绑定tag标签
     */
    private static final int maxTagCount = 3;

    private void bindTags(ComicBook book) {
        List<ComicTag> comicTags = book.tags;
        // The old tags are always removed; a null or empty list adds none.
        tagsLl.removeAllViews();
        if (comicTags != null) {
            for (ComicTag tag : comicTags) {
                // Inflated against rootLl with attachToRoot false, so the tag takes rootLl's
                // layout params and joins tagsLl only through addView.
                TextView tv = (TextView) LayoutInflater.from(itemView.getContext()).inflate(R.layout.layout_comic_type_tag, rootLl, false);
                tv.setText(tag.name);
                tagsLl.addView(tv);
                // Checked after each add, so 4 tags give 3 views and 2 tags give 2.
                if (tagsLl.getChildCount() >= maxTagCount) break;
            }
        }
    }

    /**************************************************************************************************************
     *                                                  Event
     ***************************************************************************************************************/
    @OnClick(R.id.root_ll)
    public void click(View view) {
        // Uses the clicked view's context, which must be an Activity for the cast to succeed.
        ComicDetailActivity.startByBook((Activity) view.getContext(), comicBook);
    }
}

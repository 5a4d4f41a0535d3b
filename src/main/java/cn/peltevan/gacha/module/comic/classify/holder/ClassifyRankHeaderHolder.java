/*
 * Binds one ComicBook into a ranked list row showing its rank, cover, title, license text, author
 * nickname, a labelled read count and up to five tags. An adapter constructs it with an inflated
 * row and then calls bind for each position. ButterKnife fills the view fields and wires the row
 * click in the constructor. The book from the last bind is kept so that a click on the row opens
 * the detail screen for that same book.
 */
package cn.peltevan.gacha.module.comic.classify.holder;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class ClassifyRankHeaderHolder extends RecyclerView.ViewHolder {

    private static final int MAX_TAG_COUNT = 5;

    @BindView(R.id.root_rl)
    RelativeLayout rootRl;
    @BindView(R.id.rank_tv)
    TextView rankTv;
    @BindView(R.id.icon_fl)
    ViewGroup iconFl;
    @BindView(R.id.icon_iv)
    ImageView iconIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_tag_tv)
    TextView titleTagTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.hot_tv)
    TextView hotTv;
    @BindView(R.id.tags_ll)
    LinearLayout tagsLl;


    private ComicBook comicBook;

    public ClassifyRankHeaderHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Rank is position plus one, so position 0 shows "1" and position 4 shows "5", with no zero
     * padding.
     */
    public void bind(ComicBook book, int position) {
        comicBook = book;
        rankTv.setText(String.valueOf(position + 1));
        Media cover = comicBook.coverImage;
        if (cover != null) {
            ComicImageLoader.getInstance().loadImage(itemView.getContext(), cover.getUrl(), iconIv);
        } else {
            // Clearing the image matters because holders are recycled; without it a row whose book
            // has no cover would keep the previous book's picture.
            iconIv.setImageDrawable(null);
        }
        titleTv.setText(comicBook.title);
        titleTagTv.setText(comicBook.getLicenseStr());

        if (comicBook.author != null) {
            nameTv.setText(comicBook.author.getNickname());
        } else {
            nameTv.setText("");
        }
        hotTv.setTextColor(Color.parseColor("#FF60CD4C"));
        hotTv.setText("人气   " + comicBook.reads);
        //标签
        bindTags(comicBook);
    }

    private void bindTags(ComicBook book) {
        List<ComicTag> tags = book.tags;

        // Removing old children first stops tags from a recycled row piling up; a null or empty
        // list leaves the container empty.
        tagsLl.removeAllViews();
        if (tags != null && !tags.isEmpty()) {
            for (ComicTag tag : tags) {
                TextView tagTV = (TextView) LayoutInflater.from(itemView.getContext())
                        .inflate(R.layout.layout_comic_type_tag, tagsLl, false);
                tagTV.setText(tag.name);
                tagsLl.addView(tagTV);
                // The check runs after each add, so a book with eight tags shows only the first
                // five.
                if (tagsLl.getChildCount() >= MAX_TAG_COUNT) {
                    return;
                }
            }
        }
    }

    @OnClick(R.id.root_rl)
    public void click() {
        // The cast needs the item view's context to be an Activity; otherwise the click throws
        // ClassCastException.
        ComicDetailActivity.startByBook((Activity) itemView.getContext(), comicBook);
    }

}

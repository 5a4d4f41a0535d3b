/*
 * Binds one ComicBook into a ranked list row like the header row, but numbers ranks from position
 * plus three with zero padding and shows the book's intro text where the header row shows a read
 * count. ButterKnife binds the views and the row click in the constructor. The adapter then calls
 * bind for each position, and the stored book is the one a click opens in the detail screen. Tags
 * are capped at five, and the container is rebuilt on every bind.
 */
package cn.peltevan.gacha.module.comic.classify.holder;

import android.app.Activity;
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

public class ClassifyRankHolder extends RecyclerView.ViewHolder {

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

    public ClassifyRankHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(ComicBook book, int position) {
        comicBook = book;
        // ranks below 10 get a leading zero
        if (position + 3 < 10) {
            rankTv.setText("0" + String.valueOf(position + 3));
        } else {
            rankTv.setText(String.valueOf(position + 3));
        }
        Media cover = comicBook.coverImage;
        if (cover != null) {
            ComicImageLoader.getInstance().loadImage(itemView.getContext(), cover.getUrl(), iconIv);
        } else {
            // Cleared so that a recycled row for a book without a cover does not keep an earlier
            // picture.
            iconIv.setImageDrawable(null);
        }
        titleTv.setText(comicBook.title);
        titleTagTv.setText(comicBook.getLicenseStr());

        if (comicBook.author != null) {
            nameTv.setText(comicBook.author.getNickname());
        } else {
            nameTv.setText("");
        }
        hotTv.setText(comicBook.intro);
        //标签
        bindTags(comicBook);
    }

    private void bindTags(ComicBook book) {
        List<ComicTag> tags = book.tags;

        // Clearing first stops tag views from a previous bind accumulating in a reused row.
        tagsLl.removeAllViews();
        if (tags != null && !tags.isEmpty()) {
            for (ComicTag tag : tags) {
                TextView tagTV = (TextView) LayoutInflater.from(itemView.getContext())
                        .inflate(R.layout.layout_comic_type_tag, tagsLl, false);
                tagTV.setText(tag.name);
                tagsLl.addView(tagTV);
                // Checked after each add, so at most five tags appear even when the list is
                // longer.
                if (tagsLl.getChildCount() >= MAX_TAG_COUNT) {
                    return;
                }
            }
        }
    }

    @OnClick(R.id.root_rl)
    public void click() {
        // Needs the item view's context to be an Activity for the cast to succeed.
        ComicDetailActivity.startByBook((Activity) itemView.getContext(), comicBook);
    }

}

/*
 * Binds one comic book into a list row showing cover, title, author, update time, intro, license
 * label and up to three tags, and opens the book's detail page when the more area is tapped. bind
 * stores the book that click later uses, and bindTags rebuilds the tag strip from scratch on every
 * bind.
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

import cn.peltevan.common.util.TimeUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.model.ComicBook;
import cn.peltevan.gacha.model.ComicPromo;
import cn.peltevan.gacha.model.ComicTag;
import cn.peltevan.common.model.Media;
import cn.peltevan.common.model.User;
import cn.peltevan.gacha.module.comic.activity.ComicDetailActivity;
import cn.peltevan.gacha.module.comic.util.image.ComicImageLoader;

import java.util.List;

public class ComicCommendListHolder extends RecyclerView.ViewHolder {
    private static final int MAX_TAGS = 3;
    @BindView(R.id.icon_iv)
    ImageView iconIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.desc_tv)
    TextView descTv;
    @BindView(R.id.tags_ll)
    LinearLayout tagsLl;
    @BindView(R.id.more_root_fl)
    ViewGroup moreRootFl;
    @BindView(R.id.title_tag_tv)
    TextView titleTagTv;

    private ComicPromo promo;
    private ComicBook book;

    public ComicCommendListHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(ComicPromo promo) {

        // A null promo or book returns before anything is stored, leaving the views and the stored
        // book from any earlier bind unchanged.
        if (promo == null || promo.book == null) {
            return;
        }
        this.promo = promo;

        book = this.promo.book;
        titleTv.setText(book.title);

        // The time shown is taken from the latest chapter update, not from any other date on the
        // book.
        String time = TimeUtil
                .getSmartDate(itemView.getContext(), book.chapterUpdatedAt);

        timeTv.setText(time);
        descTv.setText(book.intro);
        titleTagTv.setText(book.getLicenseStr());

        User author = book.author;
        // With no author, the name view is cleared.
        if (author != null) {
            nameTv.setText(author.getNickname());
        } else {
            nameTv.setText("");
        }
        Media coverImage = book.coverImage;
        if (coverImage != null) {
            ComicImageLoader.getInstance().loadImage(itemView.getContext(), coverImage.getUrl(), iconIv);
        } else {
            // Clearing the image keeps a recycled row from showing the previous book's cover.
            iconIv.setImageDrawable(null);
        }

        bindTags(book);
    }

    private void bindTags(ComicBook comic) {

        List<ComicTag> tags = comic.tags;
        // Cleared first so a rebind replaces the tags instead of appending to them, and a row with
        // no tags shows none.
        tagsLl.removeAllViews();
        if (tags == null || tags.isEmpty()) {
            return;
        }

        for (ComicTag tag : tags) {
            // moreRootFl is passed only so the tag gets layout parameters; with attach set to
            // false the view is added to tagsLl instead.
            TextView tagTv = (TextView) LayoutInflater.from(itemView.getContext())
                    .inflate(R.layout.layout_comic_type_tag, moreRootFl, false);
            tagTv.setText(tag.name);
            tagsLl.addView(tagTv);
            // The cap is checked after each add, so the loop stops at three children: five tags
            // show the first three, and two tags show both.
            if(tagsLl.getChildCount()>= MAX_TAGS){
                break;
            }
        }


    }

    @OnClick({R.id.more_root_fl})
    public void click() {
        // Uses the book from the last successful bind, and needs the row's context to be an
        // Activity.
        ComicDetailActivity.startByBook((Activity) itemView.getContext(), book);
    }
}

/*
 * Binds one comic book into a row of a classification list. The constructor binds the views once.
 * bindBook fills in the title, the update time, the intro, the license label, the author name and
 * the cover, then rebuilds up to three tag chips. A click on the more area opens the detail screen
 * for that book. The last bound book is kept in a field so the click handler knows which book to
 * open.
 */
package cn.peltevan.gacha.module.comic.classify.holder;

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
import cn.peltevan.gacha.model.ComicTag;
import cn.peltevan.common.model.Media;
import cn.peltevan.common.model.User;
import cn.peltevan.gacha.module.comic.activity.ComicDetailActivity;
import cn.peltevan.gacha.module.comic.util.image.ComicImageLoader;

import java.util.List;

public class ComicClassifyListHolder extends RecyclerView.ViewHolder {
    /**
     * Upper bound on tag chips per row, checked after each add, so with five tags the loop stops
     * as soon as the third chip is added.
     */
    private static final int MAX_TAG_COUNT = 3;

    @BindView(R.id.icon_iv)
    ImageView iconIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_tag_tv)
    TextView titleTagTv;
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

    /**
     * Set only by bindBook and null until a non-null book has been bound; click passes it on as
     * is.
     */
    private ComicBook comicBook;

    public ComicClassifyListHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindBook(ComicBook book) {
        // A null book returns at once and leaves the views showing whatever an earlier bind put
        // there, since RecyclerView reuses holders.
        if (book == null) {
            return;
        }
        comicBook = book;
        titleTv.setText(comicBook.title);
        String timeDate = TimeUtil.getSmartDate(itemView.getContext(), comicBook.chapterUpdatedAt);
        timeTv.setText(timeDate+"更新");
        descTv.setText(comicBook.intro);
        titleTagTv.setText(comicBook.getLicenseStr());
        User author = comicBook.author;
        // A reused row must be cleared when a field is absent, or the previous book's author or
        // cover would stay visible.
        if (author != null) {
            nameTv.setText(author.getNickname());
        } else {
            nameTv.setText("");
        }
        Media media = comicBook.coverImage;
        if (media != null) {
            ComicImageLoader.getInstance().displayImage(itemView.getContext(), media.getUrl(), iconIv);
        } else {
            iconIv.setImageDrawable(null);
        }
        addTags(comicBook);
    }

    private void addTags(ComicBook comicBook) {
        List<ComicTag> tags = comicBook.tags;
        // Clearing first is needed because the row is reused; without it, tags from earlier binds
        // would pile up.
        tagsLl.removeAllViews();
        if (tags != null && !tags.isEmpty()) {
            // show at most MAX_TAG_COUNT tags
            for (ComicTag comicTag : tags) {
                // moreRootFl serves only as the parent for layout params, with attachToRoot false;
                // the chip is then added to tagsLl.
                TextView textView = (TextView) LayoutInflater.from(itemView.getContext())
                        .inflate(R.layout.layout_comic_type_tag, moreRootFl, false);
                textView.setText(comicTag.name);
                tagsLl.addView(textView);
                if (tagsLl.getChildCount() >= MAX_TAG_COUNT) {
                    break;
                }
            }
        }
    }

    @OnClick(R.id.more_root_fl)
    public void click() {
        // Casts the item view's context to Activity, so the holder must be inflated with an
        // Activity context.
        ComicDetailActivity.startByBook((Activity) itemView.getContext(), comicBook);
    }
}

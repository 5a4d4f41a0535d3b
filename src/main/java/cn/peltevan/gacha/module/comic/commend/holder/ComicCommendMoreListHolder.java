/*
 * Shows one comic as a row in a "more" list. bindBook copies the book's title, update date, intro,
 * license text, author nickname, cover and up to five tags into views bound by ButterKnife. It
 * also stores the book, so a tap on the row opens that book's detail screen. bindBook must run
 * before a click, because click passes on the stored book. A null book leaves both the views and
 * the stored book unchanged, so the row keeps what it showed before. bindTags rebuilds the tag
 * strip on every bind.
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
import cn.peltevan.gacha.model.ComicTag;
import cn.peltevan.common.model.Media;
import cn.peltevan.common.model.User;
import cn.peltevan.gacha.module.comic.activity.ComicDetailActivity;
import cn.peltevan.gacha.module.comic.util.image.ComicImageLoader;

import java.util.List;

public class ComicCommendMoreListHolder extends RecyclerView.ViewHolder {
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
     * Set only when bindBook gets a non-null book, and read by click to open the detail screen.
     */
    private ComicBook comicBook;

    public ComicCommendMoreListHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**************************************************************************************************************
     *                                                  Model
     ***************************************************************************************************************/
    public void bindBook(ComicBook book){
        if (book != null) {
            comicBook = book;
            titleTv.setText(comicBook.title);

            // TimeUtil turns the chapter update time into display text, using the row's context.
            String date = TimeUtil.getSmartDate(itemView.getContext(), comicBook.chapterUpdatedAt);
            timeTv.setText(date);

            descTv.setText(comicBook.intro);

            // The license text comes from the book itself, so it is rewritten on every bind like
            // the other text views.
            titleTagTv.setText(comicBook.getLicenseStr());

            User author = comicBook.author;
            // Without an author the name view is cleared.
            if (author != null)
                nameTv.setText(author.getNickname());
            else
                nameTv.setText("");

            Media media = comicBook.coverImage;
            // Without a cover the image view is cleared.
            if (media != null) ComicImageLoader.getInstance().loadImage(itemView.getContext(), media.getUrl(), iconIv);
            else iconIv.setImageDrawable(null);

            bindTags(comicBook);

        }
    }


    /**
     * 绑定tag标签
     */
    private static final int maxTagCount = 5;

    /**
     * Called from bindBook after the stored book is set, so a recycled row never keeps tags from
     * the book it showed before.
     */
    private void bindTags(ComicBook book) {
        List<ComicTag> comicTags = book.tags;
        // The old tag views are always removed; a null or empty tag list adds none.
        tagsLl.removeAllViews();
        if (comicTags != null && !comicTags.isEmpty()) {
            for (ComicTag tag : comicTags) {
                // Each tag is inflated with moreRootFl as the layout parent but not attached to
                // it, so it takes that parent's layout params and is attached only by the addView
                // below.
                TextView tv = (TextView) LayoutInflater.from(itemView.getContext()).inflate(R.layout.layout_comic_type_tag, moreRootFl, false);
                tv.setText(tag.name);
                tagsLl.addView(tv);
                // The count is checked after each add, so at most maxTagCount (5) tags show. With
                // 7 tags the loop stops after the fifth, and with 3 tags all three are added.
                if (tagsLl.getChildCount() >= maxTagCount) break;
            }
        }
    }

    /**************************************************************************************************************
     *                                                  Event
     ***************************************************************************************************************/
    @OnClick(R.id.more_root_fl)
    public void click(){
        // The item view's context must be an Activity, or the cast throws. comicBook is still null
        // if no non-null book has been bound yet.
        ComicDetailActivity.startByBook((Activity) itemView.getContext(), comicBook);
    };
}

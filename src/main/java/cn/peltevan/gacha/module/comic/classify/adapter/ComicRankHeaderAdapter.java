/*
 * Fills ranking header cards from a list of comic books. setBooks replaces the list and redraws
 * everything. Each card shows the cover, the title, a rank badge chosen by position and at most
 * three tags. A click opens the detail page for the book currently bound to that card.
 */
package cn.peltevan.gacha.module.comic.classify.adapter;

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

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.model.ComicBook;
import cn.peltevan.gacha.model.ComicTag;
import cn.peltevan.common.model.Media;
import cn.peltevan.gacha.module.comic.activity.ComicDetailActivity;
import cn.peltevan.gacha.module.comic.util.image.ComicImageLoader;

import java.util.List;

/**
 * 漫画分类排行榜头Adapter
 */
public class ComicRankHeaderAdapter extends RecyclerView.Adapter {

  private List<ComicBook> books;

  /**
   * The list is stored by reference, not copied, and the whole adapter is refreshed.
   */
  public void setBooks(List<ComicBook> books) {
    this.books = books;
    notifyDataSetChanged();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comic_rank_header, parent, false);
    return new RankHeaderViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    RankHeaderViewHolder viewHolder = (RankHeaderViewHolder) holder;
    viewHolder.bindData(books.get(position), position);
  }

  @Override
  public int getItemCount() {
    // A null list counts as zero items, so nothing is bound before setBooks is called.
    return (books == null) ? 0 : books.size();
  }

  class RankHeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.pic_iv)
    ImageView picIv;
    @BindView(R.id.pic_tag_iv)
    ImageView picTagIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tags_ll)
    LinearLayout tagsLl;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;

    /**
     * Updated on every bind, so the single click listener set in the constructor always opens the
     * book this recycled holder now shows.
     */
    private ComicBook book;

    RankHeaderViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The item view's context must be an Activity, because it is cast to one here.
          ComicDetailActivity.startByBook((Activity) v.getContext(), book);
        }
      });
    }

    private void bindData(ComicBook book, int position) {
      this.book = book;
      titleTv.setText(book.title);
      Media cover = book.coverImage;
      if (cover != null) {
        ComicImageLoader.getInstance().load(itemView.getContext(), cover.getUrl(), picIv);
      } else {
        // Clearing the image stops a recycled card from keeping the previous book's cover when
        // this book has none.
        picIv.setImageDrawable(null);
      }
      // Positions 0 and 1 get their own badges; every later position shares a third one.
      if (position == 0) {
        picTagIv.setImageResource(R.drawable.ranking_hong);
      } else if (position == 1) {
        picTagIv.setImageResource(R.drawable.ranking_cheng);
      } else {
        picTagIv.setImageResource(R.drawable.ranking_lv);
      }
      List<ComicTag> tags = book.tags;
      // Old tag views are removed first so that a recycled card does not pile up tags.
      tagsLl.removeAllViews();
      if (tags != null) {
        for (ComicTag item : tags) {
          // The tag is inflated with rootLl only to get layout params; it is not attached there
          // but added to tagsLl.
          TextView textView = (TextView) LayoutInflater.from(itemView.getContext())
              .inflate(R.layout.layout_comic_type_tag, rootLl, false);
          textView.setText(item.name);
          tagsLl.addView(textView);
          // The count is checked after adding, so at most three tags appear; for example, 5 tags
          // show the first 3.
          if (tagsLl.getChildCount() >= 3) {
            break;
          }
        }
      }
    }
  }
}

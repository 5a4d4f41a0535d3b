/*
 * Shows a special-topic detail list whose first row is a header, whose last row is always a
 * footer, and whose rows in between are articles. mData holds a marker string at index 0 followed
 * by Article objects, so adapter positions map directly onto mData indices and the footer sits one
 * past the end. setData rebuilds the list from a first page, addDatasAndNotify appends later
 * pages, and getLastArticleId returns the id of the final article for paging.
 */
package cn.peltevan.gacha.module.info.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.peltevan.common.model.Article;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.adapter.viewHolders.ArticleFeaturedViewHolder;
import cn.peltevan.gacha.adapter.viewHolders.ArticleGridViewHolder;
import cn.peltevan.gacha.module.gquan.holder.GquanFooterHolder;
import cn.peltevan.gacha.module.info.holder.SpecialHeaderHolder;

import java.util.ArrayList;
import java.util.List;

public class SpecialDetailAdapter extends RecyclerView.Adapter {

    /**
     * HEADER uses 4 so it stays apart from the 0–3 ids that share the footer and article layouts.
     */
    private static final int HEADER = 4;
    private static final int FOOTER = 0;
    private static final int ARTICLE_FEATURED = 1;
    private static final int ARTICLE_SINGLE = 2;
    private static final int ARTICLE_GRID = 3;
    private static final int FOOTER_BASE_SIZE = 8;

    /**
     * Mixes one String marker with Article objects, which is why the element type is Object. The
     * list starts empty until setData runs.
     */
    private List<Object> mData = new ArrayList<>();
    private GquanFooterHolder mGquanFooterHolder;
    /**
     * This string marks the header slot, and getItemViewType recognises it with equals.
     */
    private String mHeader = "HEADER";

    public void setData(List<Article> data, boolean isEmptyList) {
        if (isEmptyList) {
            showFooter(false);
        } else {
            showFooter(true);
            // Rebuilds the list from scratch with the marker first and the articles after it, so
            // article k appears at position k+1. For example, 3 articles give an mData size of 4
            // and an item count of 5: header, three articles, footer.
            mData.clear();
            mData.add(mHeader);
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    //控制footer的显示和隐藏
    private void showFooter(boolean isShow) {
        if (mGquanFooterHolder != null) {
            mGquanFooterHolder.show(isShow);
        }
    }

    @Override
    public int getItemViewType(int position) {
        int type = ARTICLE_FEATURED;
        // The last position is always the footer, so an adapter with an empty mData still reports
        // one row, and that row is the footer.
        if (position == getItemCount() - 1) {
            type = FOOTER;
        } else {
            Object object = mData.get(position);
            if (object instanceof Article) {
                Article article = (Article) object;
                int listImageStyle = article.getListImageStyle();
                if (listImageStyle == 1) {
                    type = ARTICLE_FEATURED;
                } else if (listImageStyle == 2) {
                    type = ARTICLE_SINGLE;
                } else {
                    type = ARTICLE_GRID;
                }
            } else if (object instanceof String && mHeader.equals(object)) {
                type = HEADER;
            } else {
                throw new RuntimeException("getItemViewType: type is error");
            }
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == ARTICLE_FEATURED) {
            holder = new ArticleFeaturedViewHolder(
                    inflater.inflate(R.layout.fragment_information_item_featured, parent, false));
        } else if (viewType == ARTICLE_SINGLE) {
            holder = new ArticleFeaturedViewHolder(
                    inflater.inflate(R.layout.fragment_information_item_single, parent, false));
        } else if (viewType == ARTICLE_GRID) {
            holder = new ArticleGridViewHolder(inflater.inflate(R.layout.item_info_img3, parent, false));
        } else if (viewType == FOOTER) {
            // The footer holder is stored so that showFooter can toggle it from later setData
            // calls.
            mGquanFooterHolder = new GquanFooterHolder(inflater.inflate(R.layout.recylerview_footer, parent, false));
            holder = mGquanFooterHolder;
        } else if (viewType == HEADER) {
            holder = new SpecialHeaderHolder(inflater.inflate(R.layout.item_special_header, parent, false));
        } else {
            throw new RuntimeException("onCreateViewHolder: type is error");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding reuses the same type logic as creation, so each cast below matches the holder
        // built in onCreateViewHolder.
        switch (getItemViewType(position)) {
            case HEADER:
                // The header shows the lead article, the entry right after the marker. With no
                // articles there is nothing to show.
                if (mData.size() > 1) {
                    ((SpecialHeaderHolder) holder).bind((Article) mData.get(1));
                }
                break;
            case ARTICLE_FEATURED:
                ((ArticleFeaturedViewHolder) holder).bind((Article) mData.get(position));
                break;
            case ARTICLE_SINGLE:
                ((ArticleFeaturedViewHolder) holder).bind((Article) mData.get(position));
                break;
            case ARTICLE_GRID:
                ((ArticleGridViewHolder) holder).bind((Article) mData.get(position));
                break;
            // The footer carries no data to bind.
            case FOOTER:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the footer; the header is already counted as mData's first entry.
        return mData == null ? 0 : mData.size() + 1;
    }

    public void addDatasAndNotify(List<Article> moreArticles) {
        if (mData != null) {
            // Inserting at the old size puts the new articles after the existing ones, and the
            // footer moves down by the inserted count. For example, size 4 plus 2 more articles
            // notifies (4, 2) and moves the footer from position 4 to 6.
            int lastSize = mData.size();
            mData.addAll(moreArticles);
            notifyItemRangeInserted(lastSize, moreArticles.size());
        }
    }

    public long getLastArticleId() {
        // Needs setData to have run so that mData is not empty. When only the header marker is
        // present, the result is 0.
        Object lastEntry = mData.get(mData.size() - 1);
        if (lastEntry instanceof Article) {
            return ((Article) lastEntry).getArticleId();
        } else {
            return 0;
        }
    }
}

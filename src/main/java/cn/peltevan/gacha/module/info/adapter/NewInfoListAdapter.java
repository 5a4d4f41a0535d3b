/*
 * Lists articles in a RecyclerView and picks one of three article layouts per row from the
 * article's list image style. Once the list holds at least FOOTER_BASE_SIZE (8) articles, a
 * load-more footer row is added at the end. setData replaces the list and toggles the footer,
 * which works through the footer holder kept when it was created. When a forum is set, row types
 * come from getSelfItemType instead, so subclasses can supply their own layout scheme.
 */
package cn.peltevan.gacha.module.info.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.Forum;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.adapter.viewHolders.ArticleFeaturedViewHolder;
import cn.peltevan.gacha.adapter.viewHolders.ArticleGridViewHolder;
import cn.peltevan.gacha.module.gquan.holder.GquanFooterHolder;

import java.util.List;

public class NewInfoListAdapter extends RecyclerView.Adapter {

    /**
     * FOOTER is 0, which is also what the base getSelfItemType returns for every position.
     */
    protected static final int FOOTER = 0;
    protected static final int ARTICLE_FEATURED = 1;
    protected static final int ARTICLE_SINGLE = 2;
    protected static final int ARTICLE_GRID = 3;

    protected List<Article> mData;
    protected static final int FOOTER_BASE_SIZE = 8;
    private GquanFooterHolder mGquanFooterHolder;
    protected Context context;
    protected Forum forum;

    /**
     * An empty result only hides the footer and keeps the current rows. Otherwise the given list
     * reference becomes the data and the whole list is redrawn.
     */
    public void setData(List<Article> data, boolean isEmptyList) {
        if (isEmptyList) {
            showFooter(false);
        } else {
            showFooter(true);
            mData = data;
            notifyDataSetChanged();
        }
    }

    public void clearData() {
        // Dropping the forum sends getItemViewType back to the style-based types. clear() empties
        // the very list object passed to setData, because that reference was kept.
        forum =null;
        if (mData != null) mData.clear();
        notifyDataSetChanged();
    }

    public void setForum(Forum forum) {
        this.forum = forum;
    }

    public Forum getForum() {
        return forum;
    }

    //控制footer的显示和隐藏
    private void showFooter(boolean isShow) {
        if (mGquanFooterHolder != null) {
            mGquanFooterHolder.show(isShow);
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        int type=ARTICLE_FEATURED;
        // With a forum set, every position's type comes from getSelfItemType, and the style and
        // footer rules below are skipped.
        if(forum!=null){
            type = getSelfItemType(position);

        }else {
            // The footer takes the index just past the last article, and only when there are at
            // least 8 articles. For example, 8 articles give 9 rows with position 8 as FOOTER,
            // while 7 articles give 7 rows and no footer.
            if (mData != null && position == mData.size() && mData.size() >= FOOTER_BASE_SIZE) {
                type = FOOTER;
            } else {
                Article article = mData.get(position);
                int listImageStyle = article.getListImageStyle();
                // Style 1 maps to featured, 2 maps to single, and every other value maps to the
                // three-image grid.
                if (listImageStyle == 1) {
                    type = ARTICLE_FEATURED;
                } else if (listImageStyle == 2) {
                    type = ARTICLE_SINGLE;
                } else {
                    type = ARTICLE_GRID;
                }
            }
        }

        return type;
    }

    protected int getSelfItemType(int position) {
        return FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == ARTICLE_FEATURED) {
            holder = new ArticleFeaturedViewHolder(
                    inflater.inflate(R.layout.fragment_information_item_featured, parent, false));
        } else if (viewType == ARTICLE_SINGLE) {

            // The single style reuses ArticleFeaturedViewHolder with a different layout, so both
            // styles share the same bind logic.
            holder = new ArticleFeaturedViewHolder(
                    inflater.inflate(R.layout.fragment_information_item_single, parent, false));
        } else if (viewType == FOOTER) {
            // Each footer creation overwrites the stored holder, so showFooter acts on the most
            // recently created footer.
            mGquanFooterHolder = new GquanFooterHolder(inflater.inflate(R.layout.item_gquan_footer, parent, false));
            holder = mGquanFooterHolder;
        } else {
            holder = new ArticleGridViewHolder(inflater.inflate(R.layout.item_info_img3, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A footer holder matches neither check and is left unbound, so the footer position never
        // indexes into mData.
        if (holder instanceof ArticleFeaturedViewHolder) {
            ((ArticleFeaturedViewHolder) holder).bind(mData.get(position));
        } else if (holder instanceof ArticleGridViewHolder) {
            ((ArticleGridViewHolder) holder).bind(mData.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // The count is the number of articles plus one footer row when there are 8 or more
        // articles, and 0 for a null list.
        return mData == null ? 0 : mData.size() >= FOOTER_BASE_SIZE ? mData.size() + 1 : mData.size();
    }
}

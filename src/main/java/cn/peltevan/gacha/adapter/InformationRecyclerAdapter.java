/*
 * Shows a feed of articles in a RecyclerView, choosing one of three row layouts for each article
 * from its list image style. Outside game detail mode it adds a footer row after the articles that
 * shows a loading or no-more message. Callers feed pages through addData, setData,
 * addDatasAndNotify or refreshData, and steer the footer with setIsShowLoading and setIsLast;
 * getItemCount and getItemViewType agree on where the footer sits. A nested adapter shows an
 * article's image thumbnails in three equal columns.
 */
package cn.peltevan.gacha.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.Media;
import cn.peltevan.common.util.Utils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.adapter.viewHolders.ArticleFeaturedViewHolder;
import cn.peltevan.gacha.adapter.viewHolders.ArticleGridViewHolder;
import cn.peltevan.gacha.gquan.util.Images;
import cn.peltevan.common.util.UiUtil;
import cn.peltevan.gacha.module.article.detail.ArticleDetailActivity;

import java.util.List;

public class InformationRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final static String TAG = InformationRecyclerAdapter.class.getSimpleName();

    /**
     * Set when no further pages exist; because setIsLast does not notify, the footer text changes
     * only on the next bind.
     */
    private boolean isLast = false;

    protected final static int FOOTER = 101;

    private final static int ARTICLE_FEATURED = 1051;
    private final static int ARTICLE_SINGLE = 1052;
    private final static int ARTICLE_GRID = 1053;

    /**
     * When false, the footer is hidden, and with no articles the list shows no rows at all.
     */
    private boolean mShowLoading = true;
    private static boolean isFirstSetSpaceItem = true;
    /**
     * In game detail mode there is no footer, so rows map one to one to articles.
     */
    private boolean isGameDetailInformation = false;
    private Context _context;
    private LayoutInflater _layoutInflater;
    private List<Article> _data;

    private Game mGame;

    public InformationRecyclerAdapter(Context context, boolean isGameDetailInformation) {
        _context = context;
        this._layoutInflater = LayoutInflater.from(context);
        this.isGameDetailInformation = isGameDetailInformation;
    }

    public int getDataCount() {
        return _data == null ? 0 : _data.size();
    }

    public List<Article> getDatas() {
        return _data;
    }

    public void setIsShowLoading(boolean show) {
        mShowLoading = show;
        notifyDataSetChanged();
    }

    public void setIsLast(boolean isLast) {
        this.isLast = isLast;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Featured and single rows share one holder class with different layouts; any other type,
        // the grid style included, gets the grid holder.
        if (viewType == FOOTER) {
            View footView = _layoutInflater.inflate(R.layout.recylerview_footer, parent, false);
            viewHolder = new FooterViewHolder(footView);
        } else if (viewType == ARTICLE_FEATURED) {
            viewHolder = new ArticleFeaturedViewHolder(_layoutInflater.inflate(R.layout.fragment_information_item_featured, parent, false));
        } else if (viewType == ARTICLE_SINGLE) {
            viewHolder = new ArticleFeaturedViewHolder(_layoutInflater.inflate(R.layout.fragment_information_item_single, parent, false));
        } else {
            viewHolder = new ArticleGridViewHolder(_layoutInflater.inflate(R.layout.item_info_img3, parent, false));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            if (mShowLoading) {
                footerViewHolder.load_text.setVisibility(View.VISIBLE);
                // With loading shown, the footer shows either the no-more text without a spinner
                // or the loading text with one.
                if (isLast) {
                    footerViewHolder.loadProgress.setVisibility(View.GONE);
                    footerViewHolder.load_text.setText(footerViewHolder.itemView.getResources().getString(R.string.tip_game_text_no_more));
                } else {
                    footerViewHolder.loadProgress.setVisibility(View.VISIBLE);
                    footerViewHolder.load_text.setText(footerViewHolder.itemView.getResources().getString(R.string.tip_game_text_loading));
                }
            } else {
                footerViewHolder.loadProgress.setVisibility(View.GONE);
                footerViewHolder.load_text.setText(footerViewHolder.itemView.getResources().getString(R.string.tip_game_text_no_more));
                footerViewHolder.load_text.setVisibility(View.GONE);
            }
        } else if (holder instanceof ArticleFeaturedViewHolder) {
            ArticleFeaturedViewHolder articleFeaturedViewHolder = (ArticleFeaturedViewHolder) holder;
            Article article = _data.get(position);
            // The current game is handed to the holder on every bind, before the article itself.
            articleFeaturedViewHolder.setGame(mGame);
            articleFeaturedViewHolder.bind(article);
        } else {
            ArticleGridViewHolder gridViewHolder = (ArticleGridViewHolder) holder;
            Article article = _data.get(position);
            gridViewHolder.setGame(mGame);
            gridViewHolder.bind(article);
        }
    }

    @Override
    public int getItemCount() {
        // Example: outside game detail mode, no articles with loading shown gives 1 (the footer
        // alone), no articles without loading gives 0, and 5 articles give 6 with the footer at
        // position 5.
        if (isGameDetailInformation)
            return _data == null ? 0 : _data.size();
        if ((_data == null || _data.size() == 0) && mShowLoading) {
            return 1;
        }
        return _data == null || _data.size() == 0 ? 0 : _data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        int itemViewType;
        if (isGameDetailInformation) {
            int listViewStyle = _data.get(position).getListImageStyle();
            itemViewType = listViewStyle == 1 ? ARTICLE_FEATURED : listViewStyle == 2 ? ARTICLE_SINGLE : ARTICLE_GRID;
        } else {
            // The last position is the footer, so with an empty list and loading shown, the single
            // row at position 0 is the footer and _data is not read. Other positions map style 1
            // to featured, style 2 to single and anything else to grid.
            itemViewType = position + 1 == getItemCount() ? FOOTER : (_data.get(position).getListImageStyle() == 1 ? ARTICLE_FEATURED : _data.get(position).getListImageStyle() == 2 ? ARTICLE_SINGLE : ARTICLE_GRID);
        }
        return itemViewType;
    }

    /**
     * Empties the held list in place without notifying, so the view refreshes only on a later
     * notify.
     */
    public void clear() {
        if (_data != null) {
            _data.clear();
        }
    }

    /**
     * Null or empty pages are ignored; the first page is kept as the list itself and later ones
     * are appended to it.
     */
    public void addData(List<Article> datas) {
        if (datas == null || datas.size() <= 0)
            return;
        if (_data == null) {
            _data = datas;
        } else {
            _data.addAll(datas);
        }

        notifyDataSetChanged();
    }

    /**
     * A null or empty list is ignored, so this cannot clear the feed; refreshData with an empty
     * list replaces it instead.
     */
    public void setData(List<Article> data) {
        if (data == null || data.isEmpty())
            return;

        _data = data;

        notifyDataSetChanged();
    }

    public void addDatasAndNotify(List<Article> moreData) {
        // New rows are announced starting at the old size, which is the footer's position outside
        // game detail mode, so the footer moves below them; _data must already exist here.
        int start = _data.size();
        _data.addAll(moreData);
        notifyItemRangeInserted(start, moreData.size());
    }

    public void refreshData(List<Article> datas) {
        // A null list keeps the current data, but the notify still runs, so this also redraws the
        // feed.
        if (datas != null) {
            _data = datas;
        }
        notifyDataSetChanged();
    }

    /**
     * Stored only; rows pick the game up when they are next bound.
     */
    public void setGame(Game game) {
        mGame = game;
    }

    /**
     * Thumbnail adapter for one article: each media entry becomes a preview cell, and tapping any
     * cell opens that article.
     */
    public static class PreviewImageAdapter extends RecyclerView.Adapter {

        private List<Media> data;
        private Article article;

        /**
         * Replaces both the media list and the article rather than appending, then redraws.
         */
        public void addData(List<Media> data, Article article){
            this.article = article;
            this.data = data;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_preview_imge, parent, false);
            return new PreviewViewHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            try {
                PreviewViewHolder previewViewHolder = (PreviewViewHolder) holder;
                // Example: a 1080 px wide screen with 3 px per dp loses 96 px to the 32 dp margin,
                // leaving 984; each cell is then 328 px wide and (int)(0.7 * 328) = 229 px high.
                // The division by 3 is done in integers before the multiplication.
                int screenWidth = UiUtil.getScreenWidth(previewViewHolder.itemView.getContext()) - Utils.dip2px(previewViewHolder.itemView.getContext(), 32);
                ViewGroup.LayoutParams layoutParams = previewViewHolder.llImageView.getLayoutParams();
                // 三列等宽，高为宽的 0.7
                layoutParams.width = screenWidth / 3;
                layoutParams.height = (int)(0.7 * (screenWidth / 3));
                previewViewHolder.llImageView.setLayoutParams(layoutParams);
                Images.loadThumbnailImage(previewViewHolder.itemView.getContext(), data.get(position).getUrl(), previewViewHolder.ivPreview);
            } catch (Exception e) {
                // Any binding failure is logged with its stack trace, and the cell keeps its
                // previous look.
                Log.e("pre adapter", "onBindViewHolder: " + e.getMessage(), e);
            }

        }

        @Override
        public int getItemCount() {
            return data == null ? 0 : data.size();
        }

        class PreviewViewHolder extends RecyclerView.ViewHolder{
            @BindView(R.id.iv_preview)
            ImageView ivPreview;
            @BindView(R.id.ll_imageView)
            View llImageView;
            PreviewViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
                ivPreview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Every thumbnail opens the same article, the one passed to addData.
                        ArticleDetailActivity.launch(itemView.getContext(), article.getArticleId());
                    }
                });
            }
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pb_loading)
        ProgressBar loadProgress;
        @BindView(R.id.tv_load_more)
        TextView load_text;

        FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}

/*
 * Feeds a RecyclerView of collected articles. setData and addData supply the list, getItemViewType
 * picks a layout from each article's category list type, onCreateViewHolder inflates the matching
 * holder, and onBindViewHolder hands it the article, with one extra footer row showing load state.
 * In delete mode, set by setIsDeleteItem, each row's checkbox mirrors and edits the static
 * CollectActivity.deleteCollects list, which all holders share with the activity. Outside delete
 * mode, a tap opens the article detail screen.
 */
package cn.peltevan.gacha.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.ArticleCategory;
import cn.peltevan.common.model.ArticleRelateGame;
import cn.peltevan.common.model.Collect;
import cn.peltevan.common.model.Media;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.common.util.NumberUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.article.detail.ArticleDetailActivity;
import cn.peltevan.gacha.module.self.collect.CollectActivity;
import cn.peltevan.gacha.widget.MediaImageView;

import java.util.List;

/**
 * Raw RecyclerView.Adapter, so holders arrive untyped and onBindViewHolder dispatches on
 * instanceof.
 */
public class CollectInformationAdapter extends RecyclerView.Adapter {

    /**
     * View type for the trailing footer row. It must stay distinct from every category list type,
     * because onCreateViewHolder tests it before the list types.
     */
    protected static final int FOOTER = 101;
    /**
     * Article list, held by reference: setData stores the caller's list and addData appends into
     * it, so the caller's list changes too.
     */
    private List<Article> data;
    /**
     * Read only by the footer: true shows the no-more text instead of the spinner.
     */
    private boolean isLast = false;                       //是否最后加载结束
    /**
     * When false and the list is empty, the adapter reports no rows at all; when false otherwise,
     * the footer row exists but its views are hidden.
     */
    private boolean mShowLoading = true;                  //是否显示加载中
    private Context context;
    /**
     * Delete-mode flag read by every article holder on bind and on click.
     */
    private boolean isDeleteItem = false;    //是否点击删除item

    public CollectInformationAdapter(Context context) {
        this.context = context;
    }

    /**
     * Triggers a full rebind so both the item count and the footer state reflect the new flag.
     */
    public void setIsShowLoading(boolean isShowLoading) {
        this.mShowLoading = isShowLoading;
        notifyDataSetChanged();
    }

    /**
     * Does not notify, so the footer shows the change only when it is next bound, for example
     * after setData, addData or setIsShowLoading.
     */
    public void setIsLast(boolean last) {
        isLast = last;
    }

    /**
     * Rebinding every row shows or hides the checkboxes and resyncs their checked state from
     * deleteCollects.
     */
    public void setIsDeleteItem(boolean isDeleteItem) {
        this.isDeleteItem = isDeleteItem;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, or null before any data arrives.
     */
    public List<Article> getData() {
        return data;
    }

    /**
     * Linear scan of the shared delete queue, matching by article id; an empty queue gives false.
     * With queued ids 7 and 9, an article with id 9 returns true on the second step.
     */
    private boolean isQueued(Article article) {
        for (int i = 0; i < CollectActivity.deleteCollects.size(); i++) {
            if (CollectActivity.deleteCollects.get(i).getArticleId() == article.getArticleId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Turns the view type from getItemViewType into a holder. Unknown types, including the 0
     * returned for articles without a category, fall back to the single-image layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == FOOTER) {
            // Inflating with the parent but attachToRoot false lets the row take its layout params
            // from the RecyclerView without being added to it directly; RecyclerView attaches it
            // itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recylerview_footer, parent, false);
            viewHolder = new FooterViewHolder(v);
        } else {

            //列表类型: 4大图, 1精选, 2/5单图(5为视频), 3多图
            if (viewType == 4) {
                viewHolder = new BigFeaturedViewHolder(LayoutInflater.from(
                        parent.getContext()).inflate(R.layout.favorite_article_big_featured, parent, false));
            } else if (viewType == 1) {
                viewHolder = new FeaturedViewHolder(LayoutInflater.from(
                        parent.getContext()).inflate(R.layout.favorite_article_featured, parent, false));
            } else if (viewType == 2 || viewType == 5) {
                viewHolder = new SingleViewHolder(LayoutInflater.from(
                        parent.getContext()).inflate(R.layout.favorite_article_single, parent, false));
            } else if (viewType == 3) {
                viewHolder = new GridViewHolder(LayoutInflater.from(
                        parent.getContext()).inflate(R.layout.favorite_article_grid, parent, false));
            } else {  //如果到这里还没有返回，则按单一文章的方式返回
                viewHolder = new SingleViewHolder(LayoutInflater.from(
                        parent.getContext()).inflate(R.layout.favorite_article_single, parent, false));
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder viewHolder = (FooterViewHolder) holder;
            // Three footer states: loading shows the spinner and loading text, last shows only the
            // no-more text, and not showing loading hides both views.
            if (mShowLoading) {
                viewHolder.load_text.setVisibility(View.VISIBLE);
                if (isLast) {
                    viewHolder.load_progress.setVisibility(View.GONE);
                    viewHolder.load_text.setText(viewHolder.itemView.getResources().getString(R.string.tip_game_text_no_more));
                } else {
                    viewHolder.load_progress.setVisibility(View.VISIBLE);
                    viewHolder.load_text.setText(viewHolder.itemView.getResources().getString(R.string.tip_game_text_loading));
                }
            } else {
                viewHolder.load_progress.setVisibility(View.GONE);
                viewHolder.load_text.setText(viewHolder.itemView.getResources().getString(R.string.tip_game_text_no_more));
                viewHolder.load_text.setVisibility(View.GONE);
            }

        } else if (holder instanceof BigFeaturedViewHolder) {
            BigFeaturedViewHolder bigFeaturedViewHolder = (BigFeaturedViewHolder) holder;
            Article article = this.data.get(position);
            // isLast here shadows the field and means this article is the final one in the list;
            // for a 3-item list only position 2 gives true.
            boolean isLast = position == this.data.size() - 1;
            bigFeaturedViewHolder.bind(article, isLast);
        } else if (holder instanceof FeaturedViewHolder) {
            FeaturedViewHolder featuredViewHolder = (FeaturedViewHolder) holder;
            Article article = this.data.get(position);
            boolean isLast = position == this.data.size() - 1;
            featuredViewHolder.bind(article, isLast);
        } else if (holder instanceof SingleViewHolder) {
            SingleViewHolder singleViewHolder = (SingleViewHolder) holder;
            Article article = this.data.get(position);
            boolean isLast = position == this.data.size() - 1;
            singleViewHolder.bind(article, isLast);
        } else if (holder instanceof GridViewHolder) {
            GridViewHolder gridViewHolder = (GridViewHolder) holder;
            boolean isLast = position == this.data.size() - 1;
            Article article = this.data.get(position);
            gridViewHolder.bind(article, isLast);
        }

    }

    @Override
    public int getItemCount() {
        // Empty or null data gives one footer row while loading is shown, otherwise zero;
        // non-empty data gives size plus one. For 3 articles the count is 4, with the footer at
        // position 3.
        return (((this.data == null || this.data.size() == 0) && mShowLoading) ? 1 : ((this.data == null || this.data.size() == 0) ? 0 : this.data.size() + 1));
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer, so with empty data and loading shown, position 0
        // becomes FOOTER and data is never read.
        if (position + 1 == this.getItemCount()) {
            return FOOTER;
        } else {
            Article article = this.data.get(position);

            // A category's list type selects the layout; a null category yields 0, which
            // onCreateViewHolder treats as single-image.
            ArticleCategory category = article.getCategory();
            if (category != null) {
                return category.getListType();
            }

            return 0;
        }
    }

    /**
     * Null is ignored so the current list stays. An empty list is accepted and leaves only the
     * footer, or nothing when loading is hidden.
     */
    public void setData(List<Article> data) {
        if (data != null) {
            this.data = data;
            notifyDataSetChanged();
        }
    }

    /**
     * Null or empty pages are dropped without a refresh. The first page becomes the list itself;
     * later pages are appended in order, so page two's items follow page one's.
     */
    public void addData(List<Article> data) {
        if (data != null && data.size() > 0) {
            if (this.data == null) {
                this.data = data;
                notifyDataSetChanged();
            } else {
                this.data.addAll(data);
                // A full refresh rather than a range insert, so the footer moves and all rows
                // rebind.
                notifyDataSetChanged();
            }
        }
    }


    /**
     * Footer row holder; its two views are filled by ButterKnife.bind from the item view.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pb_loading)
        ProgressBar load_progress;
        @BindView(R.id.tv_load_more)
        TextView load_text;

        FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Large-image row. The click and checked-change listeners are set once in the constructor and
     * act on whatever article bind last stored, so recycled holders need no new listeners.
     */
    class BigFeaturedViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView mTvTitle;

        @BindView(R.id.iv_img)
        MediaImageView mIvImg;

        @BindView(R.id.tv_author)
        TextView mTvFrom;

        @BindView(R.id.tv_readCount)
        TextView mTvReadCount;

        @BindView(R.id.tv_summary)
        TextView mTvSummary;
        @BindView(R.id.cb_delete)
        CheckBox cbDelete;//删除收藏checkbox
        /**
         * Read by both listeners; the click listener ignores taps while it is null.
         */
        private Article article;
        private int position;

        public BigFeaturedViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // In delete mode a tap only toggles the checkbox; the queue update happens in the
            // checked-change listener that the toggle fires.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != article) {
                        if (isDeleteItem) {//如果在删除模式下，点击item则默认选中
                            if (cbDelete.isChecked()) {
                                cbDelete.setChecked(false);
                            } else {
                                cbDelete.setChecked(true);
                            }
                        } else {//否则跳转到详情页面
                            // Opens the detail screen using the item view's context, not the
                            // adapter's.
                            ArticleDetailActivity.launch(itemView.getContext(), article.getArticleId());
                        }
                    }
                }
            });
            // Keeps CollectActivity.deleteCollects in step with this checkbox. Checking adds an
            // entry for the bound article unless one is already queued; unchecking removes
            // entries with the same article id.
            cbDelete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked == true) {//如果选中,则将文章id添加到删除队列中
                        Collect collect = new Collect();
                        collect.setArticleId(article.getArticleId());
                        // Records where the article sits in the adapter at the moment of checking.
                        collect.setPosition(getAdapterPosition());
                        // The isQueued check keeps bind, which calls setChecked(true) for
                        // already-queued articles, from adding a second entry.
                        if (!isQueued(article)) CollectActivity.deleteCollects.add(collect);
                    } else {//如果未选中则将其从删除队列中移除
                        if (CollectActivity.deleteCollects.size() > 0) {
                            for (int i = 0; i < CollectActivity.deleteCollects.size(); i++) {
                                if (CollectActivity.deleteCollects.get(i).getArticleId() == article.getArticleId()) {
                                    CollectActivity.deleteCollects.remove(i);
                                }
                            }
                        }
                    }
                }
            });
        }

        private void bind(Article article, boolean isLast) {
            // Assigning article first matters: the setChecked calls below can fire the
            // checked-change listener, which must see the article now shown rather than the one
            // this holder showed before recycling.
            this.article = article;
            if (null != article) {
                // In delete mode the box reflects queue membership. Leaving delete mode unchecks
                // it, and the listener then removes this article's id from the queue if the box
                // had been checked.
                if (isDeleteItem) {
                    cbDelete.setVisibility(View.VISIBLE);
                    cbDelete.setChecked(isQueued(article));
                } else {
                    cbDelete.setVisibility(View.GONE);
                    cbDelete.setChecked(false);
                }
                mTvTitle.setText(article.getTitle());
                //这里调用了用户的一个方法转换阅读数格式
                mTvReadCount.setText(UserUtils.getStringNumber(article.getReadCount()));
                mTvSummary.setText(article.getSummary());
                List<ArticleRelateGame> relatedGames = article.getRelatedGames();
                // Only the first related game is shown. With none, mTvFrom is cleared.
                if (!ListUtils.isEmpty(relatedGames)) {
                    ArticleRelateGame articleRelateGame = relatedGames.get(0);
                    mTvFrom.setText(String.format("来自游戏·%s", articleRelateGame.getTitle()));
                } else {
                    mTvFrom.setText("");
                }

                Long readCount = article.getReadCount();
                // The read-count text ends as NumberUtil's display string followed by 浏览.
                String countStr = NumberUtil.getDisplayCount(readCount);
                mTvReadCount.setText(String.format("%s浏览", countStr));
                // Prefers the featured image and falls back to the first thumbnail; with neither,
                // mIvImg is not updated here.
                if (article.getFeaturedImage() != null) {
                    mIvImg.setMedia(article.getFeaturedImage());
                } else {
                    List<Media> images = article.getThumbnailImages();
                    if (images != null && images.size() > 0) {
                        Media media = images.get(0);
                        mIvImg.setMedia(media);
                    }
                }
            }
        }
    }

    /**
     * Featured row. It has the same listeners and queue handling as the large row, but delete mode
     * toggles the llDelete container around the checkbox rather than the checkbox itself.
     */
    class FeaturedViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;

        @BindView(R.id.iv_img)
        MediaImageView mIvImg;

        @BindView(R.id.tv_author)
        TextView mTvFrom;

        @BindView(R.id.tv_readCount)
        TextView mTvReadCount;
        @BindView(R.id.cb_delete)
        CheckBox cbDelete;//删除收藏checkbox
        @BindView(R.id.ll_delete)
        LinearLayout llDelete;//删除收藏的linearlayout

        private Article article;
        private int position;

        public FeaturedViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != article) {
                        if (isDeleteItem) {//如果在删除模式下，点击item则默认选中
                            if (cbDelete.isChecked()) {
                                cbDelete.setChecked(false);
                            } else {
                                cbDelete.setChecked(true);
                            }
                        } else {//否则跳转到详情页面
                            ArticleDetailActivity.launch(itemView.getContext(), article.getArticleId());
                        }
                    }
                }
            });
            // Checking queues a Collect carrying the article id and current adapter position
            // unless that id is already queued; unchecking drops entries with that id.
            cbDelete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked == true) {//如果选中,则将文章id添加到删除队列中
                        Collect collect = new Collect();
                        collect.setArticleId(article.getArticleId());
                        collect.setPosition(getAdapterPosition());
                        if (!isQueued(article)) CollectActivity.deleteCollects.add(collect);
                    } else {//如果未选中则将其从删除队列中移除
                        if (CollectActivity.deleteCollects.size() > 0) {
                            for (int i = 0; i < CollectActivity.deleteCollects.size(); i++) {
                                if (CollectActivity.deleteCollects.get(i).getArticleId() == article.getArticleId()) {
                                    CollectActivity.deleteCollects.remove(i);
                                }
                            }
                        }
                    }
                }
            });
        }

        private void bind(Article article, boolean isLast) {
            // Stored before setChecked below so any listener call acts on this article.
            this.article = article;
            if (null != article) {
                if (isDeleteItem) {
                    llDelete.setVisibility(View.VISIBLE);
                    cbDelete.setChecked(isQueued(article));
                } else {
                    llDelete.setVisibility(View.GONE);
                    cbDelete.setChecked(false);
                }
                mTvTitle.setText(article.getTitle());
                //这里调用了用户的一个方法转换阅读数格式
                mTvReadCount.setText(UserUtils.getStringNumber(article.getReadCount()));
                // article.getAuthor() is dereferenced here, so bind expects every article to carry
                // an author.
                article.getAuthor().getNickname();
                List<ArticleRelateGame> relatedGames = article.getRelatedGames();
                if (!ListUtils.isEmpty(relatedGames)) {
                    ArticleRelateGame articleRelateGame = relatedGames.get(0);
                    mTvFrom.setText(String.format("来自游戏·%s", articleRelateGame.getTitle()));
                } else {
                    mTvFrom.setText("");
                }
                Long readCount = article.getReadCount();
                String countStr = NumberUtil.getDisplayCount(readCount);
                mTvReadCount.setText(String.format("%s浏览", countStr));
                // Same image order as the large row: the featured image first, then the first
                // thumbnail.
                if (article.getFeaturedImage() != null) {
                    mIvImg.setMedia(article.getFeaturedImage());
                } else {
                    List<Media> images = article.getThumbnailImages();
                    if (images != null && images.size() > 0) {
                        Media media = images.get(0);
                        mIvImg.setMedia(media);
                    }
                }
            }
        }

    }

    /**
     * Single-image row, also used for video articles (list type 5) and any unrecognised type. Its
     * Collect entries carry only the article id.
     */
    class SingleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_video_mark)
        ImageView mIvViewMark;

        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_summary)
        TextView mTvSummary;
        @BindView(R.id.iv_img)
        MediaImageView mIvImg;
        @BindView(R.id.tv_author)
        TextView mTvFrom;
        @BindView(R.id.tv_readCount)
        TextView mTvReadCount;
        @BindView(R.id.cb_delete)
        CheckBox cbDelete;//删除收藏checkbox
        @BindView(R.id.ll_delete)
        LinearLayout llDelete;//删除收藏的linearlayout
        private Article article;

        public SingleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != article) {
                        if (isDeleteItem) {//如果在删除模式下，点击item则默认选中
                            if (cbDelete.isChecked()) {
                                cbDelete.setChecked(false);
                            } else {
                                cbDelete.setChecked(true);
                            }
                        } else {//否则跳转到详情页面
                            ArticleDetailActivity.launch(itemView.getContext(), article.getArticleId());
                        }
                    }
                }
            });
            cbDelete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked == true) {//如果选中,则将文章id添加到删除队列中
                        Collect collect = new Collect();
                        collect.setArticleId(article.getArticleId());
                        // The entry is added only when isQueued finds no match, so rebinding a
                        // queued article in delete mode does not duplicate it.
                        if (!isQueued(article)) CollectActivity.deleteCollects.add(collect);
                    } else {//如果未选中则将其从删除队列中移除
                        if (CollectActivity.deleteCollects.size() > 0) {
                            for (int i = 0; i < CollectActivity.deleteCollects.size(); i++) {
                                if (CollectActivity.deleteCollects.get(i).getArticleId() == article.getArticleId()) {
                                    CollectActivity.deleteCollects.remove(i);
                                }
                            }
                        }
                    }
                }
            });
        }

        private void bind(Article article, boolean isLast) {
            // Set first so checked-change callbacks from the setChecked calls below use this
            // article.
            this.article = article;
            if (null != article) {
                if (isDeleteItem) {//显示删除checkbox
                    llDelete.setVisibility(View.VISIBLE);
                    cbDelete.setChecked(isQueued(article));
                } else {//不显示删除checkbox
                    llDelete.setVisibility(View.GONE);
                    cbDelete.setChecked(false);
                }

                mTvTitle.setText(article.getTitle());
                //这里调用了用户的一个方法转换阅读数格式
                mTvReadCount.setText(UserUtils.getStringNumber(article.getReadCount()));
                // article.getAuthor() is dereferenced here, so bind expects every article to carry
                // an author.
                article.getAuthor().getNickname();
                List<ArticleRelateGame> relatedGames = article.getRelatedGames();
                if (!ListUtils.isEmpty(relatedGames)) {
                    ArticleRelateGame articleRelateGame = relatedGames.get(0);
                    mTvFrom.setText(String.format("来自游戏·%s", articleRelateGame.getTitle()));
                } else {
                    mTvFrom.setText("");
                }
                Long readCount = article.getReadCount();
                String countStr = NumberUtil.getDisplayCount(readCount);
                mTvReadCount.setText(String.format("%s浏览", countStr));
                mTvSummary.setText(article.getSummary());

                ArticleCategory category = article.getCategory();
                // The video mark depends on the category rather than the view type, so only list
                // type 5 shows it and fallback rows for other types hide it.
                if (category != null && category.getListType() == 5) {//视频类型显示标记
                    mIvViewMark.setVisibility(View.VISIBLE);
                } else {
                    mIvViewMark.setVisibility(View.GONE);
                }
                // Reverse of the featured rows: the first thumbnail wins, and the featured image
                // is used only when no thumbnails exist.
                List<Media> images = article.getThumbnailImages();
                if (images != null && images.size() > 0) {
                    Media media = images.get(0);
                    mIvImg.setMedia(media);
                } else if (article.getFeaturedImage() != null) {
                    mIvImg.setMedia(article.getFeaturedImage());
                }
            }
        }
    }


    /**
     * Three-image row. bind dereferences the article without a null check, so every list entry
     * shown with this holder must be non-null.
     */
    class GridViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_1)
        MediaImageView mIv1;
        @BindView(R.id.iv_2)
        MediaImageView mIv2;
        @BindView(R.id.iv_3)
        MediaImageView mIv3;

        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_summary)
        TextView mTvSummary;
        @BindView(R.id.tv_author)
        TextView mTvFrom;
        @BindView(R.id.tv_readCount)
        TextView mTvReadCount;
        @BindView(R.id.cb_delete)
        CheckBox cbDelete;//删除收藏checkbox
        private final int mWidth;
        private Article article;
        private int position;

        public GridViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Width of one of three columns: screen width minus 50dp, divided by three with
            // integer division. If the screen is 1080 px and dp2px(50f) gives 150, it is 310.
            mWidth = (DisplayUtil.getScreenWidth() - DisplayUtil.dp2px(50.0F)) / 3;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != article) {
                        if (isDeleteItem) {//如果在删除模式下，点击item则默认选中
                            if (cbDelete.isChecked()) {
                                cbDelete.setChecked(false);
                            } else {
                                cbDelete.setChecked(true);
                            }
                        } else {//否则跳转到详情页面
                            ArticleDetailActivity.launch(itemView.getContext(), article.getArticleId());
                        }
                    }
                }
            });
            // Same queue handling as the large row, including the stored adapter position.
            cbDelete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked == true) {//如果选中,则将文章id添加到删除队列中
                        Collect collect = new Collect();
                        collect.setArticleId(article.getArticleId());
                        collect.setPosition(getAdapterPosition());
                        if (!isQueued(article)) CollectActivity.deleteCollects.add(collect);
                    } else {//如果未选中则将其从删除队列中移除
                        if (CollectActivity.deleteCollects.size() > 0) {
                            for (int i = 0; i < CollectActivity.deleteCollects.size(); i++) {
                                if (CollectActivity.deleteCollects.get(i).getArticleId() == article.getArticleId()) {
                                    CollectActivity.deleteCollects.remove(i);
                                }
                            }
                        }
                    }
                }
            });
        }


        private void bind(Article article, boolean isLast) {
            // Stored before setChecked so the listener acts on this article.
            this.article = article;
            // Like the other holders, leaving delete mode unchecks the box.
            int visibility = isDeleteItem ? View.VISIBLE : View.GONE;
            cbDelete.setVisibility(visibility);//设置checkbox是否显示
            // Checked only when in delete mode and already queued. Any other case unchecks, which
            // removes this id from the queue if the box had been checked.
            cbDelete.setChecked(isDeleteItem && isQueued(article));
            List<Media> imgs = article.getThumbnailImages();
            // Each slot is filled only if the list has an image at that index: two thumbnails set
            // mIv1 and mIv2 and leave mIv3 as it was.
            if (imgs != null) {
                if (imgs.size() > 0) {
                    mIv1.setMedia(imgs.get(0));
                }
                if (imgs.size() > 1) {
                    mIv2.setMedia(imgs.get(1));
                }
                if (imgs.size() > 2) {
                    mIv3.setMedia(imgs.get(2));
                }
            }
            mTvTitle.setText(article.getTitle());
            mTvSummary.setText(article.getSummary());
            List<ArticleRelateGame> relatedGames = article.getRelatedGames();
            // Only the first related game is named, as in the other holders.
            if (!ListUtils.isEmpty(relatedGames)) {
                ArticleRelateGame articleRelateGame = relatedGames.get(0);
                mTvFrom.setText(String.format("来自游戏·%s", articleRelateGame.getTitle()));
            } else {
                mTvFrom.setText("");
            }
            Long readCount = article.getReadCount();
            // The read count is shown as NumberUtil's display string plus 浏览.
            String countStr = NumberUtil.getDisplayCount(readCount);
            mTvReadCount.setText(String.format("%s浏览", countStr));
        }

    }
}

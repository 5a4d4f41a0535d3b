/*
 * Builds a related-articles block by adding one card per article to a vertical LinearLayout. The
 * card type for each article is chosen from its category's list type. Each card opens its
 * article's detail screen when tapped. Two card types also record a statistics event that links
 * the host article id, given at construction, to the special of the first related article. After a
 * successful non-empty bind, later binds do nothing. A separate entry view opens that same special
 * when one exists.
 */
package cn.peltevan.gacha.module.article.detail.viewHolder;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.ArticleCategory;
import cn.peltevan.common.model.ArticleSpecial;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.article.detail.ArticleDetailActivity;
import cn.peltevan.gacha.module.article.special.ArticleSpecialDetailActivity;
import cn.peltevan.gacha.module.article.viewholder.ArticleBigFeaturedHolder;
import cn.peltevan.gacha.module.article.viewholder.ArticleFeaturedHolder;
import cn.peltevan.gacha.module.article.viewholder.ArticleGridHolder;
import cn.peltevan.gacha.module.article.viewholder.ArticleSingleHolder;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;

import com.peltevan.gulutool.statistics.Statistics;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

public class RelatedArticleHolder extends MViewHolder<List<Article>> {
    /**
     * Set only after a non-empty list is laid out. An empty first bind therefore leaves the holder
     * hidden, and a later non-empty bind can still build it.
     */
    private boolean hasBinded = false;
    @BindView(R.id.retlated_article_layout)
    LinearLayout mArticleLayout;

    /**
     * Taken from the first article only. It backs both the statistics events and the entry click,
     * and may be null.
     */
    private ArticleSpecial mSpecial;
    /**
     * Id of the article whose detail page hosts this block, passed in as a string for statistics.
     */
    private String articleId;

    public RelatedArticleHolder(ViewGroup parent, String articleId) {
        super(parent, R.layout.item_related_article_detail);
        this.articleId = articleId;
    }

    @Override
    public void onBind(List<Article> data, int position) {
        if (!hasBinded) {

            if (ListUtils.isEmpty(data)) {
                itemView.setVisibility(View.GONE);
            } else {
                itemView.setVisibility(View.VISIBLE);
                // Clears any existing children before adding cards, so a fresh build never stacks
                // on old content.
                mArticleLayout.removeAllViews();
                int size = data.size();
                mSpecial = data.get(0).getSpecial();
                for (int i = 0; i < size; i++) {

                    Article article = data.get(i);

                    ArticleCategory articleCategory = article.getCategory();
                    if (articleCategory != null) {
                        // List types 2 and 5 share the single card. Any value not listed adds no
                        // card, but it still gets a divider like the rest.
                        switch (articleCategory.getListType()) {
                            case 2:
                            case 5:
                                // Each card holder is created with the layout as parent and bound
                                // at index 0. Only its itemView is kept; the holder object itself
                                // is not stored.
                                ArticleSingleHolder singleHolder = new ArticleSingleHolder(mArticleLayout);
                                singleHolder.onBind(article, 0);
                                // The lambda captures this iteration's article, so each card opens
                                // its own article.
                                singleHolder.itemView.setOnClickListener(v -> ArticleDetailActivity.launch(mContext, article.getArticleId()));
                                mArticleLayout.addView(singleHolder.itemView);
                                break;

                            case 1:
                                ArticleFeaturedHolder featuredHolder = new ArticleFeaturedHolder(mArticleLayout);
                                featuredHolder.onBind(article, 0);
                                featuredHolder.itemView.setOnClickListener(v -> {
                                    ArticleDetailActivity.launch(mContext, article.getArticleId());
                                    // Only the featured and big featured cards log the click, and
                                    // only when the first article had a special.
                                    if (mSpecial != null)
                                        Statistics.relatedArticleFromArticle(articleId, String.valueOf(mSpecial.getSpecialId()));
                                });
                                mArticleLayout.addView(featuredHolder.itemView);
                                break;

                            case 3:
                                ArticleGridHolder gridHolder = new ArticleGridHolder(mArticleLayout);
                                gridHolder.onBind(article, 0);
                                gridHolder.itemView.setOnClickListener(v -> ArticleDetailActivity.launch(mContext, article.getArticleId()));
                                mArticleLayout.addView(gridHolder.itemView);
                                break;

                            case 4:
                                ArticleBigFeaturedHolder bigFeaturedHolder = new ArticleBigFeaturedHolder(mArticleLayout);
                                bigFeaturedHolder.onBind(article, 0);
                                bigFeaturedHolder.itemView.setOnClickListener(v -> {
                                    ArticleDetailActivity.launch(mContext, article.getArticleId());
                                    if (mSpecial != null)
                                        Statistics.relatedArticleFromArticle(articleId, String.valueOf(mSpecial.getSpecialId()));
                                });
                                mArticleLayout.addView(bigFeaturedHolder.itemView);
                                break;
                            default:
                                break;
                        }
                        // Adds a one-pixel divider, inset 16dp on each side, between cards. With
                        // three articles, dividers follow only the first and second. An article
                        // without a category adds neither a card nor a divider.
                        if (i < size - 1) {
                            View line = new View(mContext);
                            LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                            lineParams.rightMargin = DensityUtil.dp2px(16);
                            lineParams.leftMargin = DensityUtil.dp2px(16);
                            line.setLayoutParams(lineParams);
                            line.setBackgroundColor(Color.parseColor("#EDEDED"));
                            mArticleLayout.addView(line);
                        }

                    }
                }

                hasBinded = true;
            }


        }
    }


    @OnClick({R.id.rl_retlated_entry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // When there is no special, tapping the entry does nothing.
            case R.id.rl_retlated_entry:

                if (mSpecial != null)
                    ArticleSpecialDetailActivity.launch(mContext, mSpecial);

                break;

        }
    }
}

/*
 * Shows an article special as one list item: its name and summary, and up to three article titles
 * from the bound list. The special comes from the first article. onBind fills mSpecial and
 * mArticle1 to mArticle3 once per holder, and onViewClicked reads them later to open either the
 * special or one of the articles. The layout is inflated from item_special_article_detail, and the
 * views and the click handler are bound through ButterKnife annotations.
 */
package cn.peltevan.gacha.module.article.detail.viewHolder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.ArticleSpecial;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.article.detail.ArticleDetailActivity;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;
import cn.peltevan.gacha.module.info.activity.ArticleSpecialActivity;

import java.util.List;

public class SpecialHolder extends MViewHolder<List<Article>> {

    private boolean hasBinded = false;
    /**
     * Taken from the first article in the list, and used for both the header text and the
     * special-entry click.
     */
    private ArticleSpecial mSpecial;

    @BindView(R.id.tv_special_name)
    TextView mTvSpecialName;
    @BindView(R.id.tv_special_summary)
    TextView mTvSpecialSummary;
    @BindView(R.id.tv_article_1)
    TextView mTvArticle1;
    @BindView(R.id.tv_article_2)
    TextView mTvArticle2;
    @BindView(R.id.tv_article_3)
    TextView mTvArticle3;

    /**
     * Filled only for list positions that exist. For a list of two, mArticle3 stays null and
     * tv_article_3 is hidden, so its click cannot fire.
     */
    private Article mArticle1 ;
    private Article mArticle2 ;
    private Article mArticle3 ;

    public SpecialHolder(ViewGroup parent) {
        super(parent, R.layout.item_special_article_detail);
    }

    @Override
    public void onBind(List<Article> list, int position) {
        if (!hasBinded) {
            if (ListUtils.isEmpty(list)) {
                // An empty list hides the whole item and leaves hasBinded false, so a later
                // non-empty list is still bound and makes the item visible again.
                itemView.setVisibility(View.GONE);
            } else {
                itemView.setVisibility(View.VISIBLE);
                mArticle1 = list.get(0);

                // Only the first article's special is read. The other articles in the list are
                // assumed to belong to the same special.
                mSpecial = mArticle1.getSpecial();
                mTvSpecialName.setText(mSpecial.getName());
                mTvSpecialSummary.setText(mSpecial.getSummary());

                // Each title is shown after a "· " prefix, so an article titled Foo appears as "·
                // Foo".
                mTvArticle1.setText("· " + mArticle1.getTitle());

                if (list.size() > 1) {
                    mArticle2 = list.get(1);
                    mTvArticle2.setText("· " + mArticle2.getTitle());
                } else {
                    // This hides the second title only. Because hasBinded is set right after, the
                    // row is not shown again for this holder.
                    mTvArticle2.setVisibility(View.GONE);
                }

                if (list.size() > 2) {
                    mArticle3 = list.get(2);
                    mTvArticle3.setText("· " + mArticle3.getTitle());
                } else {
                    mTvArticle3.setVisibility(View.GONE);
                }

                hasBinded = true;
            }
        }
    }

    /**
     * One handler serves the special header and all three title rows. The view id decides which
     * activity is launched and with which id.
     */
    @OnClick({R.id.rl_special_entry, R.id.tv_article_1, R.id.tv_article_2, R.id.tv_article_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_special_entry:
                ArticleSpecialActivity.launch(mContext, mSpecial.getSpecialId());
                break;
            case R.id.tv_article_1:
                ArticleDetailActivity.launch(mContext, mArticle1.getArticleId());
                break;
            case R.id.tv_article_2:
                ArticleDetailActivity.launch(mContext, mArticle2.getArticleId());
                break;
            case R.id.tv_article_3:
                ArticleDetailActivity.launch(mContext, mArticle3.getArticleId());
                break;
        }
    }
}

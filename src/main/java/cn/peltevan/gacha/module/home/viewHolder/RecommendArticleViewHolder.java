/*
 * Shows an article recommendation as a fixed-height card. The cover, title and label come from the
 * recommendation, and the description from its first Article. A tap opens that article's detail
 * screen and records a home-item click with the one-based adapter position.
 */
package cn.peltevan.gacha.module.home.viewHolder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.Recommendation;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.article.detail.ArticleDetailActivity;
import cn.peltevan.gacha.widget.MediaImageView;

import com.peltevan.gulutool.statistics.Statistics;

/**
 *<pre>
 *     desc  : 文章推荐模块
 *</pre>
 */
public class RecommendArticleViewHolder extends MViewHolder<Recommendation> implements View.OnClickListener {

  @BindView(R.id.iv_cover)
  MediaImageView   mIvCover;
  @BindView(R.id.tv_label)
  TextView           mTvLabel;
  @BindView(R.id.tv_title)
  TextView           mTvTitle;
  @BindView(R.id.tv_desc)
  TextView           mTvDesc;
  private Article    mArticle;

  public RecommendArticleViewHolder(ViewGroup parent) {
    super(parent, R.layout.item_home_article);

    ViewGroup.LayoutParams lp = itemView.getLayoutParams();
    // Height is the screen width minus 32dp. For example, a 1080px-wide screen at density 3 gives
    // 1080 - 96 = 984px, so the card height tracks the screen width.
    lp.height = DisplayUtil.getScreenWidth() - DisplayUtil.dp2px(32);
    itemView.setLayoutParams(lp);

    itemView.setOnClickListener(this);
  }

  @Override public void onBind(Recommendation rcm, int position) {
    if (rcm != null) {
      // Requires a non-empty data list whose first element is an Article.
      mArticle = (Article) rcm.getData().get(0);
      mIvCover.setMedia(rcm.cover);
      mTvTitle.setText(rcm.title);
      mTvLabel.setText(rcm.label);
      mTvDesc.setText(mArticle.getTitle());
    }
  }

  @Override
  public void onClick(View v) {
    ArticleDetailActivity.launch(mContext, mArticle.getArticleId());

    // 首页 文章模块点击 埋点统计
    Statistics.clickHomeItem(getAdapterPosition() + 1, "情报和游戏", "情报/" + mArticle.getArticleId());
  }
}

/*
 * Shows a recommendation whose first data item is an Article, with cover, title, summary, source
 * game and read count. onBind stores that article so a tap on the row can open its detail screen.
 */
package cn.peltevan.gacha.module.home.viewHolder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.ArticleRelateGame;
import cn.peltevan.common.model.Media;
import cn.peltevan.common.model.Recommendation;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.common.util.NumberUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.article.detail.ArticleDetailActivity;
import cn.peltevan.gacha.widget.MediaImageView;

import java.util.List;

public class RcmArticleHolderNew extends MViewHolder<Recommendation> {
  @BindView(R.id.iv_cover)     MediaImageView mIvCover;
  @BindView(R.id.tv_title)     TextView       mTvTitle;
  @BindView(R.id.tv_summary)   TextView       mTvSummary;
  @BindView(R.id.tv_author)    TextView       mTvFrom;
  @BindView(R.id.tv_readCount) TextView       mTvReadCount;
  private Article              mArticle;

  /**
   * The tap handler uses the article stored by onBind, so onBind must have run with a non-null
   * recommendation first.
   */
  public RcmArticleHolderNew(ViewGroup parent) {
    super(parent, R.layout.item_home_article_new);
    itemView.setOnClickListener(this::onItemClick);
  }

  private void onItemClick(View v) {
    ArticleDetailActivity.launch(mContext, mArticle.getArticleId());
  }

  @Override public void onBind(Recommendation rcm, int position) {
    if (rcm != null) {
      // Requires a non-empty data list whose first element is an Article.
      mArticle = (Article) rcm.getData().get(0);

      Media image = mArticle.getFeaturedImage();
      // The article's own featured image is preferred, with the recommendation's cover as the
      // fallback.
      if (image == null) {
        image = rcm.cover;
      }
      mIvCover.setMedia(image);
      mTvTitle.setText(mArticle.getTitle());
      mTvSummary.setText(mArticle.getSummary());

      List<ArticleRelateGame> relatedGames = mArticle.getRelatedGames();
      // Only the first related game is named. With none, the text is cleared so a recycled row
      // does not keep an earlier game name.
      if (!ListUtils.isEmpty(relatedGames)) {
        ArticleRelateGame game = relatedGames.get(0);
        mTvFrom.setText(String.format("来自游戏·%s",game.getTitle()));
      } else {
        mTvFrom.setText(null);
      }

      String displayCount = NumberUtil.getDisplayCount(mArticle.getReadCount());
      mTvReadCount.setText(String.format("%s浏览",displayCount));
    }
  }
}

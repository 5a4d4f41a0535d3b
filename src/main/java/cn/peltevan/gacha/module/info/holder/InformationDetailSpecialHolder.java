/*
 * Shows only an article's title. Tapping the title view, the one id registered for onClick, opens
 * ArticleDetailActivity for the article stored by the latest bind.
 */
package cn.peltevan.gacha.module.info.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.model.Article;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.article.detail.ArticleDetailActivity;

public class InformationDetailSpecialHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.tv_title) TextView tvTitle;

  private Article article;

  public InformationDetailSpecialHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  public void bind(Article article) {
    this.article = article;
    tvTitle.setText(article.getTitle());
  }

  @OnClick({ R.id.tv_title }) public void onClick(View view) {
    // The switch has a single real case, so any other view id passed in does nothing.
    switch (view.getId()) {
      case R.id.tv_title:
        ArticleDetailActivity.launch(itemView.getContext(), article.getArticleId());
        break;
      default:
        break;
    }
  }
}

/*
 * Binds a CommentBarBean to the reply bar layout, showing its title and its count as formatted by
 * the bean's getDisplayCount.
 */
package cn.peltevan.gacha.module.article.detail.viewHolder;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.article.detail.bean.CommentBarBean;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;

public class CommentBarHolder extends MViewHolder<CommentBarBean> {
  @BindView(R.id.tv_title)
  TextView mTvTitle;
  @BindView(R.id.tv_comment_num)
  TextView mTvNum;

  public CommentBarHolder(ViewGroup parent) {
    super(parent, R.layout.layout_game_reply_bar);
  }

  @Override
  public void onBind(CommentBarBean data, int position) {
    mTvTitle.setText(data.title);
    // The count is shown through the bean's formatted string, not the raw long.
    mTvNum.setText(data.getDisplayCount());
  }
}

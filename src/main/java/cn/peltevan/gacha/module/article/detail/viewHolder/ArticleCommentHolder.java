/*
 * Binds one article comment to a list row: the author's avatar and nickname, the update time
 * formatted by TimeUtil.getSmartDate, and the text content converted into spans. The content
 * passes through the link, mention and error-HTML handlers in that order before it is shown.
 */
package cn.peltevan.gacha.module.article.detail.viewHolder;

import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.peltevan.common.model.ArticleComment;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.TimeUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.newRichTextPkg.AtHandler;
import cn.peltevan.gacha.gquan.newRichTextPkg.ErrorHtmlHandler;
import cn.peltevan.gacha.gquan.newRichTextPkg.LinkHandler;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;
import cn.peltevan.gacha.widget.UserAvatarView;

import java.util.Date;

public class ArticleCommentHolder extends MViewHolder<ArticleComment> {
  @BindView(R.id.user_avatar)
  UserAvatarView mUserAvatar;
  @BindView(R.id.tv_name)
  TextView mTvName;
  @BindView(R.id.tv_time)
  TextView mTvTime;
  @BindView(R.id.tv_content)
  TextView mTvContent;


  public ArticleCommentHolder(ViewGroup parent) {
    super(parent, R.layout.item_article_comment);
    // This is set once per holder. Without LinkMovementMethod, clickable spans in the content do
    // not react to taps.
    mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
  }

  @Override
  public void onBind(ArticleComment data, int position) {
    mUserAvatar.setUser(data.getAuthor());
    // getAuthor is read with no null check, so every bound comment needs an author.
    mTvName.setText(data.getAuthor().getNickname());
    Date updatedAt = data.getUpdatedAt();
    String time = TimeUtil.getSmartDate(updatedAt);
    mTvTime.setText(time);
    String content = data.getTextContent();
    LogUtil.i("article comment", "textContent:" + content);
    // One mutable builder lets each handler add its spans to the same text before it is set.
    SpannableStringBuilder builder = new SpannableStringBuilder(content);
    LinkHandler.handle(builder);
    AtHandler.handle(builder);
    ErrorHtmlHandler.handle(builder);
    mTvContent.setText(builder);
  }


}

/*
 * Fills ArticleCommentHolder's avatar, name, time and content fields from an item view and nulls
 * them again on unbind; no click listeners are set here.
 */
package cn.peltevan.gacha.module.article.detail.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.widget.UserAvatarView;

/** Binds the views and clicks that ArticleCommentHolder declares with ButterKnife. */
public class ArticleCommentHolder_ViewBinding implements Unbinder {
  private ArticleCommentHolder target;

  @UiThread
  public ArticleCommentHolder_ViewBinding(final ArticleCommentHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the item view or is of another class, so the
    // item layout must hold all four views.
    target.mUserAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'mUserAvatar'", UserAvatarView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleCommentHolder target = this.target;
    // unbind works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserAvatar = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvContent = null;
  }
}

/*
 * Connects the ten views of one comment row to the matching fields of the comment holder: the
 * avatar, the image view with id v, the title, the level image, the badge grid, the post date, two
 * layout containers, the praise text and the content text. The constructor resolves each id inside
 * the source view and throws when one is missing or has the wrong type; unbind releases them
 * again.
 */
package cn.peltevan.gacha.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class InformationCommentsAdapter$InformationCommentViewHolder_ViewBinding implements Unbinder {
  private InformationCommentsAdapter.InformationCommentViewHolder target;

  @UiThread
  public InformationCommentsAdapter$InformationCommentViewHolder_ViewBinding(
      InformationCommentsAdapter.InformationCommentViewHolder target, View source) {
    this.target = target;

    target.actorAvator = Utils.findRequiredViewAsType(source, R.id.actor_avator, "field 'actorAvator'", ImageView.class);
    target.v = Utils.findRequiredViewAsType(source, R.id.v, "field 'v'", ImageView.class);
    target.actorTitle = Utils.findRequiredViewAsType(source, R.id.actor_title, "field 'actorTitle'", TextView.class);
    target.imgLevel = Utils.findRequiredViewAsType(source, R.id.img_level, "field 'imgLevel'", ImageView.class);
    // The badge list is itself a RecyclerView, looked up and type-checked the same way as the
    // image and text views.
    target.authorBadgeGridRv = Utils.findRequiredViewAsType(source, R.id.author_badge_gridRv, "field 'authorBadgeGridRv'", RecyclerView.class);
    target.postDate = Utils.findRequiredViewAsType(source, R.id.post_date, "field 'postDate'", TextView.class);
    target.authorTitleLinearLayout = Utils.findRequiredViewAsType(source, R.id.author_title_linearLayout, "field 'authorTitleLinearLayout'", LinearLayout.class);
    target.linearAuthor = Utils.findRequiredViewAsType(source, R.id.linear_author, "field 'linearAuthor'", LinearLayout.class);
    target.tvInformationCommentPraise = Utils.findRequiredViewAsType(source, R.id.tv_information_comment_praise, "field 'tvInformationCommentPraise'", TextView.class);
    target.tvInformationCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_information_comment_content, "field 'tvInformationCommentContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationCommentsAdapter.InformationCommentViewHolder target = this.target;
    // Only one unbind is allowed: the target reference is dropped before the fields are cleared,
    // and a later call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten fields set in the constructor are nulled, so the holder keeps no references to the
    // row's views afterwards.
    target.actorAvator = null;
    target.v = null;
    target.actorTitle = null;
    target.imgLevel = null;
    target.authorBadgeGridRv = null;
    target.postDate = null;
    target.authorTitleLinearLayout = null;
    target.linearAuthor = null;
    target.tvInformationCommentPraise = null;
    target.tvInformationCommentContent = null;
  }
}

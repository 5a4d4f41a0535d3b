/*
 * Connects the twelve annotated fields of the comment-reply holder to views in its row and later
 * releases them. The constructor looks up each id in the source view with a type check that
 * matches the field's declared class. A layout that lacks any of these ids, or has a different
 * widget type under one of them, therefore fails when the holder is created. unbind drops the
 * target first and then nulls every field, and a second call throws because the target is already
 * gone.
 */
package cn.peltevan.gacha.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class GameReviewCommentRowAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. Its null state is how a repeated unbind is
   * detected.
   */
  private GameReviewCommentRowAdapter.CommentViewHolder target;

  @UiThread
  public GameReviewCommentRowAdapter$CommentViewHolder_ViewBinding(
      GameReviewCommentRowAdapter.CommentViewHolder target, View source) {
    // Stored first so that unbind later clears this same holder.
    this.target = target;

    target.actorAvator = Utils.findRequiredViewAsType(source, R.id.actor_avator, "field 'actorAvator'", ImageView.class);
    target.v = Utils.findRequiredViewAsType(source, R.id.v, "field 'v'", ImageView.class);
    target.actorTitle = Utils.findRequiredViewAsType(source, R.id.actor_title, "field 'actorTitle'", TextView.class);
    target.imgLevel = Utils.findRequiredViewAsType(source, R.id.img_level, "field 'imgLevel'", ImageView.class);
    target.imgModerator = Utils.findRequiredViewAsType(source, R.id.img_moderator, "field 'imgModerator'", ImageView.class);
    target.imgMaster = Utils.findRequiredViewAsType(source, R.id.img_master, "field 'imgMaster'", ImageView.class);
    // The badge grid is only found as a RecyclerView here, and no adapter is attached to it.
    target.authorBadgeGridRv = Utils.findRequiredViewAsType(source, R.id.author_badge_gridRv, "field 'authorBadgeGridRv'", RecyclerView.class);
    target.postDate = Utils.findRequiredViewAsType(source, R.id.post_date, "field 'postDate'", TextView.class);
    target.authorTitleLinearLayout = Utils.findRequiredViewAsType(source, R.id.author_title_linearLayout, "field 'authorTitleLinearLayout'", LinearLayout.class);
    target.linearAuthor = Utils.findRequiredViewAsType(source, R.id.linear_author, "field 'linearAuthor'", LinearLayout.class);
    target.reviewContentLayout = Utils.findRequiredViewAsType(source, R.id.review_content_layout, "field 'reviewContentLayout'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameReviewCommentRowAdapter.CommentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind stops at the guard above.
    this.target = null;

    // Nulling every field stops the holder from keeping references to the row's views.
    target.actorAvator = null;
    target.v = null;
    target.actorTitle = null;
    target.imgLevel = null;
    target.imgModerator = null;
    target.imgMaster = null;
    target.authorBadgeGridRv = null;
    target.postDate = null;
    target.authorTitleLinearLayout = null;
    target.linearAuthor = null;
    target.reviewContentLayout = null;
    target.tvContent = null;
  }
}

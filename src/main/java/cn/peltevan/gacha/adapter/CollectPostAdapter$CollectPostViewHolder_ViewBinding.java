/*
 * Connects the views of one saved-topic row to the fields of
 * CollectPostAdapter.CollectPostViewHolder. The constructor runs through ButterKnife.bind in that
 * holder's constructor. It looks up each view by id inside the row and stores it in the matching
 * holder field. unbind later clears those fields. The binding keeps the holder in target between
 * the two calls, and unbind may run only once.
 */
package cn.peltevan.gacha.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class CollectPostAdapter$CollectPostViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind, which is how a second unbind is detected.
   */
  private CollectPostAdapter.CollectPostViewHolder target;

  @UiThread
  public CollectPostAdapter$CollectPostViewHolder_ViewBinding(
      CollectPostAdapter.CollectPostViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and checks the view's type. The quoted field name
    // only feeds the error raised when the id is absent or the type differs, so every id listed
    // here must exist in the row layout with that type.
    target.cbDelete = Utils.findRequiredViewAsType(source, R.id.cb_delete, "field 'cbDelete'", CheckBox.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    target.actorAvator = Utils.findRequiredViewAsType(source, R.id.actor_avator, "field 'actorAvator'", ImageView.class);
    target.v = Utils.findRequiredViewAsType(source, R.id.v, "field 'v'", ImageView.class);
    target.actorTitle = Utils.findRequiredViewAsType(source, R.id.actor_title, "field 'actorTitle'", TextView.class);
    target.imgLevel = Utils.findRequiredViewAsType(source, R.id.img_level, "field 'imgLevel'", ImageView.class);
    target.authorBadgeGridRv = Utils.findRequiredViewAsType(source, R.id.author_badge_gridRv, "field 'authorBadgeGridRv'", RecyclerView.class);
    target.postDate = Utils.findRequiredViewAsType(source, R.id.post_date, "field 'postDate'", TextView.class);
    target.authorTitleLinearLayout = Utils.findRequiredViewAsType(source, R.id.author_title_linearLayout, "field 'authorTitleLinearLayout'", LinearLayout.class);
    target.linearAuthor = Utils.findRequiredViewAsType(source, R.id.linear_author, "field 'linearAuthor'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvGquanBa = Utils.findRequiredViewAsType(source, R.id.tv_gquan_ba, "field 'tvGquanBa'", TextView.class);
    target.tvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_readCount, "field 'tvReadCount'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_commentCount, "field 'tvCommentCount'", TextView.class);
    target.iv_praise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'iv_praise'", ImageView.class);
    target.tvPraiseCount = Utils.findRequiredViewAsType(source, R.id.tv_praiseCount, "field 'tvPraiseCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before clearing the field, so the holder's views can still be
    // released below.
    CollectPostAdapter.CollectPostViewHolder target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the row's views be released even if the holder object is
    // still held.
    target.cbDelete = null;
    target.llDelete = null;
    target.actorAvator = null;
    target.v = null;
    target.actorTitle = null;
    target.imgLevel = null;
    target.authorBadgeGridRv = null;
    target.postDate = null;
    target.authorTitleLinearLayout = null;
    target.linearAuthor = null;
    target.tvTitle = null;
    target.tvGquanBa = null;
    target.tvReadCount = null;
    target.tvCommentCount = null;
    target.iv_praise = null;
    target.tvPraiseCount = null;
  }
}

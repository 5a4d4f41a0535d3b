/*
 * Connects GameCommentHolder's annotated fields to views in its item layout, and routes taps on
 * the like icon and the expand label to onLikeClick and onExpandClick. The constructor fills every
 * field from the source view. unbind reverses this by nulling the fields and removing both
 * listeners, and it can run only once for each binding.
 */
package cn.peltevan.gacha.module.game.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class GameCommentHolder_ViewBinding implements Unbinder {
  private GameCommentHolder target;

  /**
   * Kept so unbind can remove the click listener set on the like icon.
   */
  private View view2131296954;

  /**
   * Kept so unbind can remove the click listener set on the expand label.
   */
  private View view2131297994;

  @UiThread
  public GameCommentHolder_ViewBinding(final GameCommentHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with the field name in the message, if the id is missing or the
    // view has another type, so no field is left null.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mLayoutUser = Utils.findRequiredViewAsType(source, R.id.layout_game_comment_user_head, "field 'mLayoutUser'", RelativeLayout.class);
    target.mLlCommentReply = Utils.findRequiredViewAsType(source, R.id.ll_comment_reply, "field 'mLlCommentReply'", LinearLayout.class);
    target.mTvCheckAll = Utils.findRequiredViewAsType(source, R.id.tv_check_all, "field 'mTvCheckAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'mIvLike' and method 'onLikeClick'");
    target.mIvLike = Utils.castView(view, R.id.iv_like, "field 'mIvLike'", ImageView.class);
    view2131296954 = view;
    // Taps pass through a debouncing listener, which ignores further taps until the first one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeClick();
      }
    });
    target.mTvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'mTvLikeNum'", TextView.class);
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_expand, "field 'mTvExpand' and method 'onExpandClick'");
    target.mTvExpand = view;
    view2131297994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExpandClick();
      }
    });
    target.mGradientMask = Utils.findRequiredView(source, R.id.gradient_mask, "field 'mGradientMask'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GameCommentHolder target = this.target;
    // Clearing target first makes any second unbind call throw instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mLayoutUser = null;
    target.mLlCommentReply = null;
    target.mTvCheckAll = null;
    target.mIvLike = null;
    target.mTvLikeNum = null;
    target.mTvCommentNum = null;
    target.mTvExpand = null;
    target.mGradientMask = null;

    // Listeners are removed so the views no longer call back into the released holder.
    view2131296954.setOnClickListener(null);
    view2131296954 = null;
    view2131297994.setOnClickListener(null);
    view2131297994 = null;
  }
}

/*
 * Does the same binding work for PostGameCommentActivity, with a larger layout. Six views, from
 * the status button bar to the comment box, are looked up by id and written into the activity's
 * fields. The close and post views call onCloseClicked and onPostClicked through debouncing click
 * listeners. unbind nulls every field and listener and refuses to run twice.
 */
package cn.peltevan.gacha.module.game.detail.comment.postcomment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.widget.CustomRatingBar;

public class PostGameCommentActivity_ViewBinding implements Unbinder {
  private PostGameCommentActivity target;

  private View closeView;
  private View postView;

  @UiThread
  public PostGameCommentActivity_ViewBinding(PostGameCommentActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostGameCommentActivity_ViewBinding(final PostGameCommentActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field in its message, if the id is missing or the view has
    // another type; such a failure stops the rest of the binding.
    target.mStatusButtonBar = Utils.findRequiredViewAsType(source, R.id.layout_status_button, "field 'mStatusButtonBar'", LinearLayout.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", CustomRatingBar.class);
    target.mLlPostBottom = Utils.findRequiredViewAsType(source, R.id.ll_post_bottom, "field 'mLlPostBottom'", LinearLayout.class);
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScroll'", ScrollView.class);
    target.mTvTipClickStar = Utils.findRequiredViewAsType(source, R.id.tv_tip_click_star, "field 'mTvTipClickStar'", TextView.class);
    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEtComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClicked'");
    // Held in a field only so unbind can remove the listener.
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_post, "method 'onPostClicked'");
    postView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPostClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PostGameCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.mStatusButtonBar = null;
    target.mRatingBar = null;
    target.mLlPostBottom = null;
    target.mScroll = null;
    target.mTvTipClickStar = null;
    target.mEtComment = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    closeView.setOnClickListener(null);
    closeView = null;
    postView.setOnClickListener(null);
    postView = null;
  }
}

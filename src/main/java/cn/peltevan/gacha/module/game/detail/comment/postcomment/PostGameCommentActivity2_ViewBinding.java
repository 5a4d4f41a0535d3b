/*
 * Binds the rating bar and comment box of PostGameCommentActivity2 by view id. Clicks on the close
 * and post views go to onCloseClicked and onPostClicked through ButterKnife's debouncing listener,
 * which drops rapid repeat clicks. unbind reverses all of this and can run only once.
 */
package cn.peltevan.gacha.module.game.detail.comment.postcomment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.widget.CustomRatingBar;

public class PostGameCommentActivity2_ViewBinding implements Unbinder {
  private PostGameCommentActivity2 target;

  private View closeView;
  private View postView;

  @UiThread
  public PostGameCommentActivity2_ViewBinding(PostGameCommentActivity2 target) {
    // Searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostGameCommentActivity2_ViewBinding(final PostGameCommentActivity2 target, View source) {
    this.target = target;

    View view;
    // Throws, naming the quoted field, if the id is absent or the view has another type.
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", CustomRatingBar.class);
    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEtComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClicked'");
    // Kept only so unbind can detach the listener later.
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
    PostGameCommentActivity2 target = this.target;
    // Because target is cleared below, a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRatingBar = null;
    target.mEtComment = null;

    closeView.setOnClickListener(null);
    closeView = null;
    postView.setOnClickListener(null);
    postView = null;
  }
}

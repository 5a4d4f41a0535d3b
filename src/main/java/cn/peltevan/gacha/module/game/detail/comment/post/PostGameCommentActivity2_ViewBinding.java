/*
 * Connects the comment activity to its layout: six required views are looked up under a root view
 * and stored into the activity's fields, and the close and post buttons are wired to
 * onCloseClicked and onPostClicked. The clickable views are kept so that unbind can remove their
 * listeners after nulling the activity's fields.
 */
package cn.peltevan.gacha.module.game.detail.comment.post;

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

public class PostGameCommentActivity2_ViewBinding implements Unbinder {
  private PostGameCommentActivity2 target;

  private View view2131755368;

  private View view2131756300;

  @UiThread public PostGameCommentActivity2_ViewBinding(PostGameCommentActivity2 target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public PostGameCommentActivity2_ViewBinding(final PostGameCommentActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is absent or the
    // view has the wrong type.
    target.mStatusButtonBar =
        Utils.findRequiredViewAsType(source, R.id.layout_status_button, "field 'mStatusButtonBar'",
            LinearLayout.class);
    target.mRatingBar =
        Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'",
            CustomRatingBar.class);
    target.mLlPostBottom =
        Utils.findRequiredViewAsType(source, R.id.ll_post_bottom, "field 'mLlPostBottom'",
            LinearLayout.class);
    target.mScroll =
        Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScroll'", ScrollView.class);
    target.mTvTipClickStar =
        Utils.findRequiredViewAsType(source, R.id.tv_tip_click_star, "field 'mTvTipClickStar'",
            TextView.class);
    target.mEtComment =
        Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEtComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClicked'");
    // The clicked views are kept so that unbind can detach their listeners later.
    view2131755368 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not send twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_post, "method 'onPostClicked'");
    view2131756300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPostClicked();
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    PostGameCommentActivity2 target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusButtonBar = null;
    target.mRatingBar = null;
    target.mLlPostBottom = null;
    target.mScroll = null;
    target.mTvTipClickStar = null;
    target.mEtComment = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners.
    view2131755368.setOnClickListener(null);
    view2131755368 = null;
    view2131756300.setOnClickListener(null);
    view2131756300 = null;
  }
}

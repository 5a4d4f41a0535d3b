/*
 * Binds PostDialog: assigns its mEtComment field, routes tv_post to onSendClick and tv_cancel to
 * onBackPressed, and reverses all three on unbind. PostDialog creates it through
 * ButterKnife.bind(this, view) with the inflated layout as source.
 */
package cn.peltevan.gacha.module.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class PostDialog_ViewBinding implements Unbinder {
  private PostDialog target;

  private View tvPostView;
  private View tvCancelView;

  @UiThread
  public PostDialog_ViewBinding(PostDialog target, View source) {
    this.target = target;

    View view;
    // Throws if et_comment is missing or is not an EditText, so the layout must declare it with
    // that type.
    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEtComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_post, "method 'onSendClick'");
    tvPostView = view;
    // Debouncing keeps a fast double tap on send from calling onSendClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onBackPressed'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets mEtComment be cleared after the field is nulled; a second unbind throws.
    PostDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtComment = null;

    tvPostView.setOnClickListener(null);
    tvPostView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}

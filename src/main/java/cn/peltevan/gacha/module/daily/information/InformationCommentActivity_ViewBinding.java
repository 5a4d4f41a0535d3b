/*
 * Binds InformationCommentActivity's toolbar and title, comment list, refresh layout, comment
 * input, send control and the rows holding them, all from the window or a given root. unbind nulls
 * all eight fields. No listeners are attached here, so this binding does not wire taps on the send
 * control.
 */
package cn.peltevan.gacha.module.daily.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class InformationCommentActivity_ViewBinding implements Unbinder {
  private InformationCommentActivity target;

  @UiThread
  public InformationCommentActivity_ViewBinding(InformationCommentActivity target) {
    // Searches the decor view, so it needs the layout already set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationCommentActivity_ViewBinding(InformationCommentActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // This activity uses the support SwipeRefreshLayout at swipe_refresh_widget. A layout putting
    // another refresh widget at this id would throw here.
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SwipeRefreshLayout.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    // The send control only has to be a TextView or a subclass of one; a Button at btn_send also
    // passes.
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", TextView.class);
    target.llSend = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'llSend'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind stop at the check above.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.swipeRefreshWidget = null;
    target.etComment = null;
    target.btnSend = null;
    target.llSend = null;
    target.llBottom = null;
  }
}

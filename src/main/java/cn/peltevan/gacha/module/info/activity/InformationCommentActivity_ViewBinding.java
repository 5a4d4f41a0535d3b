/*
 * Binds a comment screen's input box, send text, list, swipe-refresh layout and title into the
 * activity, and hooks the back icon to onBackClicked. Only the back icon gets a listener here;
 * btnSend is bound as a field only. The constructor looks up every view before setting the
 * listener. unbind undoes all of it once and throws on a second call.
 */
package cn.peltevan.gacha.module.info.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.peltevan.gacha.R;

/** Binds the views and clicks that InformationCommentActivity declares with ButterKnife. */
public class InformationCommentActivity_ViewBinding implements Unbinder {
  private InformationCommentActivity target;

  private View iv_backView;

  @UiThread
  public InformationCommentActivity_ViewBinding(InformationCommentActivity target) {
    // Uses the window's decor view as root, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationCommentActivity_ViewBinding(final InformationCommentActivity target, View source) {
    this.target = target;

    View view;
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    // Typed as TextView, so the layout's send control must be a TextView or a subclass of it.
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SwipeRefreshLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    iv_backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etComment = null;
    target.btnSend = null;
    target.recyclerView = null;
    target.swipeRefreshWidget = null;
    target.mTvTitle = null;

    // Removing the listener drops the captured activity from the back view.
    iv_backView.setOnClickListener(null);
    iv_backView = null;
  }
}

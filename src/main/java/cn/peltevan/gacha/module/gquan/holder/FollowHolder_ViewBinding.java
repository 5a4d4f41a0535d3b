/*
 * Binds a FollowHolder row. The follow icon, name text and follow-tag image are stored in the
 * holder, and the root_ll view is stored too and made the click target, with a debounced listener
 * calling click(). Because the listener is on the row root, a tap that no child consumes reaches
 * click(). unbind clears the four fields and the listener.
 */
package cn.peltevan.gacha.module.gquan.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class FollowHolder_ViewBinding implements Unbinder {
  private FollowHolder target;

  private View rootLlView;

  @UiThread
  public FollowHolder_ViewBinding(final FollowHolder target, View source) {
    this.target = target;

    View view;
    target.followIv = Utils.findRequiredViewAsType(source, R.id.follow_iv, "field 'followIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.followTagIv = Utils.findRequiredViewAsType(source, R.id.follow_tag_iv, "field 'followTagIv'", ImageView.class);
    // The root is fetched without a type, so the field is a plain View; the same object becomes
    // rootLl, rootLlView and the click source.
    view = Utils.findRequiredView(source, R.id.root_ll, "field 'rootLl' and method 'click'");
    target.rootLl = view;
    rootLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.followIv = null;
    target.nameTv = null;
    target.followTagIv = null;
    target.rootLl = null;

    // Detaches the row listener, so the captured holder no longer receives click() calls through
    // this view.
    rootLlView.setOnClickListener(null);
    rootLlView = null;
  }
}

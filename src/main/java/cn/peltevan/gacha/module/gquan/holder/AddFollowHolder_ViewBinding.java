/*
 * Binds an AddFollowHolder. add_iv is stored as an ImageView, and its debounced listener calls
 * add(); root_ll is stored as a plain View. unbind clears both fields and detaches the listener.
 */
package cn.peltevan.gacha.module.gquan.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class AddFollowHolder_ViewBinding implements Unbinder {
  private AddFollowHolder target;

  private View addIvView;

  @UiThread
  public AddFollowHolder_ViewBinding(final AddFollowHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.add_iv, "field 'addIv' and method 'add'");
    target.addIv = Utils.castView(view, R.id.add_iv, "field 'addIv'", ImageView.class);
    addIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
    // Looked up without a type, so a view of any class under root_ll fits, and the field keeps it
    // as a View.
    target.rootLl = Utils.findRequiredView(source, R.id.root_ll, "field 'rootLl'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFollowHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addIv = null;
    target.rootLl = null;

    // The anonymous listener holds the holder through the captured target; clearing it stops a
    // later tap from calling add() after unbind.
    addIvView.setOnClickListener(null);
    addIvView = null;
  }
}

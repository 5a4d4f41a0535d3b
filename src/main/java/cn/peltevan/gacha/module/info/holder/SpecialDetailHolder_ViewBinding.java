/*
 * Binds the holder's image, title, name, time and count views and its root row from the item view,
 * and routes root-row clicks to the holder's click method. The root row is assigned without a
 * cast, so rootLl must accept any View. unbind clears every field and detaches the listener.
 */
package cn.peltevan.gacha.module.info.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class SpecialDetailHolder_ViewBinding implements Unbinder {
  private SpecialDetailHolder target;

  /**
   * Kept so unbind can detach the listener after rootLl is nulled.
   */
  private View rootLlView;

  @UiThread
  public SpecialDetailHolder_ViewBinding(final SpecialDetailHolder target, View source) {
    this.target = target;

    View view;
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.imgTitle, "field 'ivTitle'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'tvTitle'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.textCount, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.root_ll, "field 'rootLl' and method 'click'");
    target.rootLl = view;
    rootLlView = view;
    // DebouncingOnClickListener guards against rapid repeat clicks before it calls doClick.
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
    SpecialDetailHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitle = null;
    target.tvTitle = null;
    target.nameTv = null;
    target.timeTv = null;
    target.tvCount = null;
    target.rootLl = null;

    rootLlView.setOnClickListener(null);
    rootLlView = null;
  }
}

/*
 * ButterKnife binding for AnliViewHolder: the constructor looks up the views by ID in source,
 * fills the two text-view fields and attaches debouncing click listeners that call onTipClick,
 * onCopyClick and onShareClick. Each clickable view is also kept in a field so that unbind can
 * remove its listener later. unbind nulls the target's fields and the kept views, and it may run
 * only once.
 */
package cn.peltevan.gacha.module.self.taskcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class AnliViewHolder_ViewBinding implements Unbinder {
  private AnliViewHolder target;

  private View view2131296425;

  private View view2131296455;

  private View view2131297941;

  @UiThread
  public AnliViewHolder_ViewBinding(final AnliViewHolder target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException that names the field or method given in the
    // description string when the ID is missing or the view has the wrong type.
    target.mTvAnliCode = Utils.findRequiredViewAsType(source, R.id.tv_anli_code, "field 'mTvAnliCode'", TextView.class);
    // tv_anli_tip both fills a field and takes clicks, so it is looked up once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_anli_tip, "field 'mTvAnliTip' and method 'onTipClick'");
    target.mTvAnliTip = Utils.castView(view, R.id.tv_anli_tip, "field 'mTvAnliTip'", TextView.class);
    view2131297941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTipClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_copy_code, "method 'onCopyClick'");
    view2131296425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_gulu, "method 'onShareClick'");
    view2131296455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnliViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAnliCode = null;
    target.mTvAnliTip = null;

    // Clearing the listeners drops the anonymous classes, which hold a reference to the old
    // target.
    view2131297941.setOnClickListener(null);
    view2131297941 = null;
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
    view2131296455.setOnClickListener(null);
    view2131296455 = null;
  }
}

/*
 * Looks up the title TextView under the holder's item view, stores it in the holder and forwards
 * its clicks to the holder's onClick with the tapped view. unbind later drops both links and may
 * run only once per binding.
 */
package cn.peltevan.gacha.module.info.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.peltevan.gacha.R;

/** Binds the views and clicks that InformationDetailSpecialHolder declares with ButterKnife. */
public class InformationDetailSpecialHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the binding as cleared.
   */
  private InformationDetailSpecialHolder target;

  /**
   * Kept apart from target.tvTitle because unbind nulls the holder's field but still needs the
   * view to detach its listener.
   */
  private View tv_titleView;

  @UiThread
  public InformationDetailSpecialHolder_ViewBinding(final InformationDetailSpecialHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tv_titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationDetailSpecialHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    tv_titleView.setOnClickListener(null);
    tv_titleView = null;
  }
}

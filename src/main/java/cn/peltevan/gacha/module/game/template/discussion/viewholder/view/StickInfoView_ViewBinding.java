/*
 * ButterKnife binder for StickInfoView. The constructor finds R.id.up_title under the given root
 * and assigns it to mContent, failing if that view is missing or is not a TextView. unbind clears
 * the field and may run only once; a second call throws IllegalStateException.
 */
package cn.peltevan.gacha.module.game.template.discussion.viewholder.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class StickInfoView_ViewBinding implements Unbinder {
  private StickInfoView target;

  @UiThread
  public StickInfoView_ViewBinding(StickInfoView target) {
    this(target, target);
  }

  @UiThread
  public StickInfoView_ViewBinding(StickInfoView target, View source) {
    this.target = target;

    target.mContent = Utils.findRequiredViewAsType(source, R.id.up_title, "field 'mContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StickInfoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
  }
}

/*
 * Butter Knife binding for HisAttentionActivity: the constructor finds the containerList
 * RecyclerView in the source view, which is the window's decor view by default, and assigns it to
 * the activity. unbind clears that field before the parent's bindings are cleared.
 */
package cn.peltevan.gacha.module.self.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import cn.peltevan.gacha.ContentActivity_ViewBinding;
import cn.peltevan.gacha.R;

public class HisAttentionActivity_ViewBinding extends ContentActivity_ViewBinding {
  private HisAttentionActivity target;

  @UiThread
  public HisAttentionActivity_ViewBinding(HisAttentionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HisAttentionActivity_ViewBinding(HisAttentionActivity target, View source) {
    super(target, source);

    this.target = target;

    target.containerList = Utils.findRequiredViewAsType(source, R.id.containerList, "field 'containerList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HisAttentionActivity target = this.target;
    // Because target is set to null below, a second unbind call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerList = null;

    super.unbind();
  }
}

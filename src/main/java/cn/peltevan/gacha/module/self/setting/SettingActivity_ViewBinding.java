/*
 * Extends the parent activity binding. The parent constructor binds its views first; this one then
 * binds the top bar and three click targets, all calling SettingActivity's onClick. unbind runs in
 * reverse: it clears these bindings before handing off to the parent's unbind.
 */
package cn.peltevan.gacha.module.self.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.widget.RelativeLayout;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.ContentActivity_ViewBinding;

/**
 * Binds its views and clicks of SettingActivity under the given source view.
 */
public class SettingActivity_ViewBinding extends ContentActivity_ViewBinding {
  private SettingActivity target;

  private View view2131298322;

  private View view2131298246;

  private View view2131298323;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    super(target, source);

    // This binding keeps its own typed reference to the activity, so it can reach
    // SettingActivity's fields and onClick.
    this.target = target;

    View view;
    target.relativeTopbar = Utils.findRequiredViewAsType(source, R.id.relative_topbar, "field 'relativeTopbar'", RelativeLayout.class);
    // Each listener's view is kept in a field only so unbind can detach it. The debouncing
    // listener lets one tap of a fast double tap through.
    view = Utils.findRequiredView(source, R.id.btnRight, "method 'onClick'");
    view2131298322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    view2131298246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top_title, "method 'onClick'");
    view2131298323 = view;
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
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeTopbar = null;
    view2131298322.setOnClickListener(null);
    view2131298322 = null;
    view2131298246.setOnClickListener(null);
    view2131298246 = null;
    view2131298323.setOnClickListener(null);
    view2131298323 = null;

    // Called last, as @CallSuper requires, so the parent's bindings are cleared after this class's
    // own. Skipping it would leave the parent's views set on the activity.
    super.unbind();
  }
}

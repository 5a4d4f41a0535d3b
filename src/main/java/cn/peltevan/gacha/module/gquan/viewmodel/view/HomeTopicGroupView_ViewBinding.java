/*
 * Looks up the two required TextViews of a HomeTopicGroupView by id and stores them in its fields,
 * then sets those fields back to null on unbind.
 */
package cn.peltevan.gacha.module.gquan.viewmodel.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class HomeTopicGroupView_ViewBinding implements Unbinder {
  private HomeTopicGroupView target;

  @UiThread
  public HomeTopicGroupView_ViewBinding(HomeTopicGroupView target) {
    // With one argument the target itself serves as the view tree to search.
    this(target, target);
  }

  @UiThread
  public HomeTopicGroupView_ViewBinding(HomeTopicGroupView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or not a TextView; the quoted field name
    // goes into that error message.
    target.tv_type_hot = Utils.findRequiredViewAsType(source, R.id.tv_type_hot, "field 'tv_type_hot'", TextView.class);
    target.tv_type_new = Utils.findRequiredViewAsType(source, R.id.tv_type_new, "field 'tv_type_new'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTopicGroupView target = this.target;
    // Unbinding works once only; a second call throws IllegalStateException because target is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_type_hot = null;
    target.tv_type_new = null;
  }
}

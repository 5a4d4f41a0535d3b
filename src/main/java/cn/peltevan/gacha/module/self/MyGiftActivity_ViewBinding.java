/*
 * Binds MyGiftActivity's containerList with ButterKnife. The constructor looks the view up in the
 * given source, or in the window's decor view by default, and assigns it to the activity. unbind
 * clears the field before the parent binding unbinds.
 */
package cn.peltevan.gacha.module.self;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import cn.peltevan.gacha.ContentActivity_ViewBinding;
import cn.peltevan.gacha.R;

public class MyGiftActivity_ViewBinding extends ContentActivity_ViewBinding {
  private MyGiftActivity target;

  @UiThread
  public MyGiftActivity_ViewBinding(MyGiftActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGiftActivity_ViewBinding(MyGiftActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the layout lacks R.id.containerList or the view is not a
    // RecyclerView.
    target.containerList = Utils.findRequiredViewAsType(source, R.id.containerList, "field 'containerList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyGiftActivity target = this.target;
    // A second unbind call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerList = null;

    super.unbind();
  }
}

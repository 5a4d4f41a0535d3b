/*
 * Binds MyPostTopticActivity's containerList with ButterKnife. The constructor looks the view up
 * in the given source, or in the window's decor view by default. unbind clears the field and
 * delegates to ContentActivity_ViewBinding.
 */
package cn.peltevan.gacha.module.self;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import cn.peltevan.gacha.ContentActivity_ViewBinding;
import cn.peltevan.gacha.R;

public class MyPostTopticActivity_ViewBinding extends ContentActivity_ViewBinding {
  private MyPostTopticActivity target;

  @UiThread
  public MyPostTopticActivity_ViewBinding(MyPostTopticActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPostTopticActivity_ViewBinding(MyPostTopticActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no R.id.containerList or the view there is not a RecyclerView.
    target.containerList = Utils.findRequiredViewAsType(source, R.id.containerList, "field 'containerList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyPostTopticActivity target = this.target;
    // Guards against a double unbind: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerList = null;

    super.unbind();
  }
}

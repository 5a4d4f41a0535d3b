/*
 * Binds the RecyclerView with id containerList into BaseCommentTopticActivity after the parent
 * class's bindings, and clears it again on unbind.
 */
package cn.peltevan.gacha.module.self;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import cn.peltevan.gacha.ContentActivity_ViewBinding;
import cn.peltevan.gacha.R;

public class BaseCommentTopticActivity_ViewBinding extends ContentActivity_ViewBinding {
  private BaseCommentTopticActivity target;

  @UiThread
  public BaseCommentTopticActivity_ViewBinding(BaseCommentTopticActivity target) {
    // Without an explicit view, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseCommentTopticActivity_ViewBinding(BaseCommentTopticActivity target, View source) {
    super(target, source);

    this.target = target;

    target.containerList = Utils.findRequiredViewAsType(source, R.id.containerList, "field 'containerList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BaseCommentTopticActivity target = this.target;
    // A second unbind fails instead of clearing fields silently, because target is set to null on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerList = null;

    super.unbind();
  }
}

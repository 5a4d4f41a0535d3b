/*
 * Looks up the required R.id.cb_delete view as a CheckBox and stores it in the holder's delete
 * field, failing if it is missing.
 */
package cn.peltevan.gacha.module.self.collect.article.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class ArticleFeaturedHolderCollect_ViewBinding implements Unbinder {
  private ArticleFeaturedHolderCollect target;

  @UiThread public ArticleFeaturedHolderCollect_ViewBinding(ArticleFeaturedHolderCollect target, View source) {
    this.target = target;

    target.mCbDelete = Utils.findRequiredViewAsType(source, R.id.cb_delete, "field 'mCbDelete'", CheckBox.class);
  }

  @Override @CallSuper public void unbind() {
    ArticleFeaturedHolderCollect target = this.target;
    // Unbind sets the checkbox field back to null and may run only once per binding; later calls
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbDelete = null;
  }
}

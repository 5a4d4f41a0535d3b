/*
 * Wires the delete checkbox of an ArticleBigFeaturedHolderCollect by finding R.id.cb_delete in the
 * source view and casting it to CheckBox, failing if the view is absent.
 */
package cn.peltevan.gacha.module.self.collect.article.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class ArticleBigFeaturedHolderCollect_ViewBinding implements Unbinder {
  private ArticleBigFeaturedHolderCollect target;

  @UiThread public ArticleBigFeaturedHolderCollect_ViewBinding(ArticleBigFeaturedHolderCollect target, View source) {
    this.target = target;

    target.mCbDelete = Utils.findRequiredViewAsType(source, R.id.cb_delete, "field 'mCbDelete'", CheckBox.class);
  }

  @Override @CallSuper public void unbind() {
    ArticleBigFeaturedHolderCollect target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbDelete = null;
  }
}

/*
 * Binds R.id.cb_delete from the source view as the holder's delete CheckBox; the lookup fails if
 * the view is missing or of another type.
 */
package cn.peltevan.gacha.module.self.collect.article.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class ArticleSingleHolderCollect_ViewBinding implements Unbinder {
  private ArticleSingleHolderCollect target;

  @UiThread public ArticleSingleHolderCollect_ViewBinding(ArticleSingleHolderCollect target, View source) {
    this.target = target;

    target.mCbDelete = Utils.findRequiredViewAsType(source, R.id.cb_delete, "field 'mCbDelete'", CheckBox.class);
  }

  @Override @CallSuper public void unbind() {
    ArticleSingleHolderCollect target = this.target;
    // Refuses a second unbind, since the first one drops the target and clears the checkbox field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbDelete = null;
  }
}

/*
 * Fills the delete checkbox field of an ArticleGridHolderCollect from R.id.cb_delete in the source
 * view and nulls it again on unbind.
 */
package cn.peltevan.gacha.module.self.collect.article.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class ArticleGridHolderCollect_ViewBinding implements Unbinder {
  private ArticleGridHolderCollect target;

  @UiThread public ArticleGridHolderCollect_ViewBinding(ArticleGridHolderCollect target, View source) {
    this.target = target;

    // Lookup fails at once if the layout lacks this id or it is not a CheckBox.
    target.mCbDelete = Utils.findRequiredViewAsType(source, R.id.cb_delete, "field 'mCbDelete'", CheckBox.class);
  }

  @Override @CallSuper public void unbind() {
    ArticleGridHolderCollect target = this.target;
    // A repeated unbind throws because the target is gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbDelete = null;
  }
}

/*
 * Binds the title row's single text view, other_tv, into DetailContentTitleHolder.otherTv and
 * clears it in unbind(); nothing in the row is clickable.
 */
package cn.peltevan.gacha.module.comic.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class DetailContentTitleHolder_ViewBinding implements Unbinder {
  private DetailContentTitleHolder target;

  @UiThread
  public DetailContentTitleHolder_ViewBinding(DetailContentTitleHolder target, View source) {
    this.target = target;

    target.otherTv = Utils.findRequiredViewAsType(source, R.id.other_tv, "field 'otherTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailContentTitleHolder target = this.target;
    // A second unbind() finds target null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otherTv = null;
  }
}

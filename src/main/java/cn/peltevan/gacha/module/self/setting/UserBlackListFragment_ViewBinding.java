/*
 * Binds UserBlackListFragment's one RecyclerView from the inflated root and nulls it again in
 * unbind().
 */
package cn.peltevan.gacha.module.self.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class UserBlackListFragment_ViewBinding implements Unbinder {
  private UserBlackListFragment target;

  @UiThread
  public UserBlackListFragment_ViewBinding(UserBlackListFragment target, View source) {
    this.target = target;

    target.userBlackList = Utils.findRequiredViewAsType(source, R.id.userBlackList, "field 'userBlackList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first makes a second unbind() throw, so the field is cleared once per
    // binding.
    UserBlackListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userBlackList = null;
  }
}

/*
 * Points EditorRecommendHolder's mTvContent at the tv_content view of the given tree and clears it
 * on unbind.
 */
package cn.peltevan.gacha.module.game.detail.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class EditorRecommendHolder_ViewBinding implements Unbinder {
  private EditorRecommendHolder target;

  @UiThread
  public EditorRecommendHolder_ViewBinding(EditorRecommendHolder target, View source) {
    this.target = target;

    // The lookup throws if tv_content is missing or is not a TextView.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditorRecommendHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After the first unbind the target is null, so repeating the call throws.
    this.target = null;

    target.mTvContent = null;
  }
}

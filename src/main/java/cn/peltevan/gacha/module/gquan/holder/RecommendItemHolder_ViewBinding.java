/*
 * Connects a RecommendItemHolder to its tile views. It finds the icon, name, root and badge views
 * by id in source, checks that each has the expected type, and sends clicks on root_ll to click().
 * unbind() nulls those fields, removes the listener and throws if it is called twice.
 */
package cn.peltevan.gacha.module.gquan.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

import net.soulwolf.widget.ratiolayout.widget.RatioLinearLayout;

public class RecommendItemHolder_ViewBinding implements Unbinder {
  private RecommendItemHolder target;

  private View rootLlView;

  @UiThread
  public RecommendItemHolder_ViewBinding(final RecommendItemHolder target, View source) {
    this.target = target;

    View view;
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.root_ll, "field 'rootLl' and method 'click'");
    // root_ll is found as a View for the listener and then cast on its own, so a layout where
    // root_ll is not a RatioLinearLayout fails here.
    target.rootLl = Utils.castView(view, R.id.root_ll, "field 'rootLl'", RatioLinearLayout.class);
    rootLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    target.followTagIv = Utils.findRequiredViewAsType(source, R.id.follow_tag_iv, "field 'followTagIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIv = null;
    target.nameTv = null;
    target.rootLl = null;
    target.followTagIv = null;

    // Uses the saved rootLlView, because target.rootLl was already nulled above.
    rootLlView.setOnClickListener(null);
    rootLlView = null;
  }
}

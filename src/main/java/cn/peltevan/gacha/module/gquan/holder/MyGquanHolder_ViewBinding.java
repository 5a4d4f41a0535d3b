/*
 * Connects a MyGquanHolder to its row's views. The constructor finds each required view by id in
 * source and stores it in the holder's fields. It also puts click listeners on root_ll and
 * tv_follow, which call click() and onClick(view). unbind() clears the fields and the listeners,
 * and it may be called only once.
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

public class MyGquanHolder_ViewBinding implements Unbinder {
  private MyGquanHolder target;

  /**
   * rootLlView and tvFollowView are kept so unbind() can remove the listeners after the holder's
   * fields are nulled.
   */
  private View rootLlView;

  private View tvFollowView;

  @UiThread
  public MyGquanHolder_ViewBinding(final MyGquanHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is not in source, so a layout
    // missing root_ll fails while binding.
    view = Utils.findRequiredView(source, R.id.root_ll, "field 'rootLl' and method 'click'");
    target.rootLl = view;
    rootLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    target.imgGqHeader = Utils.findRequiredViewAsType(source, R.id.imgGqHeader, "field 'imgGqHeader'", ImageView.class);
    target.textGqTitle = Utils.findRequiredViewAsType(source, R.id.textGqTitle, "field 'textGqTitle'", TextView.class);
    target.imgNew = Utils.findRequiredViewAsType(source, R.id.imgNew, "field 'imgNew'", ImageView.class);
    target.textFollowCountTitle = Utils.findRequiredViewAsType(source, R.id.textFollowCountTitle, "field 'textFollowCountTitle'", TextView.class);
    target.textFollowCount = Utils.findRequiredViewAsType(source, R.id.textFollowCount, "field 'textFollowCount'", TextView.class);
    target.textTopicCountTitle = Utils.findRequiredViewAsType(source, R.id.textTopicCountTitle, "field 'textTopicCountTitle'", TextView.class);
    target.textTopicCount = Utils.findRequiredViewAsType(source, R.id.textTopicCount, "field 'textTopicCount'", TextView.class);
    // tv_follow is found as a plain View for its listener. castView then checks that it is a
    // TextView before it is stored in mTvFollow.
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'mTvFollow' and method 'onClick'");
    target.mTvFollow = Utils.castView(view, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
    tvFollowView = view;
    // The clicked view is passed on so that onClick's switch on the view id reaches the tv_follow
    // case. Clicks that come too quickly after one another are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.followTagIv = Utils.findRequiredViewAsType(source, R.id.follow_tag_iv, "field 'followTagIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGquanHolder target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLl = null;
    target.imgGqHeader = null;
    target.textGqTitle = null;
    target.imgNew = null;
    target.textFollowCountTitle = null;
    target.textFollowCount = null;
    target.textTopicCountTitle = null;
    target.textTopicCount = null;
    target.mTvFollow = null;
    target.followTagIv = null;

    // The saved views are used to remove the listeners, so clicks no longer reach the released
    // holder.
    rootLlView.setOnClickListener(null);
    rootLlView = null;
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
  }
}

/*
 * Adds the start-live arc view to the bindings that the pull-to-refresh base class makes for the
 * same fragment.
 */
package cn.peltevan.gacha.gululive.view.fragments;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gululive.base.PullToRefeshFragment_ViewBinding;
import cn.peltevan.gacha.gululive.view.widgets.ArcView;

public class NewTabLiveFragment_ViewBinding extends PullToRefeshFragment_ViewBinding {
  private NewTabLiveFragment target;

  @UiThread
  public NewTabLiveFragment_ViewBinding(NewTabLiveFragment target, View source) {
    // The base binds its own views first, so a view missing there fails before this one is looked
    // up.
    super(target, source);

    this.target = target;

    target.arcHandleBtnStartLive = Utils.findRequiredViewAsType(source, R.id.img_startLive, "field 'arcHandleBtnStartLive'", ArcView.class);
  }

  @Override
  public void unbind() {
    NewTabLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arcHandleBtnStartLive = null;

    // This class's field is cleared before the base unbinds; a repeat call throws here first,
    // since this class keeps its own target.
    super.unbind();
  }
}

/*
 * Binds the views of a HisLiveHomeFragment's layout to its fields and routes taps to its onClick.
 * The constructor looks up each view in source by resource id and casts it to the field's type.
 * For six clickable views it also keeps the View in a private field and attaches a
 * DebouncingOnClickListener that forwards to target.onClick. unbind reverses this: it clears the
 * fragment's fields, detaches each listener and drops the kept views. It may run only once per
 * binding.
 */
package cn.peltevan.gacha.module.self.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class HisLiveHomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private HisLiveHomeFragment target;

  /**
   * These views are kept only so unbind can detach their click listeners. imageHisVideoArrowView
   * has no matching field on the fragment.
   */
  private View relaHisSubscribedView;
  private View relaHisAttentionView;
  private View linearContributeView;
  private View tvHisVideoView;
  private View btnEnterLiveRoomView;
  private View imageHisVideoArrowView;

  @UiThread
  public HisLiveHomeFragment_ViewBinding(final HisLiveHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw when the id is absent from source. The
    // quoted text names the field, and the method where one is bound, in that error.
    target.tvHisSubscribedCount = Utils.findRequiredViewAsType(source, R.id.tvHisSubscribedCount, "field 'tvHisSubscribedCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relaHisSubscribed, "field 'relaHisSubscribed' and method 'onClick'");
    target.relaHisSubscribed = Utils.castView(view, R.id.relaHisSubscribed, "field 'relaHisSubscribed'", RelativeLayout.class);
    relaHisSubscribedView = view;
    // A debouncing listener ignores a tap that arrives right after an earlier debounced tap, so a
    // quick double tap reaches onClick once. The shared onClick tells the views apart by the View
    // it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout id here is spelled tvhisfanCount, unlike the field. Any rename in the layout must
    // match this spelling.
    target.tvHisFansCount = Utils.findRequiredViewAsType(source, R.id.tvhisfanCount, "field 'tvHisFansCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relaHisAttention, "field 'relaHisAttention' and method 'onClick'");
    target.relaHisAttention = Utils.castView(view, R.id.relaHisAttention, "field 'relaHisAttention'", RelativeLayout.class);
    relaHisAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGivenGZ = Utils.findRequiredViewAsType(source, R.id.tvGivenGZ, "field 'tvGivenGZ'", TextView.class);
    // relaGivenGZ and relaSendedGD are bound without a click listener, so taps on them do not
    // reach onClick.
    target.relaGivenGZ = Utils.findRequiredViewAsType(source, R.id.relaGivenGZ, "field 'relaGivenGZ'", RelativeLayout.class);
    target.tvSendedGD = Utils.findRequiredViewAsType(source, R.id.tvSendedGD, "field 'tvSendedGD'", TextView.class);
    target.relaSendedGD = Utils.findRequiredViewAsType(source, R.id.relaSendedGD, "field 'relaSendedGD'", RelativeLayout.class);
    target.tvContribute = Utils.findRequiredViewAsType(source, R.id.tvContribute, "field 'tvContribute'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearContribute, "field 'linearContribute' and method 'onClick'");
    target.linearContribute = Utils.castView(view, R.id.linearContribute, "field 'linearContribute'", LinearLayout.class);
    linearContributeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHisVideo, "field 'tvHisVideo' and method 'onClick'");
    target.tvHisVideo = Utils.castView(view, R.id.tvHisVideo, "field 'tvHisVideo'", TextView.class);
    tvHisVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // viewline is bound as a plain View, so no cast is made.
    target.viewline = Utils.findRequiredView(source, R.id.viewline, "field 'viewline'");
    target.recycleViewPlayback = Utils.findRequiredViewAsType(source, R.id.recycleViewPlayback, "field 'recycleViewPlayback'", RecyclerView.class);
    target.relaPlayBack = Utils.findRequiredViewAsType(source, R.id.relaPlayBack, "field 'relaPlayBack'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnEnterLiveRoom, "field 'btnEnterLiveRoom' and method 'onClick'");
    target.btnEnterLiveRoom = Utils.castView(view, R.id.btnEnterLiveRoom, "field 'btnEnterLiveRoom'", Button.class);
    btnEnterLiveRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is bound here. The fragment has no field for this view, so the description
    // mentions just the method.
    view = Utils.findRequiredView(source, R.id.imageHisVideoArrow, "method 'onClick'");
    imageHisVideoArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HisLiveHomeFragment target = this.target;
    // target is nulled below, so a second call to unbind throws here instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the view hierarchy be freed while the fragment object
    // itself lives on.
    target.tvHisSubscribedCount = null;
    target.relaHisSubscribed = null;
    target.tvHisFansCount = null;
    target.relaHisAttention = null;
    target.tvGivenGZ = null;
    target.relaGivenGZ = null;
    target.tvSendedGD = null;
    target.relaSendedGD = null;
    target.tvContribute = null;
    target.linearContribute = null;
    target.tvHisVideo = null;
    target.viewline = null;
    target.recycleViewPlayback = null;
    target.relaPlayBack = null;
    target.btnEnterLiveRoom = null;

    // Detaching the listeners matters because each anonymous listener holds target. Without this,
    // a kept view would keep the fragment reachable.
    relaHisSubscribedView.setOnClickListener(null);
    relaHisSubscribedView = null;
    relaHisAttentionView.setOnClickListener(null);
    relaHisAttentionView = null;
    linearContributeView.setOnClickListener(null);
    linearContributeView = null;
    tvHisVideoView.setOnClickListener(null);
    tvHisVideoView = null;
    btnEnterLiveRoomView.setOnClickListener(null);
    btnEnterLiveRoomView = null;
    imageHisVideoArrowView.setOnClickListener(null);
    imageHisVideoArrowView = null;
  }
}

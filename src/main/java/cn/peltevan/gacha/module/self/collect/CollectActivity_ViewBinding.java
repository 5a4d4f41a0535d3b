/*
 * Binds nine view fields of a CollectActivity under a source view and sends clicks from four of
 * them to the single onClick handler: the back button, the more text, and the cancel and ok texts.
 * The constructor fills the fields first, then looks the same four ids up again to attach
 * debounced listeners and keep those views. unbind clears the fields, detaches the four listeners
 * and drops the kept views, and may run only once.
 */
package cn.peltevan.gacha.module.self.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.peltevan.gacha.R;

/**
 * Binds its views and clicks of CollectActivity under the given source view.
 */
public class CollectActivity_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind; null marks the bindings as cleared.
   */
  private CollectActivity target;

  /**
   * The four kept views, in constructor order, are btnBack, textMore, tv_my_collect_cancel and
   * tv_my_collect_ok. They exist only so unbind can detach their listeners.
   */
  private View view2131298246;

  private View view2131298275;

  private View view2131298628;

  private View view2131298629;

  @UiThread
  public CollectActivity_ViewBinding(final CollectActivity target, View source) {
    this.target = target;

    View view;
    // btnBack must be an ImageButton; any other class under that id fails here at binding.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.textTopTitle, "field 'textTopTitle'", TextView.class);
    target.textMore = Utils.findRequiredViewAsType(source, R.id.textMore, "field 'textMore'", TextView.class);
    target.tvMyCollectCancel = Utils.findRequiredViewAsType(source, R.id.tv_my_collect_cancel, "field 'tvMyCollectCancel'", TextView.class);
    target.tvMyCollectOk = Utils.findRequiredViewAsType(source, R.id.tv_my_collect_ok, "field 'tvMyCollectOk'", TextView.class);
    // The bottom bar holding the cancel and ok texts, bound as a LinearLayout.
    target.llMyCollectBottom = Utils.findRequiredViewAsType(source, R.id.ll_my_collect_bottom, "field 'llMyCollectBottom'", LinearLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.widgetCHeader = Utils.findRequiredViewAsType(source, R.id.widget_c_header, "field 'widgetCHeader'", RelativeLayout.class);
    // Looks btnBack up a second time and gets the same view already stored in target.btnBack,
    // which now receives a listener.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    view2131298246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clicks land in onClick, which must tell them apart by p0's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textMore, "method 'onClick'");
    view2131298275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cancel and ok texts are both fields and click sources, so they appear in both halves of
    // the constructor.
    view = Utils.findRequiredView(source, R.id.tv_my_collect_cancel, "method 'onClick'");
    view2131298628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_collect_ok, "method 'onClick'");
    view2131298629 = view;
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
    CollectActivity target = this.target;
    // Throws on a second call, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before listeners are removed; both steps use only references captured in
    // the constructor.
    target.btnBack = null;
    target.textTopTitle = null;
    target.textMore = null;
    target.tvMyCollectCancel = null;
    target.tvMyCollectOk = null;
    target.llMyCollectBottom = null;
    target.tabs = null;
    target.viewPager = null;
    target.widgetCHeader = null;
    // Removing each listener drops the anonymous class that holds the activity, then the kept view
    // is released.
    view2131298246.setOnClickListener(null);
    view2131298246 = null;
    view2131298275.setOnClickListener(null);
    view2131298275 = null;
    view2131298628.setOnClickListener(null);
    view2131298628 = null;
    view2131298629.setOnClickListener(null);
    view2131298629 = null;
  }
}

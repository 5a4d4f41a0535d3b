/*
 * Binds the guide screen's views to fields of a NewbieGuideActivity and sends clicks on its skip,
 * next and go buttons to the activity's onClick. The constructors look each view up under a source
 * view, and unbind later clears those fields and listeners. unbind must run once, after binding.
 */
package cn.peltevan.gacha;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewbieGuideActivity_ViewBinding implements Unbinder {
  private NewbieGuideActivity target;

  /**
   * The button views are kept so unbind can detach their click listeners after the activity's
   * fields are cleared.
   */
  private View btnSkipView;

  private View btnNextView;

  private View btnGoView;

  @UiThread
  public NewbieGuideActivity_ViewBinding(NewbieGuideActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewbieGuideActivity_ViewBinding(final NewbieGuideActivity target, View source) {
    this.target = target;

    View view;
    target.viewFlipperImages = Utils.findRequiredViewAsType(source, R.id.viewFlipperImages, "field 'viewFlipperImages'", ViewFlipper.class);
    target.scrollGround = Utils.findRequiredViewAsType(source, R.id.scrollGround, "field 'scrollGround'", ScrollView.class);
    target.layoutImages = Utils.findRequiredViewAsType(source, R.id.layoutImages, "field 'layoutImages'", LinearLayout.class);
    target.imgCircle1 = Utils.findRequiredViewAsType(source, R.id.imgCircle1, "field 'imgCircle1'", ImageView.class);
    target.imgCircle2 = Utils.findRequiredViewAsType(source, R.id.imgCircle2, "field 'imgCircle2'", ImageView.class);
    target.imgCircle3 = Utils.findRequiredViewAsType(source, R.id.imgCircle3, "field 'imgCircle3'", ImageView.class);
    // A missing id throws here, with a message naming both the field and the method. The view is
    // kept as a plain View for the listener, then cast for the field.
    view = Utils.findRequiredView(source, R.id.btnSkip, "field 'btnSkip' and method 'onClick'");
    target.btnSkip = Utils.castView(view, R.id.btnSkip, "field 'btnSkip'", TextView.class);
    btnSkipView = view;
    // The debouncing listener keeps a quick double tap from calling onClick twice. All three
    // buttons share target.onClick, and the view passed to it tells which button was pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", TextView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGo, "field 'btnGo' and method 'onClick'");
    target.btnGo = Utils.castView(view, R.id.btnGo, "field 'btnGo'", Button.class);
    btnGoView = view;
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
    NewbieGuideActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewFlipperImages = null;
    target.scrollGround = null;
    target.layoutImages = null;
    target.imgCircle1 = null;
    target.imgCircle2 = null;
    target.imgCircle3 = null;
    target.btnSkip = null;
    target.btnNext = null;
    target.btnGo = null;

    // Removing the listeners stops these views from holding the binding and, through it, the
    // activity.
    btnSkipView.setOnClickListener(null);
    btnSkipView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnGoView.setOnClickListener(null);
    btnGoView = null;
  }
}

/*
 * Binds TestActivity's four input views and eight click handlers. The constructor looks up each
 * view under a root view. It stores the four inputs in the activity's fields and gives each button
 * a listener that calls the matching activity method. Each button is also kept in its own field,
 * so unbind can detach its listener and clear the activity's fields. Construct once, then call
 * unbind exactly once.
 */
package cn.peltevan.gacha;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  /**
   * Each of these fields holds one bound button so unbind can remove its listener. They are set in
   * the same order as the clicks are wired below.
   */
  private View view2131296439;

  private View view2131296448;

  private View view2131296423;

  private View view2131296430;

  private View view2131296429;

  private View view2131296447;

  private View view2131296457;

  private View view2131296458;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    // The decor view is the lookup root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    // One local is reused for every button lookup; the field assigned right after it keeps each
    // view.
    View view;
    target.mSwWindow = Utils.findRequiredViewAsType(source, R.id.sw_window, "field 'mSwWindow'", Switch.class);
    target.mEtUrl = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'mEtUrl'", EditText.class);
    target.mSwTesting = Utils.findRequiredViewAsType(source, R.id.sw_testing, "field 'mSwTesting'", Switch.class);
    target.mEtGameId = Utils.findRequiredViewAsType(source, R.id.et_game_id, "field 'mEtGameId'", EditText.class);
    // The quoted method name appears in the exception thrown when this id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.btn_open, "method 'onOpenClick'");
    view2131296439 = view;
    // DebouncingOnClickListener calls doClick and drops repeated clicks that arrive together. Each
    // listener captures the target and calls the annotated method with no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_quanzi, "method 'onQuanziClick'");
    view2131296448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuanziClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check_game, "method 'onCheckGameClick'");
    view2131296423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckGameClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_enter_template, "method 'onEnterTemplateClick'");
    view2131296430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnterTemplateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_enter_game, "method 'onEnterGameClick'");
    view2131296429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnterGameClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_q_a, "method 'onFAQClick'");
    view2131296447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFAQClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test1, "method 'onTest1Click'");
    view2131296457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTest1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test2, "method 'onTest2Click'");
    view2131296458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTest2Click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestActivity target = this.target;
    // Unbinding twice throws here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwWindow = null;
    target.mEtUrl = null;
    target.mSwTesting = null;
    target.mEtGameId = null;

    // The listener is removed before the field is cleared, so the button no longer holds a
    // listener that refers back to the activity.
    view2131296439.setOnClickListener(null);
    view2131296439 = null;
    view2131296448.setOnClickListener(null);
    view2131296448 = null;
    view2131296423.setOnClickListener(null);
    view2131296423 = null;
    view2131296430.setOnClickListener(null);
    view2131296430 = null;
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
    view2131296447.setOnClickListener(null);
    view2131296447 = null;
    view2131296457.setOnClickListener(null);
    view2131296457 = null;
    view2131296458.setOnClickListener(null);
    view2131296458 = null;
  }
}

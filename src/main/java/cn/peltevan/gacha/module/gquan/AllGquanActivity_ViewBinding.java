/*
 * Binds the activity's back button and title text view from a root view and sends back button
 * clicks to onBack through a debouncing listener. unbind clears the bound fields and removes the
 * click listener.
 */
package cn.peltevan.gacha.module.gquan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class AllGquanActivity_ViewBinding implements Unbinder {
  private AllGquanActivity target;

  /**
   * Holds the clicked view so unbind can remove its listener after the target's fields are
   * cleared.
   */
  private View view2131296380;

  @UiThread
  public AllGquanActivity_ViewBinding(AllGquanActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllGquanActivity_ViewBinding(final AllGquanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks this id, so the layout
    // must contain both bound views.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.textTopTitle, "field 'textTopTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllGquanActivity target = this.target;
    // Bindings can be cleared only once, and a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.textTopTitle = null;

    view2131296380.setOnClickListener(null);
    view2131296380 = null;
  }
}

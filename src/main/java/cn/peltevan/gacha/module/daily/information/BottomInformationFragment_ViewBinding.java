/*
 * Binds BottomInformationFragment's search button, content frame and top title from the fragment's
 * root view. Both the button and the title send the clicked view to the same onClick method.
 * unbind nulls the three fields and detaches both listeners, and may run only once.
 */
package cn.peltevan.gacha.module.daily.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class BottomInformationFragment_ViewBinding implements Unbinder {
  private BottomInformationFragment target;

  private View btnSearchView;

  private View tvTopTitleView;

  @UiThread
  public BottomInformationFragment_ViewBinding(final BottomInformationFragment target, View source) {
    this.target = target;

    View view;
    // Fetched untyped so the same view can serve both the typed field and the listener.
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", ImageButton.class);
    // Each listened-to view is held in its own field, because the local view variable is reused
    // for the title below.
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The content frame is bound as a field only; it gets no listener.
    target.flInformation = Utils.findRequiredViewAsType(source, R.id.fl_information, "field 'flInformation'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle' and method 'onClick'");
    target.tvTopTitle = Utils.castView(view, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    tvTopTitleView = view;
    // A separate debouncing listener from the search button's, so a click on one does not block a
    // click on the other.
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
    BottomInformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind throw at the check above.
    this.target = null;

    target.btnSearch = null;
    target.flInformation = null;
    target.tvTopTitle = null;

    // Both listeners capture the fragment, so both are removed to drop those references.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    tvTopTitleView.setOnClickListener(null);
    tvTopTitleView = null;
  }
}

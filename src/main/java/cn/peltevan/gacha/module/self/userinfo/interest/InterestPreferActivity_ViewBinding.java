/*
 * Looks up the interest list and title views under the source view and stores them on the
 * activity. It also sends debounced back-button clicks to the activity's onBackPressed. unbind
 * reverses each of these steps and may run only once.
 */
package cn.peltevan.gacha.module.self.userinfo.interest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import cn.peltevan.gacha.R;

/**
 * Binds its views and clicks of InterestPreferActivity under the given source view.
 */
public class InterestPreferActivity_ViewBinding implements Unbinder {
  private InterestPreferActivity target;

  /**
   * Holds the back button so unbind can still detach its listener.
   */
  private View view2131298548;

  @UiThread
  public InterestPreferActivity_ViewBinding(final InterestPreferActivity target, View source) {
    this.target = target;

    View view;
    target.mRvInterest = Utils.findRequiredViewAsType(source, R.id.rv_interest, "field 'mRvInterest'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Throws if the id is absent under source; the quoted text only names the member in that
    // error.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackPressed'");
    view2131298548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InterestPreferActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvInterest = null;
    target.mTvTitle = null;
    // Clearing the listener drops the anonymous listener's reference to the activity.
    view2131298548.setOnClickListener(null);
    view2131298548 = null;
  }
}

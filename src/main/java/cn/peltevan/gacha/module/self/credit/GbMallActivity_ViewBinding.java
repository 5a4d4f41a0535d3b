/*
 * Connects the layout's views to GbMallActivity's fields and sends clicks on the back image to
 * onBackPressed; unbind clears all of it again.
 */
package cn.peltevan.gacha.module.self.credit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class GbMallActivity_ViewBinding implements Unbinder {
  private GbMallActivity target;

  private View ivBackView;

  @UiThread
  public GbMallActivity_ViewBinding(GbMallActivity target) {
    // Searches for the ids under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GbMallActivity_ViewBinding(final GbMallActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type raises an error, and the string names the field in
    // that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mPbLoad = Utils.findRequiredViewAsType(source, R.id.pb_load, "field 'mPbLoad'", ProgressBar.class);
    target.mWvMall = Utils.findRequiredViewAsType(source, R.id.wv_mall, "field 'mWvMall'", WebView.class);
    target.mIvNoNet = Utils.findRequiredViewAsType(source, R.id.iv_no_net, "field 'mIvNoNet'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackPressed'");
    ivBackView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap calls onBackPressed only once.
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
    GbMallActivity target = this.target;
    // A second call throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mPbLoad = null;
    target.mWvMall = null;
    target.mIvNoNet = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}

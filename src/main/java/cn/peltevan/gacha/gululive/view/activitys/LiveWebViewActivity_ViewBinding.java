/*
 * Binds LiveWebViewActivity's WebView after the superclass has bound the toolbar views, and on
 * unbind drops that reference before calling super.unbind.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gululive.base.BaseToolBarActivity_ViewBinding;

/**
 * Binds the page view of LiveWebViewActivity on top of the base toolbar bindings.
 */
public class LiveWebViewActivity_ViewBinding extends BaseToolBarActivity_ViewBinding {
  private LiveWebViewActivity target;

  @UiThread
  public LiveWebViewActivity_ViewBinding(LiveWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveWebViewActivity_ViewBinding(LiveWebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails at once with an exception naming 'webView' if the layout has no WebView under this id.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    LiveWebViewActivity target = this.target;
    // Only the first unbind gets past this check; later calls throw because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    super.unbind();
  }
}

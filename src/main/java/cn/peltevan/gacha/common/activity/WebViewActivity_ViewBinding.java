/*
 * Adds WebViewActivity's own views (the web view, the progress bar and their container) on top of
 * the bindings of ContentActivity_ViewBinding. The constructor runs those parent bindings first.
 */
package cn.peltevan.gacha.common.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import butterknife.internal.Utils;
import cn.peltevan.gacha.ContentActivity_ViewBinding;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.widget.NoJumpActivityWebView;

/** Binds the views that WebViewActivity declares with ButterKnife; its clicks (back, more) are bound by ContentActivity_ViewBinding, and reach its onClick. */
public class WebViewActivity_ViewBinding extends ContentActivity_ViewBinding {
  /**
   * This level's own reference to the target, separate from the parent binding's, so each level
   * can check and clear its own part.
   */
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    // The parent binds first, so a missing id there throws before these lookups run.
    super(target, source);
    this.target = target;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", NoJumpActivityWebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.llWebView = Utils.findRequiredViewAsType(source, R.id.ll_webView, "field 'llWebView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.webView = null;
    target.progressBar = null;
    target.llWebView = null;
    // Runs last, after this level's fields are cleared, so the parent's own check and clearing
    // still happen.
    super.unbind();
  }
}

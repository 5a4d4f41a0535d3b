/*
 * Binds the web view, the progress bar and the container of the web page screen into the activity,
 * and sends taps on the back button to the activity's onClick through a debouncing listener. It
 * extends the content screen's binding. That binding fills its own views first in the constructor
 * and is released last in unbind.
 */
package cn.peltevan.gacha;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.module.widget.NoJumpActivityWebView;

public class WebViewActivity_ViewBinding extends ContentActivity_ViewBinding {
  private WebViewActivity target;

  /**
   * Kept so that unbind can detach the click listener; the activity holds no field for this
   * button.
   */
  private View btnBackView;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", NoJumpActivityWebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.llWebView = Utils.findRequiredViewAsType(source, R.id.ll_webView, "field 'llWebView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    btnBackView = view;
    // The debouncing listener drops repeated taps that come before the first one's handling
    // finishes, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;
    target.llWebView = null;

    // Removing the listener ends the anonymous class's reference to the activity before the button
    // is let go.
    btnBackView.setOnClickListener(null);
    btnBackView = null;

    // The parent unbinds after this class's fields are cleared. A repeat call already throws at
    // the check above, before it gets here.
    super.unbind();
  }
}

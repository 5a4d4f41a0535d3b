/*
 * Connects StreamingFloatingWindow to its views: the constructors find six views in the source and
 * store them in the window's fields. Four of them get one shared click listener that forwards to
 * the window's onClick. unbind clears the fields and those listeners and drops the window, after
 * which a further unbind throws.
 */
package cn.peltevan.gacha.gululive.view.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

/**
 * Binding for StreamingFloatingWindow: its six views, and clicks on the home, message, microphone
 * and handle views sent to onClick through a debouncing listener.
 */
public class StreamingFloatingWindow_ViewBinding implements Unbinder {
  private StreamingFloatingWindow target;

  private View[] clickViews;

  @UiThread
  public StreamingFloatingWindow_ViewBinding(StreamingFloatingWindow target) {
    // The window itself is the view searched, so it must already contain the layout with these
    // ids.
    this(target, target);
  }

  @UiThread
  public StreamingFloatingWindow_ViewBinding(final StreamingFloatingWindow target, View source) {
    this.target = target;

    target.linearStreamController = Utils.findRequiredViewAsType(source, R.id.linearStreamController, "field 'linearStreamController'", LinearLayout.class);
    target.imStreamHandle = Utils.findRequiredViewAsType(source, R.id.imStreamHandle, "field 'imStreamHandle' and method 'onClick'", ImageView.class);
    target.imageHome = Utils.findRequiredViewAsType(source, R.id.imageHome, "field 'imageHome' and method 'onClick'", ImageView.class);
    target.imageMsg = Utils.findRequiredViewAsType(source, R.id.imageMsg, "field 'imageMsg' and method 'onClick'", ImageView.class);
    target.imageMicro = Utils.findRequiredViewAsType(source, R.id.imageMicro, "field 'imageMicro' and method 'onClick'", ImageView.class);
    target.tvBiteRate = Utils.findRequiredViewAsType(source, R.id.tvBiteRate, "field 'tvBiteRate'", TextView.class);
    // The four clickable views are kept here so unbind can detach their listeners after the
    // window's fields have been nulled.
    clickViews = new View[]{target.imageHome, target.imageMsg, target.imageMicro, target.imStreamHandle};
    // The debouncing listener ignores clicks that arrive before it has re-enabled itself after the
    // previous one, so rapid taps on these views reach onClick once.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    for (View view : clickViews) {
      view.setOnClickListener(click);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    StreamingFloatingWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearStreamController = null;
    target.imStreamHandle = null;
    target.imageHome = null;
    target.imageMsg = null;
    target.imageMicro = null;
    target.tvBiteRate = null;

    // By this point the fields are null, so the saved array is the only way back to the views.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}

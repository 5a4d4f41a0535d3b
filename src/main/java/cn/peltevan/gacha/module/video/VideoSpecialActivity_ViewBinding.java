/*
 * Binds the specials screen's top bar, header and two recycler views onto the activity. Debounced
 * clicks on the back button and the "more" text both go to the activity's single onClick, which
 * receives the clicked view. Both clicked views are also kept here, because unbind nulls the
 * activity's fields first and still needs the views to detach their listeners. The one-argument
 * constructor searches the window's decor view, and unbind may run only once.
 */
package cn.peltevan.gacha.module.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class VideoSpecialActivity_ViewBinding implements Unbinder {
  private VideoSpecialActivity target;

  /**
   * Kept apart from target.btnBack so its listener can still be removed after that field is
   * nulled.
   */
  private View btnBackView;

  private View textMoreView;

  @UiThread
  public VideoSpecialActivity_ViewBinding(VideoSpecialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoSpecialActivity_ViewBinding(final VideoSpecialActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView split the lookup so the same view serves both the field and
    // the listener; castView throws if the view is not an ImageButton.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.textTopTitle, "field 'textTopTitle'", TextView.class);
    // The same onClick handles this view, and p0 lets it tell this view apart from the back
    // button.
    view = Utils.findRequiredView(source, R.id.textMore, "field 'textMore' and method 'onClick'");
    target.textMore = Utils.castView(view, R.id.textMore, "field 'textMore'", TextView.class);
    textMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relativeTopbar = Utils.findRequiredViewAsType(source, R.id.relative_topbar, "field 'relativeTopbar'", RelativeLayout.class);
    target.cHeaderLine = Utils.findRequiredViewAsType(source, R.id.c_header_line, "field 'cHeaderLine'", LinearLayout.class);
    target.widgetCHeader = Utils.findRequiredViewAsType(source, R.id.widget_c_header, "field 'widgetCHeader'", RelativeLayout.class);
    target.channelRecyclerView = Utils.findRequiredViewAsType(source, R.id.channelRecyclerView, "field 'channelRecyclerView'", RecyclerView.class);
    target.hotRecyclerView = Utils.findRequiredViewAsType(source, R.id.hotRecyclerView, "field 'hotRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoSpecialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.textTopTitle = null;
    target.textMore = null;
    target.relativeTopbar = null;
    target.cHeaderLine = null;
    target.widgetCHeader = null;
    target.channelRecyclerView = null;
    target.hotRecyclerView = null;

    // Listeners are removed through the kept views because the matching target fields were nulled
    // just above.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    textMoreView.setOnClickListener(null);
    textMoreView = null;
  }
}

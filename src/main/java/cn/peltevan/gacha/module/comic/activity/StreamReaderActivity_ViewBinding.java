/*
 * Puts the stream reader's root view, mark view and zoomable scroll list into the activity's
 * fields, searching the window or a given view, and clears them in unbind.
 */
package cn.peltevan.gacha.module.comic.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.comic.widget.ScrollZoomListView;

public class StreamReaderActivity_ViewBinding implements Unbinder {
  private StreamReaderActivity target;

  @UiThread
  public StreamReaderActivity_ViewBinding(StreamReaderActivity target) {
    // Searches from the decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StreamReaderActivity_ViewBinding(StreamReaderActivity target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ViewGroup.class);
    // findRequiredView returns a plain View with no type check, which is why markV is bound
    // without a cast.
    target.markV = Utils.findRequiredView(source, R.id.mark_v, "field 'markV'");
    target.scrollZoomListView = Utils.findRequiredViewAsType(source, R.id.scroll_zoom_list_view, "field 'scrollZoomListView'", ScrollZoomListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StreamReaderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Throws on a second unbind, since target has already been set to null.
    this.target = null;

    target.rootView = null;
    target.markV = null;
    target.scrollZoomListView = null;
  }
}

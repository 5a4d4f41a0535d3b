/*
 * Connects GameTimeLineActivity to its layout. It fills seven fields: empty-state image, back
 * icon, title, progress bar, refresh container, root frame and swipe-menu list. Debounced clicks
 * on the back icon go to onClick with the clicked view. The binding keeps its own reference to the
 * back icon so that unbind() can remove the listener after clearing the activity's fields.
 * unbind() throws if called twice.
 */
package cn.peltevan.gacha.module.game.gametimeline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class GameTimeLineActivity_ViewBinding implements Unbinder {
  private GameTimeLineActivity target;

  private View ivBackView;

  @UiThread
  public GameTimeLineActivity_ViewBinding(final GameTimeLineActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup in this constructor is required, so a layout missing any of these ids throws
    // IllegalStateException during binding.
    target.emptyIv = Utils.findRequiredViewAsType(source, R.id.empty_iv, "field 'emptyIv'", ImageView.class);
    // The back icon is found once as a View. It is stored in iv_back after castView checks that it
    // is an ImageView, and it is also kept in ivBackView for the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.loadProgress = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'loadProgress'", ProgressBar.class);
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SmartRefreshLayout.class);
    target.rootFl = Utils.findRequiredViewAsType(source, R.id.root_fl, "field 'rootFl'", FrameLayout.class);
    // recyclerView must be a SwipeMenuRecyclerView from the swipe-menu library, not a plain
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    // The listener is attached only after all fields are set, so a lookup failure above leaves no
    // listener registered.
    ivBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameTimeLineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the seven fields are cleared here; the back view's listener is handled separately
    // below.
    target.emptyIv = null;
    target.iv_back = null;
    target.tv_title = null;
    target.loadProgress = null;
    target.swipeRefreshWidget = null;
    target.rootFl = null;
    target.recyclerView = null;

    // Removing the listener releases the captured activity before the binding drops its view
    // reference.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}

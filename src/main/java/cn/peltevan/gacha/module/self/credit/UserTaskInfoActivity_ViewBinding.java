/*
 * Stores seven header and list views of a UserTaskInfoActivity by looking them up under a source
 * view; they include the back button, the title, a BGARefreshLayout and a RecyclerView. No
 * listeners are attached here. unbind nulls the seven fields and may be called only once.
 */
package cn.peltevan.gacha.module.self.credit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.peltevan.gacha.R;

public class UserTaskInfoActivity_ViewBinding implements Unbinder {
  private UserTaskInfoActivity target;

  @UiThread
  public UserTaskInfoActivity_ViewBinding(UserTaskInfoActivity target) {
    // The one-argument form searches the activity's window decor view, so the activity's content
    // must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserTaskInfoActivity_ViewBinding(UserTaskInfoActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes each lookup throw IllegalStateException naming
    // the field; btnBack, for example, must be an ImageButton.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.textTopTitle, "field 'textTopTitle'", TextView.class);
    target.textMore = Utils.findRequiredViewAsType(source, R.id.textMore, "field 'textMore'", TextView.class);
    target.cHeaderLine = Utils.findRequiredViewAsType(source, R.id.c_header_line, "field 'cHeaderLine'", LinearLayout.class);
    target.widgetCHeader = Utils.findRequiredViewAsType(source, R.id.widget_c_header, "field 'widgetCHeader'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserTaskInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind fail the check above.
    this.target = null;

    target.btnBack = null;
    target.textTopTitle = null;
    target.textMore = null;
    target.cHeaderLine = null;
    target.widgetCHeader = null;
    target.recyclerView = null;
    target.swipeRefreshWidget = null;
  }
}

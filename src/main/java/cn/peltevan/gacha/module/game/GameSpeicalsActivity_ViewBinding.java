/*
 * Fills the seven view fields of GameSpeicalsActivity from views found under a source view, and
 * clears them on unbind. The one-argument constructor uses the activity window's decor view as
 * that source. Every lookup is required and checked against the field's type, so a missing id or a
 * view of another class fails during construction, with the quoted field name in the message. No
 * click listeners are set here; the activity wires the back button itself.
 */
package cn.peltevan.gacha.module.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.gacha.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GameSpeicalsActivity_ViewBinding implements Unbinder {
  private GameSpeicalsActivity target;

  @UiThread
  public GameSpeicalsActivity_ViewBinding(GameSpeicalsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameSpeicalsActivity_ViewBinding(GameSpeicalsActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.textTopTitle, "field 'textTopTitle'", TextView.class);
    target.textMore = Utils.findRequiredViewAsType(source, R.id.textMore, "field 'textMore'", TextView.class);
    target.relativeTopbar = Utils.findRequiredViewAsType(source, R.id.relative_topbar, "field 'relativeTopbar'", RelativeLayout.class);
    target.widgetCHeader = Utils.findRequiredViewAsType(source, R.id.widget_c_header, "field 'widgetCHeader'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LoadMoreRecyclerView.class);
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameSpeicalsActivity target = this.target;
    // A second call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, every one of these fields reads null in the activity.
    target.btnBack = null;
    target.textTopTitle = null;
    target.textMore = null;
    target.relativeTopbar = null;
    target.widgetCHeader = null;
    target.recyclerView = null;
    target.swipeRefreshWidget = null;
  }
}

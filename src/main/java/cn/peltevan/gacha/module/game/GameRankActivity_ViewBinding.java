/*
 * Binds a GameRankActivity's header and content views, from its decor view or a given root, into
 * seven fields and sends back-button clicks to onclick(View). unbind() clears the fields and the
 * listener and can run once, and a repeat throws IllegalStateException.
 */
package cn.peltevan.gacha.module.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class GameRankActivity_ViewBinding implements Unbinder {
  private GameRankActivity target;

  private View btnBackView;

  @UiThread
  public GameRankActivity_ViewBinding(GameRankActivity target) {
    // Searching the decor view covers the whole window, so setContentView must have run before
    // this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameRankActivity_ViewBinding(final GameRankActivity target, View source) {
    this.target = target;

    View view;
    // Fetched first as a plain View so the same instance can be cast into btnBack and also receive
    // the listener.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onclick'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.textTopTitle, "field 'textTopTitle'", TextView.class);
    target.textMore = Utils.findRequiredViewAsType(source, R.id.textMore, "field 'textMore'", TextView.class);
    target.relativeTopbar = Utils.findRequiredViewAsType(source, R.id.relative_topbar, "field 'relativeTopbar'", RelativeLayout.class);
    target.cHeaderLine = Utils.findRequiredViewAsType(source, R.id.c_header_line, "field 'cHeaderLine'", LinearLayout.class);
    target.widgetCHeader = Utils.findRequiredViewAsType(source, R.id.widget_c_header, "field 'widgetCHeader'", RelativeLayout.class);
    // If a lookup fails here, the listener above stays attached to btnBack, since it is set before
    // these fields are bound.
    target.gameContent = Utils.findRequiredViewAsType(source, R.id.game_content, "field 'gameContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.textTopTitle = null;
    target.textMore = null;
    target.relativeTopbar = null;
    target.cHeaderLine = null;
    target.widgetCHeader = null;
    target.gameContent = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}

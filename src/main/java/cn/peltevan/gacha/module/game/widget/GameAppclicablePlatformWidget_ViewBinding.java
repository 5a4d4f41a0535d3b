/*
 * Binds the thirteen view fields of a GameAppclicablePlatformWidget: a title, a RecyclerView, five
 * text views for version, size, update, publisher and language, and six LinearLayouts found under
 * ll_publisher, ll_size, ll_update, ll_version, ll_language and ll_platform_info. No clicks are
 * wired, so unbind has only fields to clear. Each lookup is required, so the layout under source
 * must hold all thirteen ids with matching classes, or the constructor throws at the first one
 * that fails.
 */
package cn.peltevan.gacha.module.game.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class GameAppclicablePlatformWidget_ViewBinding implements Unbinder {
  /**
   * The only state this binding holds; unbind nulls it and relies on that null to refuse a second
   * call.
   */
  private GameAppclicablePlatformWidget target;

  @UiThread
  public GameAppclicablePlatformWidget_ViewBinding(GameAppclicablePlatformWidget target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    target.tvPublisher = Utils.findRequiredViewAsType(source, R.id.tv_publisher, "field 'tvPublisher'", TextView.class);
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'tvLanguage'", TextView.class);
    // These containers are cast to LinearLayout, so changing one in the layout to another
    // ViewGroup class makes the cast, and with it the whole bind, throw.
    target.llPublisher = Utils.findRequiredViewAsType(source, R.id.ll_publisher, "field 'llPublisher'", LinearLayout.class);
    target.llSize = Utils.findRequiredViewAsType(source, R.id.ll_size, "field 'llSize'", LinearLayout.class);
    target.llUpdate = Utils.findRequiredViewAsType(source, R.id.ll_update, "field 'llUpdate'", LinearLayout.class);
    target.llVersion = Utils.findRequiredViewAsType(source, R.id.ll_version, "field 'llVersion'", LinearLayout.class);
    target.llLanguage = Utils.findRequiredViewAsType(source, R.id.ll_language, "field 'llLanguage'", LinearLayout.class);
    target.llPlatformInfo = Utils.findRequiredViewAsType(source, R.id.ll_platform_info, "field 'llPlatformInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameAppclicablePlatformWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all thirteen fields in binding order, leaving the widget with no views after unbind;
    // a field added to the constructor needs a matching line here.
    target.tvTitle = null;
    target.recyclerView = null;
    target.tvVersion = null;
    target.tvSize = null;
    target.tvUpdate = null;
    target.tvPublisher = null;
    target.tvLanguage = null;
    target.llPublisher = null;
    target.llSize = null;
    target.llUpdate = null;
    target.llVersion = null;
    target.llLanguage = null;
    target.llPlatformInfo = null;
  }
}

/*
 * Binds a GameForumWidget. Its RecyclerView is stored, and the fl_look_all view is stored as
 * llLookAll and given a debounced listener that passes the clicked view to OnClick. unbind clears
 * both fields and removes the listener.
 */
package cn.peltevan.gacha.module.game.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class GameForumWidget_ViewBinding implements Unbinder {
  private GameForumWidget target;

  private View flLookAllView;

  @UiThread
  public GameForumWidget_ViewBinding(final GameForumWidget target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Found once as a plain View and reused for the cast and the listener, so the field and the
    // click source are the same object.
    view = Utils.findRequiredView(source, R.id.fl_look_all, "field 'llLookAll' and method 'OnClick'");
    // castView throws if the view under fl_look_all is not a LinearLayout.
    target.llLookAll = Utils.castView(view, R.id.fl_look_all, "field 'llLookAll'", LinearLayout.class);
    flLookAllView = view;
    flLookAllView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; it is always the fl_look_all view, since no other view gets this
        // listener.
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameForumWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llLookAll = null;

    flLookAllView.setOnClickListener(null);
    flLookAllView = null;
  }
}

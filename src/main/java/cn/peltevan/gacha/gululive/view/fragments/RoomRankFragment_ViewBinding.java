/*
 * Binds the rank page's empty-state text and its list from the root view into the fragment, and
 * unbind clears both again.
 */
package cn.peltevan.gacha.gululive.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

/**
 * Binds the empty text and the list of the room rank page.
 */
public class RoomRankFragment_ViewBinding implements Unbinder {
  private RoomRankFragment target;

  @UiThread
  public RoomRankFragment_ViewBinding(RoomRankFragment target, View source) {
    this.target = target;

    // A missing or wrongly typed view makes the constructor throw, with the field named in the
    // message.
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomRankFragment target = this.target;
    // A second unbind throws because the first one nulled target, and it does so before touching
    // the fields, so the object is marked cleared even if a later step fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmpty = null;
    target.recycleView = null;
  }
}

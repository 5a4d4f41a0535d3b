/*
 * Looks up the chat page's list, its two big-gift views and its empty-state picture in the given
 * root by id, and stores each one, typed, in the fragment; unbind later nulls them all. Binding
 * fails at once if any view is missing or of another type. unbind may run only once and throws on
 * a second call, because it clears target first.
 */
package cn.peltevan.gacha.gululive.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gululive.view.widgets.BigGiftView;

/**
 * Binds the chat list, the two big-gift views and the empty picture of the chat page.
 */
public class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment target;

  @UiThread
  public ChatFragment_ViewBinding(ChatFragment target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.bigGiftAbove = Utils.findRequiredViewAsType(source, R.id.bigGiftAbove, "field 'bigGiftAbove'", BigGiftView.class);
    target.bigGiftBelow = Utils.findRequiredViewAsType(source, R.id.bigGiftBelow, "field 'bigGiftBelow'", BigGiftView.class);
    // The field takes the view whose id is imageviewEmpty, a name that differs from the field's
    // own.
    target.imageEmpty = Utils.findRequiredViewAsType(source, R.id.imageviewEmpty, "field 'imageEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.bigGiftAbove = null;
    target.bigGiftBelow = null;
    target.imageEmpty = null;
  }
}

/*
 * ButterKnife.bind locates this class by the target's class name and calls the two-argument
 * constructor. That constructor finds five views by id, requires each to exist with the declared
 * type, and assigns them into the window's fields. The toggle button also gets a
 * DebouncingOnClickListener that forwards clicks to onClick and drops a repeated click arriving
 * before the previous one has been handled. unbind clears the fields and detaches that listener.
 * Because target is nulled first, a second unbind throws.
 */
package cn.peltevan.gacha.gululive.view.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class ChatFloatWindow_ViewBinding implements Unbinder {
  private ChatFloatWindow target;

  private View imbMsgToggleView;

  @UiThread
  public ChatFloatWindow_ViewBinding(ChatFloatWindow target) {
    this(target, target);
  }

  @UiThread
  public ChatFloatWindow_ViewBinding(final ChatFloatWindow target, View source) {
    this.target = target;

    View view;
    // The error text names both the field and the click method, because a missing button would
    // break both bindings.
    view = Utils.findRequiredView(source, R.id.imbMsgToggle, "field 'imbMsgToggle' and method 'onClick'");
    target.imbMsgToggle = Utils.castView(view, R.id.imbMsgToggle, "field 'imbMsgToggle'", ImageButton.class);
    // The button is kept here so unbind can remove its click listener after the target's field has
    // been cleared.
    imbMsgToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.chatRecycleView = Utils.findRequiredViewAsType(source, R.id.chatRecycleView, "field 'chatRecycleView'", RecyclerView.class);
    target.linearContainer = Utils.findRequiredViewAsType(source, R.id.linearContainer, "field 'linearContainer'", LinearLayout.class);
    target.tvChatTitle = Utils.findRequiredViewAsType(source, R.id.tvChatTitle, "field 'tvChatTitle'", TextView.class);
    target.linearOuter = Utils.findRequiredViewAsType(source, R.id.linearOuter, "field 'linearOuter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatFloatWindow target = this.target;
    // A second call finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imbMsgToggle = null;
    target.chatRecycleView = null;
    target.linearContainer = null;
    target.tvChatTitle = null;
    target.linearOuter = null;

    imbMsgToggleView.setOnClickListener(null);
    imbMsgToggleView = null;
  }
}

/*
 * Wires a UserConversationActivity to its layout. The parent ContentActivity binding runs first
 * with the same target and source. This class then fills six view fields and puts debounced click
 * listeners on the input box, the face button and the send button, all routed to the activity's
 * single onClick. unbind clears the fields and listeners before calling the parent's unbind, and
 * may run only once.
 */
package cn.peltevan.gacha.module.self.conversation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.ContentActivity_ViewBinding;

/**
 * Binds its views and clicks of UserConversationActivity under the given source view.
 */
public class UserConversationActivity_ViewBinding extends ContentActivity_ViewBinding {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings were already cleared.
   */
  private UserConversationActivity target;

  private View view2131298337;

  private View view2131298338;

  private View view2131298339;

  @UiThread
  public UserConversationActivity_ViewBinding(final UserConversationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.containerList = Utils.findRequiredViewAsType(source, R.id.containerList, "field 'containerList'", RecyclerView.class);
    target.srConversation = Utils.findRequiredViewAsType(source, R.id.srConversation, "field 'srConversation'", SwipeRefreshLayout.class);
    target.viewBottom = Utils.findRequiredViewAsType(source, R.id.viewBottom, "field 'viewBottom'", LinearLayout.class);
    target.inputContent = Utils.findRequiredViewAsType(source, R.id.inputContent, "field 'inputContent'", EditText.class);
    target.btnFace = Utils.findRequiredViewAsType(source, R.id.btnFace, "field 'btnFace'", ImageView.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btnSend, "field 'btnSend'", TextView.class);
    // R.id.inputContent is looked up a second time here and yields the view already stored in
    // target.inputContent, so the listener lands on that EditText.
    view = Utils.findRequiredView(source, R.id.inputContent, "method 'onClick'");
    view2131298337 = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread runs the
    // re-enable posted by the previous click, so a fast double tap calls onClick once; onClick
    // receives the tapped view to tell the three apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFace, "method 'onClick'");
    view2131298338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSend, "method 'onClick'");
    view2131298339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserConversationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerList = null;
    target.srConversation = null;
    target.viewBottom = null;
    target.inputContent = null;
    target.btnFace = null;
    target.btnSend = null;
    // Each anonymous listener captures target, so removing it stops the view from keeping the
    // activity reachable after unbind.
    view2131298337.setOnClickListener(null);
    view2131298337 = null;
    view2131298338.setOnClickListener(null);
    view2131298338 = null;
    view2131298339.setOnClickListener(null);
    view2131298339 = null;

    super.unbind();
  }
}

/*
 * Binds one conversation row's view holder to its layout. The constructor looks up each required
 * child in the source view, casts it to the field's declared type and stores it on the target.
 * Both avatar images get a debounced click listener that forwards to the holder's onClick. Those
 * two views are also kept in fields so that unbind can detach their listeners. unbind may run only
 * once, because it clears target first and throws when target is already null.
 */
package cn.peltevan.gacha.module.self.conversation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.util.CopyTextView;

public class UserConversationActivity$UserConversationAdaper$ViewHolder_ViewBinding implements Unbinder {
  private UserConversationActivity.UserConversationAdaper.ViewHolder target;

  /**
   * Raw avatar view for imgTaskHeader, kept only so unbind can remove its click listener.
   */
  private View view2131296842;

  private View view2131296843;

  @UiThread
  public UserConversationActivity$UserConversationAdaper$ViewHolder_ViewBinding(final UserConversationActivity.UserConversationAdaper.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.textLastTime = Utils.findRequiredViewAsType(source, R.id.textLastTime, "field 'textLastTime'", TextView.class);
    target.layoutTask = Utils.findRequiredViewAsType(source, R.id.layoutTask, "field 'layoutTask'", RelativeLayout.class);
    target.layoutTaskMe = Utils.findRequiredViewAsType(source, R.id.layoutTaskMe, "field 'layoutTaskMe'", RelativeLayout.class);
    // Lookup and cast are split here, unlike the plain fields, so the uncast view can be stored
    // for listener removal and wired to onClick.
    view = Utils.findRequiredView(source, R.id.imgTaskHeader, "field 'imgTaskHeader' and method 'onClick'");
    target.imgTaskHeader = Utils.castView(view, R.id.imgTaskHeader, "field 'imgTaskHeader'", ImageView.class);
    view2131296842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgTaskHeaderMe, "field 'imgTaskHeaderMe' and method 'onClick'");
    target.imgTaskHeaderMe = Utils.castView(view, R.id.imgTaskHeaderMe, "field 'imgTaskHeaderMe'", ImageView.class);
    view2131296843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textTaskContent = Utils.findRequiredViewAsType(source, R.id.textTaskContent, "field 'textTaskContent'", CopyTextView.class);
    target.textTaskContentMe = Utils.findRequiredViewAsType(source, R.id.textTaskContentMe, "field 'textTaskContentMe'", CopyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserConversationActivity.UserConversationAdaper.ViewHolder target = this.target;
    // A second unbind reaches this with target already null and fails rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textLastTime = null;
    target.layoutTask = null;
    target.layoutTaskMe = null;
    target.imgTaskHeader = null;
    target.imgTaskHeaderMe = null;
    target.textTaskContent = null;
    target.textTaskContentMe = null;

    // Listeners are removed through the stored views because the holder's own fields were nulled
    // just above.
    view2131296842.setOnClickListener(null);
    view2131296842 = null;
    view2131296843.setOnClickListener(null);
    view2131296843 = null;
  }
}

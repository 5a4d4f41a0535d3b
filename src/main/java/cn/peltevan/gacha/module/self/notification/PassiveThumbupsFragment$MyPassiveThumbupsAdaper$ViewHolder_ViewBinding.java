/*
 * Binds and releases the two text views of the likes-list row holder. The constructor looks up
 * each view by id in the row and stores it in the holder's field, and unbind sets both fields back
 * to null. Construction must come first, and unbind may run only once.
 */
package cn.peltevan.gacha.module.self.notification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class PassiveThumbupsFragment$MyPassiveThumbupsAdaper$ViewHolder_ViewBinding implements Unbinder {
  private PassiveThumbupsFragment.MyPassiveThumbupsAdaper.ViewHolder target;

  @UiThread
  public PassiveThumbupsFragment$MyPassiveThumbupsAdaper$ViewHolder_ViewBinding(PassiveThumbupsFragment.MyPassiveThumbupsAdaper.ViewHolder target,
      View source) {
    this.target = target;

    target.textTopicDesc = Utils.findRequiredViewAsType(source, R.id.textTopicDesc, "field 'textTopicDesc'", TextView.class);
    target.tvPassivecommentTag = Utils.findRequiredViewAsType(source, R.id.tv_passivecomment_tag, "field 'tvPassivecommentTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassiveThumbupsFragment.MyPassiveThumbupsAdaper.ViewHolder target = this.target;
    // A second unbind finds the target already cleared and fails here instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTopicDesc = null;
    target.tvPassivecommentTag = null;
  }
}

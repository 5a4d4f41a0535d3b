/*
 * Binds and releases the three TextViews of a mention row's ViewHolder: the constructor looks each
 * one up by id in the row view and assigns it to the holder's field, and unbind clears those
 * fields again. findRequiredViewAsType fails when an id is missing or the view is not a TextView,
 * naming the field in its message.
 */
package cn.peltevan.gacha.module.self.notification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class PassiveAtFragment$MyPassiveAtAdaper$ViewHolder_ViewBinding implements Unbinder {
  private PassiveAtFragment.MyPassiveAtAdaper.ViewHolder target;

  @UiThread
  public PassiveAtFragment$MyPassiveAtAdaper$ViewHolder_ViewBinding(
      PassiveAtFragment.MyPassiveAtAdaper.ViewHolder target, View source) {
    this.target = target;

    target.textCommentDesc = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'textCommentDesc'", TextView.class);
    target.textTopicDesc = Utils.findRequiredViewAsType(source, R.id.textTopicDesc, "field 'textTopicDesc'", TextView.class);
    target.textTopicForum = Utils.findRequiredViewAsType(source, R.id.tv_passivecomment_tag, "field 'textTopicForum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassiveAtFragment.MyPassiveAtAdaper.ViewHolder target = this.target;
    // A second unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textCommentDesc = null;
    target.textTopicDesc = null;
    target.textTopicForum = null;
  }
}

/*
 * Butter Knife binder for one system-notification row: the constructor finds the row's nine views
 * in the inflated item view and stores them in the holder's fields, and unbind() clears those
 * fields again. The two calls are meant to be paired, one per binder.
 */
package cn.peltevan.gacha.module.self.notification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class SysNotifyFragment$MySysNotifyAdaper$ViewHolder_ViewBinding implements Unbinder {
  private SysNotifyFragment.MySysNotifyAdaper.ViewHolder target;

  @UiThread
  public SysNotifyFragment$MySysNotifyAdaper$ViewHolder_ViewBinding(
      SysNotifyFragment.MySysNotifyAdaper.ViewHolder target, View source) {
    // Kept so unbind() can reach the same holder later; once it is set back to null, the bindings
    // count as released.
    this.target = target;

    // Each lookup needs the id to exist in source and to have the given class; the quoted field
    // name only labels the error raised when it doesn't.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.gameBa = Utils.findRequiredViewAsType(source, R.id.game_ba, "field 'gameBa'", TextView.class);
    target.tvBrowse = Utils.findRequiredViewAsType(source, R.id.tv_browse, "field 'tvBrowse'", TextView.class);
    target.tvTalk = Utils.findRequiredViewAsType(source, R.id.tv_talk, "field 'tvTalk'", TextView.class);
    target.zanImage = Utils.findRequiredViewAsType(source, R.id.zanImage, "field 'zanImage'", ImageView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
    target.relaBottom = Utils.findRequiredViewAsType(source, R.id.rela_bottom, "field 'relaBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SysNotifyFragment.MySysNotifyAdaper.ViewHolder target = this.target;
    // A second unbind() call fails fast here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binder stops referencing the holder even though the
    // holder keeps its own fields until the lines below.
    this.target = null;

    // Dropping each view reference lets the row's views go with their item layout.
    target.tvTime = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.gameBa = null;
    target.tvBrowse = null;
    target.tvTalk = null;
    target.zanImage = null;
    target.tvZan = null;
    target.relaBottom = null;
  }
}

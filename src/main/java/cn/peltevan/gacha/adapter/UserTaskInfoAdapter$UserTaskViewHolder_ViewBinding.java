/*
 * Connects the task row holder's four views (avatar, level badge, frame and nickname) to views
 * found by id in the inflated row, and nulls them again on unbind. Each lookup fails at once if an
 * id is missing or the view has the wrong type.
 */
package cn.peltevan.gacha.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.common.ui.widget.CircleImageView;
import cn.peltevan.gacha.R;

import net.soulwolf.widget.ratiolayout.widget.RatioFrameLayout;

public class UserTaskInfoAdapter$UserTaskViewHolder_ViewBinding implements Unbinder {
  private UserTaskInfoAdapter.UserTaskViewHolder target;

  @UiThread
  public UserTaskInfoAdapter$UserTaskViewHolder_ViewBinding(UserTaskInfoAdapter.UserTaskViewHolder target,
      View source) {
    this.target = target;

    target.ivItemUserTaskInfoAvatar = Utils.findRequiredViewAsType(source, R.id.iv_item_user_task_info_avatar, "field 'ivItemUserTaskInfoAvatar'", CircleImageView.class);
    target.ivItemUserTaskInfoLevel = Utils.findRequiredViewAsType(source, R.id.iv_item_user_task_info_level, "field 'ivItemUserTaskInfoLevel'", ImageView.class);
    target.flItemTaskInfo = Utils.findRequiredViewAsType(source, R.id.fl_item_task_info, "field 'flItemTaskInfo'", RatioFrameLayout.class);
    target.tvItemUserTaskInfoNickname = Utils.findRequiredViewAsType(source, R.id.tv_item_user_task_info_nickname, "field 'tvItemUserTaskInfoNickname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserTaskInfoAdapter.UserTaskViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call throw instead of nulling the fields
    // twice. After this returns, the holder's view fields are null and can no longer be used.
    this.target = null;

    target.ivItemUserTaskInfoAvatar = null;
    target.ivItemUserTaskInfoLevel = null;
    target.flItemTaskInfo = null;
    target.tvItemUserTaskInfoNickname = null;
  }
}

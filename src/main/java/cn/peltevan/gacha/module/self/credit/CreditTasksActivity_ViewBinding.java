/*
 * Binds a CreditTasksActivity's task screen after ContentActivity's binding has run. Fifteen views
 * are stored on the activity, and five views forward debounced clicks to target.onClick: four that
 * are also stored as fields, plus btnBack. The binding can be built from the activity alone, in
 * which case the window's decor view is the root that is searched. unbind nulls every field,
 * detaches the five listeners and then calls the parent's unbind; a second call throws.
 */
package cn.peltevan.gacha.module.self.credit;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.ContentActivity_ViewBinding;
import cn.peltevan.gacha.R;
import cn.peltevan.common.ui.widget.ListViewForScrollView;

public class CreditTasksActivity_ViewBinding extends ContentActivity_ViewBinding {
  private CreditTasksActivity target;

  /**
   * These fields keep the views that got listeners so unbind can remove them; four of them hold
   * the same views as the activity's fields.
   */
  private View tvTaskCheckInStatueView;

  private View tvCopyFriendView;

  private View tvShareGuluView;

  private View tvAnliTipView;

  private View btnBackView;

  @UiThread
  public CreditTasksActivity_ViewBinding(CreditTasksActivity target) {
    // With no source given, the whole window's decor view is searched, so this form must run after
    // the activity's content is in place or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditTasksActivity_ViewBinding(final CreditTasksActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The field onLineList takes the view whose id is R.id.list; a missing or non-ListView view
    // throws IllegalStateException naming field onLineList.
    target.onLineList = Utils.findRequiredViewAsType(source, R.id.list, "field 'onLineList'", ListView.class);
    target.tvTaskCheckInCredit = Utils.findRequiredViewAsType(source, R.id.tv_task_check_in_credit, "field 'tvTaskCheckInCredit'", TextView.class);
    // For views that are both fields and click sources, the view is found once and castView checks
    // that it is a TextView, throwing otherwise; the uncast view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_task_check_in_statue, "field 'tvTaskCheckInStatue' and method 'onClick'");
    target.tvTaskCheckInStatue = Utils.castView(view, R.id.tv_task_check_in_statue, "field 'tvTaskCheckInStatue'", TextView.class);
    tvTaskCheckInStatueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // generalList must be a ListViewForScrollView, not just any ListView, or the type check
    // throws.
    target.generalList = Utils.findRequiredViewAsType(source, R.id.general_list, "field 'generalList'", ListViewForScrollView.class);
    target.tvGetFriendCode = Utils.findRequiredViewAsType(source, R.id.tv_get_friend_code, "field 'tvGetFriendCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_friend, "field 'tvCopyFriend' and method 'onClick'");
    target.tvCopyFriend = Utils.castView(view, R.id.tv_copy_friend, "field 'tvCopyFriend'", TextView.class);
    tvCopyFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_gulu, "field 'tvShareGulu' and method 'onClick'");
    target.tvShareGulu = Utils.castView(view, R.id.tv_share_gulu, "field 'tvShareGulu'", TextView.class);
    tvShareGuluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivTaskComplete = Utils.findRequiredViewAsType(source, R.id.iv_task_complete, "field 'ivTaskComplete'", ImageView.class);
    target.tvUserTaskCompleted = Utils.findRequiredViewAsType(source, R.id.tv_user_task_completed, "field 'tvUserTaskCompleted'", TextView.class);
    target.rvUserTaskCompleted = Utils.findRequiredViewAsType(source, R.id.rv_user_task_completed, "field 'rvUserTaskCompleted'", RecyclerView.class);
    target.llUserTaskCompleted = Utils.findRequiredViewAsType(source, R.id.ll_user_task_completed, "field 'llUserTaskCompleted'", LinearLayout.class);
    target.tvUserTaskUncompleted = Utils.findRequiredViewAsType(source, R.id.tv_user_task_uncompleted, "field 'tvUserTaskUncompleted'", TextView.class);
    target.rvUserTaskUncompleted = Utils.findRequiredViewAsType(source, R.id.rv_user_task_uncompleted, "field 'rvUserTaskUncompleted'", RecyclerView.class);
    target.llUserTaskUncompleted = Utils.findRequiredViewAsType(source, R.id.ll_user_task_uncompleted, "field 'llUserTaskUncompleted'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_anli_tip, "field 'tvAnliTip' and method 'onClick'");
    target.tvAnliTip = Utils.castView(view, R.id.tv_anli_tip, "field 'tvAnliTip'", TextView.class);
    tvAnliTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btnBack only gets a listener; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreditTasksActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before anything else makes the check above throw on a repeated call.
    this.target = null;

    target.onLineList = null;
    target.tvTaskCheckInCredit = null;
    target.tvTaskCheckInStatue = null;
    target.generalList = null;
    target.tvGetFriendCode = null;
    target.tvCopyFriend = null;
    target.tvShareGulu = null;
    target.ivTaskComplete = null;
    target.tvUserTaskCompleted = null;
    target.rvUserTaskCompleted = null;
    target.llUserTaskCompleted = null;
    target.tvUserTaskUncompleted = null;
    target.rvUserTaskUncompleted = null;
    target.llUserTaskUncompleted = null;
    target.tvAnliTip = null;

    // Each anonymous listener holds target, so removing it keeps these views from reaching the
    // activity after unbind.
    tvTaskCheckInStatueView.setOnClickListener(null);
    tvTaskCheckInStatueView = null;
    tvCopyFriendView.setOnClickListener(null);
    tvCopyFriendView = null;
    tvShareGuluView.setOnClickListener(null);
    tvShareGuluView = null;
    tvAnliTipView.setOnClickListener(null);
    tvAnliTipView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;

    // Runs last, after all of this class's own references are gone.
    super.unbind();
  }
}

package cn.peltevan.gacha.module.self.credit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.peltevan.gacha.ContentActivity$$ViewBinder;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.widget.ListViewForScrollView;

public class CreditTasksActivity$$ViewBinder<T extends CreditTasksActivity>
  extends ContentActivity$$ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder paramFinder, T paramT, Object paramObject)
  {
    TaskViewUnbinder localTaskViewUnbinder = (TaskViewUnbinder)super.bind(paramFinder, paramT, paramObject);
    paramT.onLineList = ((ListView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.list, "field 'onLineList'"), R.id.list, "field 'onLineList'"));
    paramT.tvTaskCheckInCredit = ((TextView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.tv_task_check_in_credit, "field 'tvTaskCheckInCredit'"), R.id.tv_task_check_in_credit, "field 'tvTaskCheckInCredit'"));
    View localView = (View)paramFinder.findRequiredView(paramObject, R.id.tv_task_check_in_statue, "field 'tvTaskCheckInStatue' and method 'onClick'");
    paramT.tvTaskCheckInStatue = ((TextView)paramFinder.castView(localView, R.id.tv_task_check_in_statue, "field 'tvTaskCheckInStatue'"));
    localTaskViewUnbinder.checkInStatueView = localView;
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        paramT.onClick(paramAnonymousView);
      }
    });
    paramT.generalList = ((ListViewForScrollView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.general_list, "field 'generalList'"), R.id.general_list, "field 'generalList'"));
    paramT.tvGetFriendCode = ((TextView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.tv_get_friend_code, "field 'tvGetFriendCode'"), R.id.tv_get_friend_code, "field 'tvGetFriendCode'"));
    localView = (View)paramFinder.findRequiredView(paramObject, R.id.tv_copy_friend, "field 'tvCopyFriend' and method 'onClick'");
    paramT.tvCopyFriend = ((TextView)paramFinder.castView(localView, R.id.tv_copy_friend, "field 'tvCopyFriend'"));
    localTaskViewUnbinder.copyFriendView = localView;
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        paramT.onClick(paramAnonymousView);
      }
    });
    localView = (View)paramFinder.findRequiredView(paramObject, R.id.tv_share_gulu, "field 'tvShareGulu' and method 'onClick'");
    paramT.tvShareGulu = ((TextView)paramFinder.castView(localView, R.id.tv_share_gulu, "field 'tvShareGulu'"));
    localTaskViewUnbinder.shareGuluView = localView;
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        paramT.onClick(paramAnonymousView);
      }
    });
    paramT.ivTaskComplete = ((ImageView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.iv_task_complete, "field 'ivTaskComplete'"), R.id.iv_task_complete, "field 'ivTaskComplete'"));
    paramT.tvUserTaskCompleted = ((TextView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.tv_user_task_completed, "field 'tvUserTaskCompleted'"), R.id.tv_user_task_completed, "field 'tvUserTaskCompleted'"));
    paramT.rvUserTaskCompleted = ((RecyclerView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.rv_user_task_completed, "field 'rvUserTaskCompleted'"), R.id.rv_user_task_completed, "field 'rvUserTaskCompleted'"));
    paramT.llUserTaskCompleted = ((LinearLayout)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.ll_user_task_completed, "field 'llUserTaskCompleted'"), R.id.ll_user_task_completed, "field 'llUserTaskCompleted'"));
    paramT.tvUserTaskUncompleted = ((TextView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.tv_user_task_uncompleted, "field 'tvUserTaskUncompleted'"), R.id.tv_user_task_uncompleted, "field 'tvUserTaskUncompleted'"));
    paramT.rvUserTaskUncompleted = ((RecyclerView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.rv_user_task_uncompleted, "field 'rvUserTaskUncompleted'"), R.id.rv_user_task_uncompleted, "field 'rvUserTaskUncompleted'"));
    paramT.llUserTaskUncompleted = ((LinearLayout)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.ll_user_task_uncompleted, "field 'llUserTaskUncompleted'"), R.id.ll_user_task_uncompleted, "field 'llUserTaskUncompleted'"));
    localView = (View)paramFinder.findRequiredView(paramObject, R.id.tv_anli_tip, "field 'tvAnliTip' and method 'onClick'");
    paramT.tvAnliTip = ((TextView)paramFinder.castView(localView, R.id.tv_anli_tip, "field 'tvAnliTip'"));
    localTaskViewUnbinder.anliTipView = localView;
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        paramT.onClick(paramAnonymousView);
      }
    });
    localTaskViewUnbinder.backButtonView = (View)paramFinder.findRequiredView(paramObject, R.id.btnBack, "method 'onClick'");
    localTaskViewUnbinder.backButtonView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        paramT.onClick(paramAnonymousView);
      }
    });
    return localTaskViewUnbinder;
  }
  
  @Override
  protected TaskViewUnbinder<T> createUnbinder(T paramT)
  {
    return new TaskViewUnbinder<>(paramT);
  }
  
  protected static class TaskViewUnbinder<T extends CreditTasksActivity>
    extends ContentActivity$$ViewBinder.ContentActivityUnbinder<T>
  {
    View anliTipView;
    View backButtonView;
    View checkInStatueView;
    View copyFriendView;
    View shareGuluView;
    
    protected TaskViewUnbinder(T paramT)
    {
      super(paramT);
    }
    
    @Override
    protected void unbind(T paramT)
    {
      super.unbind(paramT);
      paramT.onLineList = null;
      paramT.tvTaskCheckInCredit = null;
      this.checkInStatueView.setOnClickListener(null);
      paramT.tvTaskCheckInStatue = null;
      paramT.generalList = null;
      paramT.tvGetFriendCode = null;
      this.copyFriendView.setOnClickListener(null);
      paramT.tvCopyFriend = null;
      this.shareGuluView.setOnClickListener(null);
      paramT.tvShareGulu = null;
      paramT.ivTaskComplete = null;
      paramT.tvUserTaskCompleted = null;
      paramT.rvUserTaskCompleted = null;
      paramT.llUserTaskCompleted = null;
      paramT.tvUserTaskUncompleted = null;
      paramT.rvUserTaskUncompleted = null;
      paramT.llUserTaskUncompleted = null;
      this.anliTipView.setOnClickListener(null);
      paramT.tvAnliTip = null;
      this.backButtonView.setOnClickListener(null);
    }
  }
}

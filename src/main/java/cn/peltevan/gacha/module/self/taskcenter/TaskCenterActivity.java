/*
 * Shows the task center screen: a sign-in card, online-time tasks, newer (general) and daily
 * (period) task lists, and two invitee lists split into completed and uncompleted. onCreate binds
 * the views and builds the helper holders, then creates a presenter and asks it to load. The
 * presenter answers through the TaskCenterView callbacks, each of which fills one section. Tapping
 * a row in the daily or newer list reads the task from the adapter last set for that list and, if
 * the task has a URL, hands it to TaskTurnManager to navigate.
 */
package cn.peltevan.gacha.module.self.taskcenter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.model.Checkin;
import cn.peltevan.common.model.Invitee;
import cn.peltevan.common.model.OnLineTime;
import cn.peltevan.common.model.TaskItem;
import cn.peltevan.common.model.User;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.ui.widget.ListViewForScrollView;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.adapter.UserTaskInfoAdapter;
import cn.peltevan.gacha.network.ErrorHandler;

import com.peltevan.gulutool.statistics.Statistics;

import java.util.ArrayList;
import java.util.List;

public class TaskCenterActivity extends BaseActivity implements TaskCenterView, AdapterView.OnItemClickListener {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.lv_task_daily)
    ListViewForScrollView mLvDaily;
    @BindView(R.id.lv_task_newer)
    ListViewForScrollView mLvNewer;

    @BindView(R.id.tv_anli_completed)
    TextView mTvAnliCompleted;
    @BindView(R.id.rv_anli_complete)
    RecyclerView mRvAnliComplete;

    @BindView(R.id.tv_anli_uncompleted)
    TextView mTvAnliUncompleted;
    @BindView(R.id.rv_anli_uncompleted)
    RecyclerView mRvAnliUncompleted;
    @BindView(R.id.lv_task_online)
    ListViewForScrollView mLvOnline;
    @BindView(R.id.tv_task_daily)
    TextView mTvDaily;
    @BindView(R.id.tv_task_newer)
    TextView mTvNewer;
    @BindView(R.id.scroll)
    ScrollView mScroll;
    /**
     * Kept as fields because onItemClick reads items back from them; each is replaced whenever its
     * list is delivered again with data.
     */
    private DailyNewerAdapter mDailyAdapter, mNewerAdapter;

    private TaskCenterPresenter mPresenter;
    private SignInViewHolder mSignHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_center);
        // Binding must happen after setContentView and before initView, which touches the bound
        // views.
        ButterKnife.bind(this);
        initView();
        // The presenter is created only after the views exist, since its callbacks write straight
        // into them.
        mPresenter = new TaskCenterPresenter(this);
        mPresenter.loadData();
    }

    private void initView() {
        mTvTitle.setText(R.string.text_task_center);
        // The holder is built for this activity, but no reference to it is stored.
        new AnliViewHolder(this);
        mSignHolder = new SignInViewHolder(this);
        mLvNewer.setOnItemClickListener(this);
        mLvDaily.setOnItemClickListener(this);
    }

    @OnClick(R.id.iv_back)
    public void onBackClicked() {
        finish();
    }

    @Override
    public void onDataSign(Checkin checkin) {
        mSignHolder.onSignInResult(checkin);
    }

    @Override
    public void onDataOnLine(OnLineTime onlineTime) {
        mLvOnline.setAdapter(new OnLineAdapter(onlineTime));
    }

    /**
     * Newer tasks: when ListUtils reports the list empty, both the header and the list are hidden;
     * otherwise both are shown with a fresh adapter.
     */
    @Override
    public void onDataGeneral(List<TaskItem> list) {
        if (ListUtils.isEmpty(list)) {
            mTvNewer.setVisibility(View.GONE);
            mLvNewer.setVisibility(View.GONE);
        } else {
            mLvNewer.setVisibility(View.VISIBLE);
            mTvNewer.setVisibility(View.VISIBLE);
            mNewerAdapter = new DailyNewerAdapter(list);
            mLvNewer.setAdapter(mNewerAdapter);
        }

    }

    /**
     * Same handling as onDataGeneral, applied to the daily (period) tasks with their own header
     * and list.
     */
    @Override
    public void onDataPeriod(List<TaskItem> list) {
        if (ListUtils.isEmpty(list)) {
            mTvDaily.setVisibility(View.GONE);
            mLvDaily.setVisibility(View.GONE);
        } else {
            mTvDaily.setVisibility(View.VISIBLE);
            mLvDaily.setVisibility(View.VISIBLE);
            mDailyAdapter = new DailyNewerAdapter(list);
            mLvDaily.setAdapter(mDailyAdapter);
        }

    }

    /**
     * A null holder, a null user list or an empty one gives the title "(0)" and hides the grid.
     * Otherwise the title shows the full count while at most 11 users are passed on: for example,
     * 15 users show "(15)" and the adapter gets the first 11.
     */
    @Override
    public void onDataInviteeCompleted(Invitee.UserTaskInfo completed) {
        if (completed == null || completed.getUsers() == null||completed.getUsers().size() == 0) {
            mTvAnliCompleted.setText(getResources().getString(R.string.text_user_task_completed)+"(0)");
            mRvAnliComplete.setVisibility(View.GONE);
        }else
        {
            List<User> completedUsers = completed.getUsers();
            List<User> users = new ArrayList<>();
            // Only lists longer than 11 are copied; shorter ones are passed through as the same
            // list object.
            if(completedUsers.size() > 11)
            {
                for(int i=0;i<11;i++)
                {
                    users.add(completedUsers.get(i));
                }
            }
            else
            {
                users = completedUsers;
            }
            mTvAnliCompleted.setText(getResources().getString(R.string.text_user_task_completed) + "(" + completedUsers.size() + ")");
            UserTaskInfoAdapter completeAdapter = new UserTaskInfoAdapter(users, 1);
            mRvAnliComplete.setAdapter(completeAdapter);
            // isLast is true only when fewer than 11 users are shown: 5 users give true, while
            // exactly 11, or a list of 15 trimmed to 11, give false.
            completeAdapter.setIsLast(users.size()>=11?false:true);
        }

    }

    /**
     * Mirrors onDataInviteeCompleted for uncompleted invitees, with adapter type 2 instead of 1
     * and the same 11-user cap.
     */
    @Override
    public void onDataInviteeUnCompleted(Invitee.UserTaskInfo uncompleted) {
        if (uncompleted == null || uncompleted.getUsers() == null || uncompleted.getUsers().size() == 0) {
            mTvAnliUncompleted.setText(getString(R.string.text_user_task_uncompleted)+"(0)");
            mRvAnliUncompleted.setVisibility(View.GONE);
        }
        else {
            List<User> uncompUsers = uncompleted.getUsers();
            List<User> un_users = new ArrayList<>();
            if(uncompUsers.size() > 11)
            {
                for(int i=0;i<11;i++)
                {
                    un_users.add(uncompUsers.get(i));
                }
            }else
            {
                un_users = uncompUsers;
            }
            mTvAnliUncompleted.setText(getResources().getString(R.string.text_user_task_uncompleted) + "(" + uncompUsers.size() + ")");
            UserTaskInfoAdapter uncompAdapter = new UserTaskInfoAdapter(un_users, 2);
            mRvAnliUncompleted.setAdapter(uncompAdapter);
            uncompAdapter.setIsLast(un_users.size()>=11?false:true);
        }
    }



    /**
     * A page-enter event is sent on every resume and paired with a leave event in onStop.
     */
    @Override
    public void onResume() {
        super.onResume();
        Statistics.enterPage(PageType.creditsTask, "任务中心", null);
    }

    @Override
    public void onStop() {
        super.onStop();
        Statistics.leavePage(PageType.creditsTask, "任务中心", null);
    }

    /**
     * Nothing is left to do at completion, because each section was already filled in its own
     * callback.
     */
    @Override
    public void onCompleted() {
    }

    /**
     * A load failure only shows a toast with the message from ErrorHandler; sections already shown
     * stay as they are.
     */
    @Override
    public void onError(Throwable e) {
        NewToast.show(ErrorHandler.getErrorMessage(e), false);
    }

    /**
     * The clicked list decides which adapter supplies the item, so position indexes into the
     * adapter set by the latest onDataPeriod or onDataGeneral call.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        TaskItem taskItem = null;
        if (adapterView == mLvDaily) {
            taskItem = mDailyAdapter.getItem(position);
        } else if (adapterView == mLvNewer) {
            taskItem = mNewerAdapter.getItem(position);
        }
        assert taskItem != null;
        // Tasks without a URL do nothing when tapped.
        if (!TextUtils.isEmpty(taskItem.getUrl()))
            TaskTurnManager.launchUrl(this, taskItem.getUrl());
    }
}

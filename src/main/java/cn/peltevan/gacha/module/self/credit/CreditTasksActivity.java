/*
 * Shows the credit task center: on create it binds the views, fills in the user's friend code and
 * starts one load of the task list, whose result fills the online-time list, the general task
 * list, the check-in label and two invitee grids. Taps then open the check-in dialog (which leads
 * to checkIn), copy or share the friend code, or open a local help page. ButterKnife.bind must run
 * before any view field is touched, and onlineTimeAdapter must exist before the task list arrives
 * because the result handler only configures it and never creates it.
 */
package cn.peltevan.gacha.module.self.credit;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.com.umeng.UmengAnalytics;
import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.ToastUtils;
import cn.peltevan.common.Utils;
import cn.peltevan.gacha.ContentActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.common.activity.WebViewActivity;
import cn.peltevan.gacha.adapter.GeneralTaskAdapter;
import cn.peltevan.gacha.adapter.OnlineTimeAdapter;
import cn.peltevan.gacha.adapter.UserTaskInfoAdapter;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.model.Checkin;
import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.ShareModel;
import cn.peltevan.common.model.TaskList;
import cn.peltevan.gacha.module.self.signin.CheckInDialog;
import cn.peltevan.common.ui.widget.ListViewForScrollView;
import cn.peltevan.gacha.module.widget.SharePopupWindow;
import cn.peltevan.gacha.network.ApiClient;
import cn.peltevan.gacha.network.ApiErrorHelper;
import cn.peltevan.gacha.network.checkin.CheckInService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.d_2;
import rx.functions.Func1;

public class CreditTasksActivity extends ContentActivity {
    @BindView(R.id.list)
    ListView onLineList;

    /**
     * Created once in onCreate and reused: each successful load only resets its rule and seconds
     * and reattaches it to onLineList.
     */
    private OnlineTimeAdapter onlineTimeAdapter;

    @BindView(R.id.tv_task_check_in_credit)
    TextView tvTaskCheckInCredit;
    @BindView(R.id.tv_task_check_in_statue)
    TextView tvTaskCheckInStatue;
    @BindView(R.id.general_list)
    ListViewForScrollView generalList;

    /**
     * Replaced by a new GeneralTaskAdapter on every successful load rather than updated in place.
     */
    private BaseAdapter generalAdapter;

    @BindView(R.id.tv_get_friend_code)
    TextView tvGetFriendCode;
    @BindView(R.id.tv_copy_friend)
    TextView tvCopyFriend;
    @BindView(R.id.tv_share_gulu)
    TextView tvShareGulu;
    /**
     * Obtained in onCreate and used only by the copy action; clipData holds the last clip built
     * there.
     */
    private ClipboardManager clipboardManager;
    private ClipData clipData;

    @BindView(R.id.iv_task_complete)
    ImageView ivTaskComplete;
    @BindView(R.id.tv_user_task_completed)
    TextView tvUserTaskCompleted;
    @BindView(R.id.rv_user_task_completed)
    RecyclerView rvUserTaskCompleted;
    @BindView(R.id.ll_user_task_completed)
    LinearLayout llUserTaskCompleted;
    @BindView(R.id.tv_user_task_uncompleted)
    TextView tvUserTaskUncompleted;
    @BindView(R.id.rv_user_task_uncompleted)
    RecyclerView rvUserTaskUncompleted;
    @BindView(R.id.ll_user_task_uncompleted)
    LinearLayout llUserTaskUncompleted;

    @BindView(R.id.tv_anli_tip)
    TextView tvAnliTip;

    /**
     * Kept so a tap on the check-in label while this dialog is still showing does not open a
     * second one.
     */
    CheckInDialog checkInDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_task);
        ButterKnife.bind(this);
        setHeaderTitle(R.string.text_task_center);
        setHeaderActionVisible(false);
        // The friend code is read from the stored user once here; the copy and share actions later
        // read it back from this TextView, not from the user object.
        tvGetFriendCode.setText(Utils.getUserFull(this).getUser().getFriendCode());
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        // Must come before loadTasks, since onTasksLoaded dereferences this field without a null
        // check.
        onlineTimeAdapter = new OnlineTimeAdapter(this);

        loadTasks();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same PageType, so each visible period is
        // reported as one page view.
        UmengAnalytics.onPageStart(PageType.creditsTask, "", null);
    }

    @Override
    public void onPause() {
        super.onPause();
        UmengAnalytics.onPageEnd(PageType.creditsTask, "", null);
    }

    @OnClick({R.id.tv_task_check_in_statue, R.id.tv_copy_friend, R.id.tv_share_gulu, R.id.btnBack, R.id.tv_anli_tip})
    @Override
    public void onClick(View v) {
        // btnBack is bound below but has no case in the switch, so anything done for it happens in
        // the inherited onClick.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.tv_task_check_in_statue:
                // The dialog opens only when no dialog is showing and the stored check-in exists
                // and is not completed; a null stored check-in or one already completed makes the
                // tap do nothing.
                if ((checkInDialog == null || !checkInDialog.isShowing()) && Utils.getmCheckin() != null && Utils.getmCheckin().getCompleted() == Checkin.CompletedEnum.no) {
                    // Defaults to 0 so the dialog still gets a streak length if the stored
                    // check-in has no days.
                    long days = 0;
                    if (Utils.getmCheckin() != null) {
                        days = Utils.getmCheckin().getDays();
                    }
                    checkInDialog = new CheckInDialog(this, days, Calendar.getInstance());
                    // The dialog itself does not check in; its button calls checkIn, which updates
                    // the label from the service result.
                    checkInDialog.setOnCheckInListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            checkIn();
                        }
                    });
                    checkInDialog.showDialog();
                }
                break;
            case R.id.tv_copy_friend:
                // Copies whatever the friend-code label currently shows, under the clip label
                // "text".
                clipData = ClipData.newPlainText("text", tvGetFriendCode.getText().toString());
                clipboardManager.setPrimaryClip(clipData);
                ToastUtils.show(this, R.string.text_topic_copied);
                break;
            case R.id.tv_share_gulu:
                ShareModel shareModel = new ShareModel();
                // The title is built by concatenation: the text_friend_code_eat string, the
                // friend-code label, a colon, the code, then the title suffix; the content uses
                // the same label-colon-code core with a different suffix.
                shareModel.setTitle(getString(R.string.text_friend_code_eat) + getString(R.string.text_friend_code) + ":" + tvGetFriendCode.getText().toString() + getString(R.string.text_friend_code_title));
                shareModel.setContent(getResources().getString(R.string.text_friend_code) + ":" + tvGetFriendCode.getText().toString() + getResources().getString(R.string.text_friend_code_procuce));
                shareModel.setUrl("http://app.example");
                new SharePopupWindow(this, shareModel).showPopup(this);
                break;
            case R.id.tv_anli_tip:
                // Opens a bundled asset page; authRequired is passed as YesNo.no so the web view
                // is told no login is needed for it.
                Intent intent1 = new Intent(this, WebViewActivity.class);
                intent1.putExtra("title", getResources().getString(R.string.text_anli_tip));
                intent1.putExtra("stringUrl", "file:///android_asset/anli.html");
                intent1.putExtra("authRequired", YesNo.no);
                startActivity(intent1);
                break;
        }
    }

    private void loadTasks() {
        // Called before the subscription field is overwritten, so an earlier request still held in
        // it is handed to the inherited cancellation first instead of being left running
        // untracked.
        cancelSubscription();

        // A dialog shown for a destroyed or finishing activity cannot attach to its window, so the
        // spinner is skipped then while the request still goes out.
        if (!isActivityDestroyed() && !isFinishing()) {
            loadingDialog.show();
        }

        subscription = ApiClient.getInstance().getUserService().getCreditService().getTaskList()
                .d(rx.d.c.e()).a(AndroidSchedulers.mainThread())
                .b(new d_2() {
                    @Override
                    public void onCompleted() {
                        // The spinner is hidden on both completion and error, so every path that
                        // ends the request removes it.
                        loadingDialog.hide();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.hide();
                        // The application context is used for the toast, and the message text
                        // comes from ApiErrorHelper rather than the raw exception.
                        ToastUtils.show(getApplicationContext(), ApiErrorHelper.getErrorMessage(e));
                    }

                    @Override
                    public void onNext(Object o) {
                        // The item arrives untyped and is cast unchecked to
                        // ApiResultModel<TaskList>; a different payload type would fail here with
                        // a ClassCastException.
                        onTasksLoaded((ApiResultModel<TaskList>) o);
                    }

                    private void onTasksLoaded(ApiResultModel<TaskList> taskListApiResultModel) {
                        // Rule and online seconds are set before the adapter is attached, so the
                        // list first renders with this load's values.
                        onlineTimeAdapter.setRule(taskListApiResultModel.getData().getOnlineTime().getRule());
                        onlineTimeAdapter.setOnlineSeconds(taskListApiResultModel.getData().getOnlineTime().getSecond().longValue());
                        onLineList.setAdapter(onlineTimeAdapter);

                        generalAdapter = new GeneralTaskAdapter(CreditTasksActivity.this, taskListApiResultModel.getData().getGeneral());
                        generalList.setAdapter(generalAdapter);

                        // Prefixes the credit amount with a plus sign, for example 5 credits shows
                        // as "+5".
                        tvTaskCheckInCredit.setText("+" + taskListApiResultModel.getData().getCheckin().getCredits() + "");

                        // Completed: the continuous-streak text has its {0} placeholder replaced
                        // with the day count (7 days gives the text with "7" in place of {0}), the
                        // drawables are cleared, the done icon shows and the label stops taking
                        // clicks, so the check-in dialog can no longer be opened from it.
                        if (taskListApiResultModel.getData().getCheckin().getCompleted() == Checkin.CompletedEnum.yes) {
                            tvTaskCheckInStatue.setText(getString(R.string.text_check_in_continuous)
                                    .replace("{0}", taskListApiResultModel.getData().getCheckin().getDays().toString()));
                            tvTaskCheckInStatue.setCompoundDrawables(null, null, null, null);
                            ivTaskComplete.setVisibility(View.VISIBLE);
                            tvTaskCheckInStatue.setClickable(false);
                        } else {
                            // Not completed: only the text and icon change; clickability is left
                            // as it was, so the label keeps opening the dialog.
                            tvTaskCheckInStatue.setText(R.string.text_check_in_no_today);
                            ivTaskComplete.setVisibility(View.GONE);
                        }

                        // Any missing level in the invitee chain, or an empty list, counts as zero
                        // completed invitees and hides the grid.
                        if (taskListApiResultModel.getData().getInvitation().getInvitee() == null
                                || taskListApiResultModel.getData().getInvitation().getInvitee().getCompleted() == null
                                || taskListApiResultModel.getData().getInvitation().getInvitee().getCompleted().getUsers() == null
                                || taskListApiResultModel.getData().getInvitation().getInvitee().getCompleted().getUsers().size() == 0) {
                            tvUserTaskCompleted.setText(getResources().getString(R.string.text_user_task_completed) + "(0)");
                            rvUserTaskCompleted.setVisibility(View.GONE);
                        } else {
                            // Worked case: with 14 users, users2 gets the first 11, the header
                            // reads "(14)" and the extra item is turned off because 11 >= 11; with
                            // 5 users, users2 is the same list object, the header reads "(5)" and
                            // the extra item is on.
                            List users1 = taskListApiResultModel.getData().getInvitation().getInvitee().getCompleted().getUsers();
                            List users2 = new ArrayList<>();
                            // show at most 11 invitees, the count still covers all of them
                            if (users1.size() > 11) {
                                for (int i = 0; i < 11; i++) {
                                    users2.add(users1.get(i));
                                }
                            } else users2 = users1;
                            tvUserTaskCompleted.setText(getResources().getString(R.string.text_user_task_completed) + "(" + users1.size() + ")");
                            // The second argument 1 tells this adapter it shows completed
                            // invitees; the uncompleted grid below passes 2.
                            UserTaskInfoAdapter userTaskInfoCompletedAdapter = new UserTaskInfoAdapter(CreditTasksActivity.this, 1);
                            userTaskInfoCompletedAdapter.setUsers(users2);
                            // Both invitee grids use four columns.
                            GridLayoutManager gridLayoutManagerCompleted = new GridLayoutManager(CreditTasksActivity.this, 4);
                            rvUserTaskCompleted.setLayoutManager(gridLayoutManagerCompleted);
                            rvUserTaskCompleted.setAdapter(userTaskInfoCompletedAdapter);
                            // The extra item is shown only while fewer than 11 users are listed,
                            // so it appears only when the list was not truncated.
                            userTaskInfoCompletedAdapter.setShowExtraItem(!(users2.size() >= 11));
                        }

                        // Same rules as the completed grid: any missing level or an empty list
                        // shows "(0)" and hides the grid.
                        if (taskListApiResultModel.getData().getInvitation().getInvitee() == null
                                || taskListApiResultModel.getData().getInvitation().getInvitee().getUncompleted() == null
                                || taskListApiResultModel.getData().getInvitation().getInvitee().getUncompleted().getUsers() == null
                                || taskListApiResultModel.getData().getInvitation().getInvitee().getUncompleted().getUsers().size() == 0) {
                            tvUserTaskUncompleted.setText(getResources().getString(R.string.text_user_task_uncompleted) + "(0)");
                            rvUserTaskUncompleted.setVisibility(View.GONE);
                        } else {
                            List users1 = taskListApiResultModel.getData().getInvitation().getInvitee().getUncompleted().getUsers();
                            List users2 = new ArrayList<>();
                            // Capped at 11 shown users like the completed list, while the header
                            // still counts every uncompleted invitee.
                            if (users1.size() > 11) {
                                for (int i = 0; i < 11; i++) {
                                    users2.add(users1.get(i));
                                }
                            } else users2 = users1;
                            tvUserTaskUncompleted.setText(getResources().getString(R.string.text_user_task_uncompleted) + "(" + users1.size() + ")");
                            UserTaskInfoAdapter userTaskInfoUnCompletedAdapter = new UserTaskInfoAdapter(CreditTasksActivity.this, 2);
                            userTaskInfoUnCompletedAdapter.setUsers(users2);
                            GridLayoutManager gridLayoutManagerUnCompleted = new GridLayoutManager(CreditTasksActivity.this, 4);
                            rvUserTaskUncompleted.setLayoutManager(gridLayoutManagerUnCompleted);
                            rvUserTaskUncompleted.setAdapter(userTaskInfoUnCompletedAdapter);
                            userTaskInfoUnCompletedAdapter.setShowExtraItem(!(users2.size() >= 11));
                        }
                    }
                });
    }

    private void checkIn() {
        // The service is given two callbacks: the first receives the resulting Checkin, the second
        // an error message string.
        new CheckInService().checkIn(new Func1<Checkin, Void>() {
            @Override
            public Void call(Checkin checkin) {
                // A completed result switches the label to the finished text and makes it
                // unclickable; any other result shows the not-checked-in text and leaves
                // clickability unchanged.
                if (checkin.getCompleted() == Checkin.CompletedEnum.yes) {
                    tvTaskCheckInStatue.setText(R.string.text_check_in_over);
                    tvTaskCheckInStatue.setClickable(false);
                } else tvTaskCheckInStatue.setText(R.string.text_check_in_not);
                return null;
            }
        }, new Func1<String, Void>() {
            @Override
            public Void call(String s) {
                // The error string is shown as-is in a toast, and the label keeps its previous
                // text.
                ToastUtils.show(getApplicationContext(), s);
                return null;
            }
        });
    }
}

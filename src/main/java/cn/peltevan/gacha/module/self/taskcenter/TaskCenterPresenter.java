/*
 * Fetches the user's task list and turns it into display sections for a TaskCenterView, and
 * separately reports whether any task is still open. loadData passes each TaskList to the view in
 * a fixed order: sign-in, online time, newer tasks, daily tasks, then both invitee groups. Before
 * that, the online rules and both task lists are reordered in place so unfinished entries come
 * first, and hidden task items are removed. checkFinished fetches the tasks from the API again and
 * tells a Callback whether sign-in, online time, newer or daily tasks still have work left.
 */
package cn.peltevan.gacha.module.self.taskcenter;

import cn.peltevan.common.model.Checkin;
import cn.peltevan.common.model.Invitee;
import cn.peltevan.common.model.OnLineTime;
import cn.peltevan.common.model.Rule;
import cn.peltevan.common.model.TaskItem;
import cn.peltevan.common.model.TaskList;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.user.UserApi;
import cn.peltevan.gacha.impl.UserApiImpl;
import cn.peltevan.gacha.network.BaseObserver;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TaskCenterPresenter {
    private TaskCenterView mView;

    public TaskCenterPresenter(TaskCenterView view) {
        this.mView = view;
    }

    /**
     * Without a view, loadData only shows a debug toast and returns; checkFinished does not use
     * the view.
     */
    public TaskCenterPresenter() {
    }

    public void loadData() {
        if (mView == null) {
            ToastUtil.showDebug("mView == null !");
            return;
        }

        UserApiImpl.getUserTasks(new Subscriber<TaskList>() {
            @Override
            public void onCompleted() {
                mView.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e);
            }

            @Override
            public void onNext(TaskList taskList) {
                mView.onDataSign(taskList.getCheckin());
                OnLineTime onlineTime = taskList.getOnlineTime();
                sortRules(onlineTime);
                mView.onDataOnLine(onlineTime);
                List<TaskItem> newerList = taskList.getGeneral();
                // The list taken from the TaskList is filtered and sorted in place, so the model
                // object itself is changed.
                filterDailyOrNewer(newerList);
                sortGeneralOrPeriod(newerList);
                mView.onDataGeneral(newerList);
                List<TaskItem> periodList = taskList.getPeriod();
                filterDailyOrNewer(periodList);
                sortGeneralOrPeriod(periodList);
                mView.onDataPeriod(periodList);

                // This step needs the invitation and its invitee to be present; the view handles
                // null completed and uncompleted groups itself.
                Invitee invitee = taskList.getInvitation().getInvitee();
                mView.onDataInviteeCompleted(invitee.getCompleted());
                mView.onDataInviteeUnCompleted(invitee.getUncompleted());
            }
        });
    }

    /**
     * 移除已经不可显示的每日任务或者新手任务
     */
    private void filterDailyOrNewer(List<TaskItem> newerList) {
        // After a removal the index steps back by one, so the element that slid into slot j is
        // checked too: for [no, no, yes], both leading items are removed.
        for (int j = 0; j < newerList.size(); j++) {
            if (newerList.get(j).getDisplayable() == TaskItem.Displayable.no) {
                newerList.remove(j);
                j--;
            }
        }
    }

    /**
     * 按在线时长规则是否已完成排序，未完成的在前
     */
    private void sortRules(OnLineTime onLineTime) {
        // A rule counts as finished once the current online seconds reach its threshold: with 600
        // seconds online, a 600-second rule is finished and a 900-second rule is not.
        final Long currOnlineSeconds = onLineTime.getSecond();
        List<Rule> rules = onLineTime.getRule();
        sort(rules, new TaskComparetor<Rule>() {
            @Override
            public boolean isFinished(Rule item) {
                return currOnlineSeconds >= item.getSconds();
            }
        });
    }

    private void sortGeneralOrPeriod(List<TaskItem> taskList) {
        sort(taskList, new TaskComparetor<TaskItem>() {
            @Override
            public boolean isFinished(TaskItem item) {
                return item.getCurrentPeriodCompleted() == TaskItem.CurrentPeriodCompleted.yes;
            }
        });
    }

    /**
     * This is a stable partition rather than a true sort: order is kept within the unfinished
     * group and within the finished group, and the unfinished come first. For [A done, B open, C
     * done] the result is [B, A, C].
     */
    private <T> void sort(List<T> list, TaskComparetor<T> comparetor) {
        List<T> finishedList = new ArrayList<T>();
        List<T> unFinishedList = new ArrayList<T>();
        for (T t : list) {
            if (comparetor.isFinished(t)) {
                finishedList.add(t);
            } else {
                unFinishedList.add(t);
            }
        }

        // The same list object is refilled, so callers see the new order through their own
        // reference.
        list.clear();
        list.addAll(unFinishedList);
        list.addAll(finishedList);
    }

    /**
     * The callback gets true when at least one section still has work; a null callback is skipped.
     */
    public void checkFinished(final Callback callback) {
        Observable<Boolean> observable = ApiService.getApi(UserApi.class).getUserTasks()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<ApiResultModel<TaskList>, Boolean>() {
                    @Override
                    public Boolean call(ApiResultModel<TaskList> resultModel) {
                        TaskList taskList = resultModel.getData();
                        // A single unfinished section makes the result true, and the checks stop
                        // at the first one found.
                        return !checkInFinished(taskList) || !onLineFinished(taskList)
                                || !newerOrDailyFinished(taskList.getGeneral())
                                || !newerOrDailyFinished(taskList.getPeriod());
                    }
                });
        observable.subscribe(new BaseObserver<Boolean>() {
            @Override
            public void onNext(Boolean hasUnFinished) {
                // Because observeOn comes before map and the subscriber, both the mapping and this
                // delivery run on the Android main thread.
                if (callback != null)
                    callback.onResult(hasUnFinished);
            }
        });
    }

    /**
     * An item counts as unfinished only when it is marked no for the current period; an empty list
     * counts as finished.
     */
    private boolean newerOrDailyFinished(List<TaskItem> general) {
        for (TaskItem taskItem : general) {
            if (taskItem.getCurrentPeriodCompleted() == TaskItem.CurrentPeriodCompleted.no)
                return false;
        }
        return true;
    }

    /**
     * Online time is finished when the current seconds reach every rule's threshold; with no
     * rules, it counts as finished.
     */
    private boolean onLineFinished(TaskList result) {
        List<Rule> rules = result.getOnlineTime().getRule();
        Long currSeconds = result.getOnlineTime().getSecond();
        for (Rule rule : rules) {
            if (currSeconds < rule.getSconds())
                return false;
        }
        return true;
    }

    private boolean checkInFinished(TaskList taskList) {
        Checkin checkin = taskList.getCheckin();
        return checkin.getCompleted() == Checkin.CompletedEnum.yes;
    }

    /**
     * Decides which group sort places each item in.
     */
    interface TaskComparetor<T> {
        boolean isFinished(T t);
    }

    public interface Callback {
        void onResult(boolean hasUnFinished);
    }
}

/*
 * Callbacks a presenter uses to hand each task center section to the screen, plus completion and
 * error signals.
 */
package cn.peltevan.gacha.module.self.taskcenter;

import cn.peltevan.common.model.Checkin;
import cn.peltevan.common.model.Invitee;
import cn.peltevan.common.model.OnLineTime;
import cn.peltevan.common.model.TaskItem;

import java.util.List;

public interface TaskCenterView {
    void onDataSign(Checkin checkin);
    void onDataOnLine(OnLineTime onlineTime);
    void onDataGeneral(List<TaskItem> list);
    void onDataPeriod(List<TaskItem> list);
    void onDataInviteeCompleted(Invitee.UserTaskInfo completed);
    void onDataInviteeUnCompleted(Invitee.UserTaskInfo uncompleted);
    void onCompleted();
    void onError(Throwable e);
}

package cn.peltevan.gacha.adapter;

import android.content.Context;

import cn.peltevan.common.model.TaskItem;
import cn.peltevan.gacha.module.self.taskcenter.DailyNewerAdapter;

import java.util.List;

/**
 * The general tasks of the credit page, one row a task with its progress and reward: the rows of
 * the task centre's daily tasks.
 */
public class GeneralTaskAdapter extends DailyNewerAdapter {

    public GeneralTaskAdapter(Context context, List<TaskItem> tasks) {
        super(tasks);
    }
}

/*
 * List adapter for daily and newcomer tasks, built on MyBaseAdapter with item_task_newer_daily
 * rows. onCreateViewHolder wraps a row view, and onBindViewHolder sets the name, the finished
 * state, the G-coin and 欧气 rewards, and finally the progress. Because setProgress runs after
 * setFinished and both write the progress text and the tip visibility, the values set by
 * setProgress are the ones that stay.
 */
package cn.peltevan.gacha.module.self.taskcenter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.TaskItem;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.base.adapter.MyBaseAdapter;

import java.util.List;

/**
 * 日常任务-新手任务Adapter
 */

public class DailyNewerAdapter extends MyBaseAdapter<TaskItem, DailyNewerAdapter.ViewHolder> {

    public DailyNewerAdapter(List<TaskItem> data) {
        super(data, R.layout.item_task_newer_daily);
    }

    @Override
    protected ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, TaskItem item, int position) {

        holder.setTaskName(item.getName());
        // What setFinished writes can be overwritten by setProgress two lines later; a task marked
        // yes with 1 of 3 completions ends up showing "1/3" with the tip visible.
        holder.setFinished(item.getCurrentPeriodCompleted() == TaskItem.CurrentPeriodCompleted.yes);
        holder.setGb(item.getCredits());
        holder.setOuqi(item.getExp());
        holder.setProgress(item.getEventCompletions(), item.getEventCompletionsRequired());
    }

    static class ViewHolder extends MyBaseAdapter.ViewHolder {

        @BindView(R.id.tv_task_gb)
        TextView mTvGb;
        @BindView(R.id.tv_progress)
        TextView mTvProgress;
        @BindView(R.id.tv_task_name)
        TextView mTvTaskName;
        @BindView(R.id.tv_ouqi)
        TextView mTvOuqi;
        @BindView(R.id.tv_progress_tip)
        TextView mTvProgressTip;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Progress is first capped at total, so 5 of 3 shows "己完成" and hides the tip, as does 0 of
         * 0, while 2 of 3 shows "2/3" with the tip shown.
         */
        public void setProgress(int progress, int total) {
            if (progress > total) {
                progress = total;
            }
            if (progress == total) {
                mTvProgress.setText("己完成");
                mTvProgressTip.setVisibility(View.GONE);
            } else {
                mTvProgress.setText(progress + "/" + total);
                mTvProgressTip.setVisibility(View.VISIBLE);
            }
        }

        /**
         * A false value only shows the tip and leaves the progress text untouched.
         */
        public void setFinished(boolean blnFinished) {
            if (blnFinished) {
                mTvProgressTip.setVisibility(View.GONE);
                mTvProgress.setText("己完成");
            } else {
                mTvProgressTip.setVisibility(View.VISIBLE);
            }
        }


        public void setTaskName(String name) {
            mTvTaskName.setText(name);
        }

        /**
         * A zero reward hides the view rather than showing "G币 +0"; a reward of 20 shows "G币 +20".
         */
        public void setGb(long num) {
            if (num == 0) {
                mTvGb.setVisibility(View.GONE);
            } else {
                mTvGb.setVisibility(View.VISIBLE);
                mTvGb.setText("G币 +" + num);
            }
        }

        /**
         * Same rule as setGb: 0 hides the view, while 5 shows "欧气 +5".
         */
        public void setOuqi(int num) {
            if (num == 0) {
                mTvOuqi.setVisibility(View.GONE);
            } else {
                mTvOuqi.setVisibility(View.VISIBLE);
                mTvOuqi.setText("欧气 +" + num);
            }
        }
    }

}

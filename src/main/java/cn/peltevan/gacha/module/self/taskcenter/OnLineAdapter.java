/*
 * Adapter that lists online-time reward rules, one item_task_online row per Rule taken from the
 * given OnLineTime. The user's current online seconds are read once in the constructor and passed
 * to every row. Each row shows the rule's required minutes, its G-coin reward and whether the
 * current seconds already meet the requirement.
 */
package cn.peltevan.gacha.module.self.taskcenter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.OnLineTime;
import cn.peltevan.common.model.Rule;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.base.adapter.MyBaseAdapter;

public class OnLineAdapter extends MyBaseAdapter<Rule, OnLineAdapter.ViewHolder> {


    private final Long mCurrOnlineSecconds;

    public OnLineAdapter(OnLineTime onLineTime) {
        super(onLineTime.getRule(), R.layout.item_task_online);
        // The value is kept as a Long and unboxed to long when passed to bindModule, so a null
        // value throws when a row is bound.
        mCurrOnlineSecconds = onLineTime.getSecond();

    }

    @Override
    protected ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, Rule item, int position) {
        holder.bindModule(item, mCurrOnlineSecconds);
    }

    static class ViewHolder extends MyBaseAdapter.ViewHolder {

        @BindView(R.id.tv_task_name)
        TextView mTvName;
        @BindView(R.id.tv_finished)
        TextView mTvFinished;
        @BindView(R.id.tv_task_gb)
        TextView mTvGb;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setFinished(boolean finished) {
            if (finished) {
                mTvFinished.setText("己完成");
            } else {
                mTvFinished.setText("未完成");
            }

        }

        public void setOnLineTime(long onlineTime) {
            // Integer division truncates to whole minutes: 1800 seconds shows "在线30分钟", and 90
            // seconds shows "在线1分钟".
            mTvName.setText("在线" + onlineTime / 60 + "分钟");
        }

        public void setGbNum(long credits) {
            mTvGb.setText("G币 +" + credits);
        }

        /**
         * A rule counts as finished once the current seconds are equal to or greater than its
         * seconds; with 600 seconds online, a 600-second rule shows 己完成 and a 900-second rule
         * shows 未完成.
         */
        public void bindModule(Rule rule, long currOnlineSecconds) {
            //设置在线时长
            setOnLineTime(rule.getSconds());
            //设置奖励
            setGbNum(rule.getCredits());
            //设置已完成/未完成
            if (rule.getSconds() > currOnlineSecconds) {
                setFinished(false);
            } else {
                setFinished(true);
            }
        }
    }

}

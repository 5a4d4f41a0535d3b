package cn.peltevan.gacha.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.peltevan.common.model.OnLineTime;
import cn.peltevan.common.model.Rule;
import cn.peltevan.gacha.module.self.taskcenter.OnLineAdapter;

import java.util.List;

/**
 * The online-time rewards of the credit page: a row a rule, done once the user has been online
 * that long. The rows are the task centre's; the rules and the time online come later than the
 * list.
 */
public class OnlineTimeAdapter extends BaseAdapter {

    private final OnLineTime onLineTime = new OnLineTime();

    public OnlineTimeAdapter(Context context) {
        onLineTime.setSecond(0L);
    }

    public void setRule(List<Rule> rules) {
        onLineTime.setRule(rules);
        notifyDataSetChanged();
    }

    public void setOnlineSeconds(long seconds) {
        onLineTime.setSecond(seconds);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return onLineTime.getRule() == null ? 0 : onLineTime.getRule().size();
    }

    @Override
    public Rule getItem(int position) {
        return onLineTime.getRule().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return new OnLineAdapter(onLineTime).getView(position, convertView, parent);
    }
}

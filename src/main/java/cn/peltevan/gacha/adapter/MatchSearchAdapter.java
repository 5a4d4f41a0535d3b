/*
 * Lists search suggestions as plain text rows and hands a tapped suggestion to the callback from
 * setOnMatchClickListener; without a callback, taps are ignored. The strings come from the base
 * adapter through getItem, and every row uses one layout.
 */
package cn.peltevan.gacha.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.commonadapter.ComRecycleAdapter;
import cn.peltevan.gacha.gquan.adapter.commonadapter.ComRecycleViewHolder;

import rx.functions.Func1;

public class MatchSearchAdapter extends ComRecycleAdapter<String> {


    Func1<String, Void> onMatchClickListener;

    public void setOnMatchClickListener(Func1<String, Void> onMatchClickListener) {
        this.onMatchClickListener = onMatchClickListener;
    }

    public MatchSearchAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int type) {
        return R.layout.linear_search_match;
    }

    @Override
    public void fillInflateView(ComRecycleViewHolder recycleViewHolder, int pos) {

    }

    @Override
    public void bindData(ComRecycleViewHolder recycleViewHolder, int pos) {

        TextView tvMatchSearch = recycleViewHolder.findView(R.id.tvSearchMatch);

        String matchSearch = getItem(pos);

        tvMatchSearch.setText(matchSearch);

        // Each bind sets a new listener holding the current string, so a reused row never reports
        // the text it showed before.
        tvMatchSearch.setOnClickListener(v -> {
            if (onMatchClickListener != null) {
                onMatchClickListener.call(matchSearch);
            }
        });

    }
}

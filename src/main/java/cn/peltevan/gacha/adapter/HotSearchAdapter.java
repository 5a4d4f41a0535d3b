/*
 * Shows hot search strings, one text row each, and passes a tapped string to the callback set with
 * setSearchFunction. Items come from the base adapter's getItem, and with no callback set a tap
 * does nothing.
 */
package cn.peltevan.gacha.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.commonadapter.ComRecycleAdapter;
import cn.peltevan.gacha.gquan.adapter.commonadapter.ComRecycleViewHolder;

import rx.functions.Func1;

public class HotSearchAdapter extends ComRecycleAdapter<String> {

    Func1<String, Void> searchFunction;

    public HotSearchAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int type) {
        return R.layout.linear_hotsearch_item;
    }

    @Override
    public void fillInflateView(ComRecycleViewHolder recycleViewHolder, int pos) {

    }

    public void setSearchFunction(Func1<String, Void> searchFunction) {
        this.searchFunction = searchFunction;
    }

    @Override
    public void bindData(ComRecycleViewHolder recycleViewHolder, int pos) {

        TextView textView = recycleViewHolder.<TextView>findView(R.id.tvHotSearch);

        String content = getItem(pos);

        textView.setText(content);

        // The listener captures this row's string, so each bind replaces a recycled view's
        // listener with one for the current item.
        textView.setOnClickListener(v -> {
            if (searchFunction != null) {
                searchFunction.call(content);
            }


        });

    }
}

/*
 * Shows a list of strings, one per row, and passes the tapped string to a callback. The callback
 * is set apart from construction, so taps before setHotCiFunction is called, or after it is set to
 * null, do nothing.
 */
package cn.peltevan.gacha.gululive.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.commonadapter.ComRecycleAdapter;
import cn.peltevan.gacha.gquan.adapter.commonadapter.ComRecycleViewHolder;

import rx.functions.Func1;

public class HotAdapter extends ComRecycleAdapter<String> {
    /**
     * Receives the tapped string; its Void return value is ignored.
     */
    Func1<String, Void> hotCiFunction;

    public void setHotCiFunction(Func1<String, Void> hotCiFunction) {
        this.hotCiFunction = hotCiFunction;
    }

    public HotAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.live_item_hotci;
    }

    @Override
    public void fillInflateView(ComRecycleViewHolder recycleViewHolder, int viewType) {

    }

    @Override
    public void bindData(final ComRecycleViewHolder recycleViewHolder, int pos) {
        final String hotCi = getItem(pos);
        TextView textView = (TextView) recycleViewHolder.findView(R.id.tvHotCi);
        textView.setText(hotCi);
        // The listener captures hotCi from this bind and is replaced on every rebind, so a
        // recycled row reports the string it now shows.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hotCiFunction != null) {
                    hotCiFunction.call(hotCi);
                }
            }
        });
    }
}

package cn.peltevan.gacha.gquan.module.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The media grid inside a topic row. A touch that lands between its cells is not used by the
 * grid, so it reaches the row and opens the topic as a touch on the row would.
 */
public class MTRecycleView extends RecyclerView {

    public MTRecycleView(Context context) {
        super(context);
    }

    public MTRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MTRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN && findChildViewUnder(e.getX(), e.getY()) == null) {
            return false;
        }
        return super.onTouchEvent(e);
    }
}

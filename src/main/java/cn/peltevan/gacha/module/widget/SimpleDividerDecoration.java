package cn.peltevan.gacha.module.widget;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A line under each row of a vertical list, in light grey. The other dividers of the lists are
 * this one with another thickness, colour or inset.
 */
public class SimpleDividerDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int height;
    private final int inset;
    private final boolean lastToo;

    public SimpleDividerDecoration() {
        this(1, 0xFFE5E5E5, 0, true);
    }

    protected SimpleDividerDecoration(int height, int color, int inset, boolean lastToo) {
        this.height = height;
        this.inset = inset;
        this.lastToo = lastToo;
        paint.setColor(color);
    }

    /**
     * The plain line under each row.
     */
    public static SimpleDividerDecoration getLine() {
        return new SimpleDividerDecoration();
    }

    /**
     * A light grey gap of the given height in dp between the cards of a list.
     */
    public static SimpleDividerDecoration getBlock(int dp) {
        int height = (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
        return new SimpleDividerDecoration(height, 0xFFF2F2F2, 0, false);
    }

    private boolean hasDivider(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        return position != RecyclerView.NO_POSITION && (lastToo || position < count - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, hasDivider(view, parent) ? height : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + inset;
        int right = parent.getWidth() - parent.getPaddingRight() - inset;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) continue;
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(left, top, right, top + height, paint);
        }
    }
}

/* Stand-in for flexbox-layout in its support-library form (com.google.android.flexbox), which no
   registry serves. */
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** Lays a RecyclerView's items in rows, starting a new row where the next item doesn't fit (when
    it wraps), and scrolls the rows up and down. */
public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

    private int flexDirection = FlexDirection.ROW;
    private int flexWrap = FlexWrap.WRAP;
    private int alignItems = AlignItems.STRETCH;
    private int justifyContent = JustifyContent.FLEX_START;
    private int scrollOffset;
    private int contentHeight;

    public FlexboxLayoutManager() {
    }

    public FlexboxLayoutManager(Context context) {
    }

    public FlexboxLayoutManager(Context context, int flexDirection) {
        this.flexDirection = flexDirection;
    }

    public void setFlexDirection(int flexDirection) {
        this.flexDirection = flexDirection;
        requestLayout();
    }

    public void setFlexWrap(int flexWrap) {
        this.flexWrap = flexWrap;
        requestLayout();
    }

    public void setAlignItems(int alignItems) {
        this.alignItems = alignItems;
        requestLayout();
    }

    public void setJustifyContent(int justifyContent) {
        this.justifyContent = justifyContent;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new LayoutParams(c, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return lp instanceof ViewGroup.MarginLayoutParams ? new LayoutParams((ViewGroup.MarginLayoutParams) lp) : new LayoutParams(lp);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        List<View> row = new ArrayList<>();
        int x = 0, top = getPaddingTop();
        // Every item is bound and attached on each layout pass and none is recycled when scrolled
        // away; the real manager lays out only the items in view.
        for (int i = 0; i < state.getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int w = outerWidth(view);
            boolean wraps = flexWrap != FlexWrap.NOWRAP && flexDirection != FlexDirection.COLUMN;
            // ROW_REVERSE and COLUMN_REVERSE are laid out here as ROW, left to right; the real
            // manager reverses them. COLUMN puts each item on its own row.
            if (!row.isEmpty() && (flexDirection == FlexDirection.COLUMN || (wraps && x + w > available))) {
                top += layoutRow(row, top, available);
                row.clear();
                x = 0;
            }
            row.add(view);
            x += w;
        }
        if (!row.isEmpty()) top += layoutRow(row, top, available);
        contentHeight = top + getPaddingBottom();
        scrollOffset = Math.max(0, Math.min(scrollOffset, contentHeight - getHeight()));
        offsetChildrenVertical(-scrollOffset);
    }

    private int outerWidth(View view) {
        return getDecoratedMeasuredWidth(view) + ((RecyclerView.LayoutParams) view.getLayoutParams()).leftMargin
                + ((RecyclerView.LayoutParams) view.getLayoutParams()).rightMargin;
    }

    private int outerHeight(View view) {
        return getDecoratedMeasuredHeight(view) + ((RecyclerView.LayoutParams) view.getLayoutParams()).topMargin
                + ((RecyclerView.LayoutParams) view.getLayoutParams()).bottomMargin;
    }

    /** Places one row at the given top and returns its height. */
    private int layoutRow(List<View> row, int top, int available) {
        int[] widths = new int[row.size()];
        float[] grows = new float[row.size()];
        int rowHeight = 0;
        for (int k = 0; k < row.size(); k++) {
            widths[k] = outerWidth(row.get(k));
            grows[k] = ((LayoutParams) row.get(k).getLayoutParams()).getFlexGrow();
            rowHeight = Math.max(rowHeight, outerHeight(row.get(k)));
        }
        int[] lefts = FlexLine.place(widths, grows, available, justifyContent);
        for (int k = 0; k < row.size(); k++) {
            View view = row.get(k);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int width = widths[k] - lp.leftMargin - lp.rightMargin;
            int height = alignItems == AlignItems.STRETCH ? rowHeight - lp.topMargin - lp.bottomMargin : getDecoratedMeasuredHeight(view);
            if (width != getDecoratedMeasuredWidth(view) || height != getDecoratedMeasuredHeight(view)) {
                view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            }
            // Only STRETCH and CENTER are honored; FLEX_END and BASELINE fall back to the row's
            // top here.
            int y = top + (alignItems == AlignItems.CENTER ? (rowHeight - outerHeight(view)) / 2 : 0);
            int left = getPaddingLeft() + lefts[k];
            layoutDecoratedWithMargins(view, left, y, left + widths[k], y + outerHeight(view));
        }
        return rowHeight;
    }

    /** A list that wraps its content takes the height of its rows. */
    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        // Scrolling is always vertical here, whatever the flexDirection; the real manager scrolls
        // horizontally when the direction is a column.
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, contentHeight - getHeight());
        int moved = Math.max(-scrollOffset, Math.min(dy, max - scrollOffset));
        scrollOffset += moved;
        offsetChildrenVertical(-moved);
        return moved;
    }

    /**
     * Only flexGrow is kept; the real parameters also hold flexShrink, alignSelf, order and the
     * size limits.
     */
    public static class LayoutParams extends RecyclerView.LayoutParams {
        private float flexGrow;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public float getFlexGrow() {
            return flexGrow;
        }

        public void setFlexGrow(float flexGrow) {
            this.flexGrow = flexGrow;
        }
    }
}

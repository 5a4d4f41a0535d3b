/* Stand-in for SwipeRecyclerView 1.0.x (com.yanzhenjie.recyclerview.swipe), whose 1.0 API no registry
   serves: a row dragged sideways shows the buttons that the menu creator made for its side. */
package com.yanzhenjie.recyclerview.swipe;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/** One row: left menu, the row's own view as wide as the list, right menu, scrolled sideways. */
@SuppressLint("ViewConstructor")
class SwipeMenuLayout extends HorizontalScrollView implements Closeable {

    private final int leftWidth;
    private final int rightWidth;

    SwipeMenuLayout(final SwipeMenuRecyclerView list, View content, SwipeMenu left, SwipeMenu right) {
        super(list.getContext());
        setHorizontalScrollBarEnabled(false);
        LinearLayout row = new LinearLayout(list.getContext());
        leftWidth = addMenu(list, row, left, SwipeMenuRecyclerView.LEFT_DIRECTION);
        int width = list.getWidth() > 0 ? list.getWidth() : list.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams contentParams = content.getLayoutParams();
        row.addView(content, new LinearLayout.LayoutParams(width,
                contentParams == null ? ViewGroup.LayoutParams.WRAP_CONTENT : contentParams.height));
        rightWidth = addMenu(list, row, right, SwipeMenuRecyclerView.RIGHT_DIRECTION);
        addView(row, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        post(this::smoothCloseMenuNow);
    }

    private int addMenu(final SwipeMenuRecyclerView list, LinearLayout row, SwipeMenu menu, final int direction) {
        int total = 0;
        for (int i = 0; i < menu.getMenuItems().size(); i++) {
            SwipeMenuItem item = menu.getMenuItems().get(i);
            View button = item.createView();
            final int menuPosition = i;
            button.setOnClickListener(v -> {
                if (list.itemClickListener != null) {
                    list.itemClickListener.onItemClick(this, list.getChildAdapterPosition(this), menuPosition, direction);
                }
            });
            row.addView(button, new LinearLayout.LayoutParams(item.getWidth(), item.getHeight()));
            total += item.getWidth();
        }
        return total;
    }

    private void smoothCloseMenuNow() {
        scrollTo(leftWidth, 0);
    }

    @Override
    public void smoothCloseMenu() {
        smoothScrollTo(leftWidth, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            int x = getScrollX();
            if (x < leftWidth / 2) smoothScrollTo(0, 0);
            else if (x > leftWidth + rightWidth / 2) smoothScrollTo(leftWidth + rightWidth, 0);
            else smoothCloseMenu();
        }
        return handled;
    }
}

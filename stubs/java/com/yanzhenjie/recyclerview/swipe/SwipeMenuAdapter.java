/* Stand-in for SwipeRecyclerView 1.0.x (com.yanzhenjie.recyclerview.swipe), whose 1.0 API no registry
   serves: a row dragged sideways shows the buttons that the menu creator made for its side. */
package com.yanzhenjie.recyclerview.swipe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/** Wraps each row's view with the menus of its view type when the list is a SwipeMenuRecyclerView. */
public abstract class SwipeMenuAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract View onCreateContentView(ViewGroup parent, int viewType);

    public abstract VH onCompatCreateViewHolder(View realContentView, int viewType);

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = onCreateContentView(parent, viewType);
        if (parent instanceof SwipeMenuRecyclerView) {
            SwipeMenuRecyclerView list = (SwipeMenuRecyclerView) parent;
            if (list.creator != null) {
                SwipeMenu left = new SwipeMenu(), right = new SwipeMenu();
                list.creator.onCreateMenu(left, right, viewType);
                if (!left.getMenuItems().isEmpty() || !right.getMenuItems().isEmpty()) {
                    contentView = new SwipeMenuLayout(list, contentView, left, right);
                }
            }
        }
        return onCompatCreateViewHolder(contentView, viewType);
    }
}

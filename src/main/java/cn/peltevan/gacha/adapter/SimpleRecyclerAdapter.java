/*
 * Every row is inflated from the one layout into a plain ViewHolder. The AdapterListener is called
 * once for each new holder to set it up, and again at each bind to fill it from the list.
 */
package cn.peltevan.gacha.adapter;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A list whose rows all come from one layout; the listener fills each row.
 */
public class SimpleRecyclerAdapter<T> extends RecyclerView.Adapter<SimpleRecyclerAdapter.ViewHolder> {

    public interface AdapterListener<T> {
        /**
         * Called once for each inflated row, before any bind, for example to find views or set
         * listeners.
         */
        void onViewHolderCreated(ViewHolder holder);

        void onBindViewHolder(ViewHolder holder, int position, List<T> datas);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    private final int layout;
    private final List<T> datas;
    private final AdapterListener<T> listener;

    public SimpleRecyclerAdapter(@LayoutRes int layout, List<T> datas, AdapterListener<T> listener) {
        this.layout = layout;
        this.datas = datas;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        listener.onViewHolderCreated(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The listener receives the whole list and the position, and picks the item itself.
        listener.onBindViewHolder(holder, position, datas);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty. The list is the caller's own reference, so after changing
        // it the caller must notify the adapter.
        return datas == null ? 0 : datas.size();
    }
}

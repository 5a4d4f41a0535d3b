/*
 * getView inflates a row only when the list gives no view to reuse. It makes that row's holder
 * through onCreateViewHolder and stores it as the view's tag. A reused view hands its tag back
 * instead. onBindViewHolder then fills the holder with the item at that position.
 */
package cn.peltevan.gacha.base.adapter;

import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter that inflates one layout a row and keeps a view holder on each row view.
 */
public abstract class MyBaseAdapter<T, VH extends MyBaseAdapter.ViewHolder> extends BaseAdapter {

    private final List<T> data;
    private final int layoutRes;

    public MyBaseAdapter(List<T> data, @LayoutRes int layoutRes) {
        this.data = data;
        this.layoutRes = layoutRes;
    }

    protected abstract VH onCreateViewHolder(View view);

    protected abstract void onBindViewHolder(VH holder, T item, int position);

    @Override
    public int getCount() {
        // A null list shows no rows, so getItem is never asked for a row.
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift whenever items are added or removed.
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        VH holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
            holder = onCreateViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // This unchecked cast holds only if every row view came through this adapter's own
            // inflate branch.
            holder = (VH) convertView.getTag();
        }
        onBindViewHolder(holder, getItem(position), position);
        return convertView;
    }

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}

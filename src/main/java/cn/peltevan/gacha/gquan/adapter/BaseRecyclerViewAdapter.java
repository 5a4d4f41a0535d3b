/*
 * Generic list adapter that keeps a list of items plus an optional trailing footer row, which
 * shows either a loading-more spinner or a nothing-more message. While mHasFoot is set,
 * getItemCount counts the footer and getItemViewType reports the last position as TYPE_FOOTER;
 * isLast decides which of its two states is bound. The data methods replace, append, prepend or
 * remove items and then notify the RecyclerView. onCreateViewHolder builds only the footer holder
 * and returns null for item rows.
 */
package cn.peltevan.gacha.gquan.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.peltevan.gacha.R;

import java.util.ArrayList;
import java.util.List;

public class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter {

    protected static final int TYPE_ITEM = 0;
    protected static final int TYPE_FOOTER = 1;

    protected List<T> data = new ArrayList<>();

    /**
     * Whether a footer row follows the items; it starts on, and setData turns it off when the list
     * arrives null or empty.
     */
    protected boolean mHasFoot = true;
    /**
     * Marks that no more pages remain; it changes only the footer's text and spinner.
     */
    protected boolean isLast = false;

    public void setIsLast(boolean isLast) {
        this.isLast = isLast;
    }

    public boolean getIsLast() {
        return isLast;
    }

    /**
     * Adopts the given list reference itself rather than copying it.
     */
    public void setData(List<T> list) {
        this.data = list;
        if (mHasFoot && (data == null || data.size() == 0)) {//第一次加载的时候
            mHasFoot = false;//去掉脚部
        }
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    public long getSinceId() {
        return 0;
    }

    public void showLoading() {
        mHasFoot = true;
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents in place: the held list is cleared and refilled, so a null argument
     * leaves it empty, while a null data field simply takes the given list.
     */
    public void refreshAddData(List<T> list) {
        if (data != null) {
            data.clear();
            if (list != null)
                data.addAll(list);
        } else {
            data = list;
        }

        setData(data);
    }

    /**
     * Appends to the held list; if none is held, the given list becomes it.
     */
    public void addData(List<T> list) {
        if (data == null) {
            data = list;
        } else {
            data.addAll(list);
        }
        setData(data);
    }

    /**
     * Prepends older items and notifies only the inserted range, so 3 items land at positions 0 to
     * 2 and the existing rows shift down; nothing happens if either list is null.
     */
    public void insertHeadData(List<T> oldData) {
        if (data != null && oldData != null) {
            data.addAll(0, oldData);
            notifyItemRangeInserted(0, oldData.size());
        }
    }

    public void removeData(T item) {
        int position = data.indexOf(item);
        if (position >= 0) {
            data.remove(position);
            notifyItemRemoved(position);
            // Every row after it moves up by one, so the rest of the range, footer included, is
            // rebound.
            notifyItemRangeChanged(position, getItemCount() - position);
        }

    }

    /**
     * Removes by index and redraws every row, unlike removeData, which notifies only the affected
     * range.
     */
    public void removeItem(int pos) {
        data.remove(pos);
        notifyDataSetChanged();
    }

    public void cleanData() {
        if (data != null)
            data.clear();

        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recylerview_footer, parent, false);
            viewHolder = new FooterViewHolder(view);
        }

        return viewHolder;
    }

    private FooterViewHolder footerViewHolder;//脚布局

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            // The most recently bound footer holder is kept in footerViewHolder.
            footerViewHolder = (FooterViewHolder) holder;
            if (mHasFoot) {
                if(isLast){
                    footerViewHolder.load_progress.setVisibility(View.GONE);
                    footerViewHolder.load_text.setText(R.string.text_nothing);
                }else{
                    footerViewHolder.load_progress.setVisibility(View.VISIBLE);
                    footerViewHolder.load_text.setText(R.string.loading_more);
                }
            } else {
                footerViewHolder.itemView.setVisibility(View.GONE);
            }
        }
    }

    public void setHasFoot(boolean hasFoot) {
        mHasFoot = hasFoot;
    }

    @Override
    public int getItemCount() {
        // Example: 5 items with the footer on give 6 rows, and getItemViewType reports position 5
        // as TYPE_FOOTER.
        int count = mHasFoot ? 1 : 0;

        if (data != null) {
            count = count + data.size();
        }

        return count;
    }

    public boolean isEmpty() {
        return data == null || data.size() == 0;
    }

    @Override
    public int getItemViewType(int position) {
        // 最后一个item设置为footerView
        if (mHasFoot && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }

        return TYPE_ITEM;

    }

    protected static class FooterViewHolder extends RecyclerView.ViewHolder {

        TextView load_text;
        ProgressBar load_progress;

        public FooterViewHolder(View itemView) {
            super(itemView);
            load_progress = (ProgressBar) itemView.findViewById(R.id.pb_loading);
            load_text = (TextView) itemView.findViewById(R.id.tv_load_more);
        }
    }
}

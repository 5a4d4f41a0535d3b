/*
 * Backs a ListView with a list of items. getView gets a reused or new ComBaseViewHolder and hands
 * it to the subclass's bindData with the row position.
 */
package cn.peltevan.gacha.gquan.adapter.commonadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter over a list of items, all rows made from one layout; subclasses fill a row in
 * bindData.
 */
public abstract class ComBaseAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDatas;
    protected int mLayoutId;

    public ComBaseAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        // The caller's list itself is kept, not a copy, so setData also changes that list.
        this.mDatas = datas == null ? new ArrayList<T>() : datas;
        this.mLayoutId = layoutId;
    }

    public abstract void bindData(ComBaseViewHolder holder, int pos);

    public void setData(List<T> datas) {
        // The input is copied before clearing, because setData(mDatas) would otherwise clear its
        // own source and leave the list empty.
        List<T> newDatas = datas == null ? null : new ArrayList<T>(datas);
        mDatas.clear();
        if (newDatas != null) {
            mDatas.addAll(newDatas);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ComBaseViewHolder viewHolder = ComBaseViewHolder.get(mContext, convertView, parent, mLayoutId, position);
        bindData(viewHolder, position);
        return viewHolder.getConvertView();
    }
}

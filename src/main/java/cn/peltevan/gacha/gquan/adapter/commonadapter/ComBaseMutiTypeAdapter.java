/*
 * Lets a list adapter show items of several layouts by asking a MutiTypeInterface for each
 * position's view type, type count and layout id. When no such interface is given, each of the
 * three overrides defers to ComBaseAdapter unchanged.
 */
package cn.peltevan.gacha.gquan.adapter.commonadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 多Type Item 的Adapter
 */
public abstract class ComBaseMutiTypeAdapter<T> extends ComBaseAdapter<T> {

    MutiTypeInterface<T> mMultiItemTypeSupport;

    public ComBaseMutiTypeAdapter(Context context, List<T> datas, MutiTypeInterface mutiTypeInterface) {
        super(context, datas, -1);
        this.mMultiItemTypeSupport = mutiTypeInterface;
    }

    @Override
    public int getViewTypeCount() {
        return mMultiItemTypeSupport != null ? mMultiItemTypeSupport.getViewTypeCount() : super.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Android's ListView expects values from 0 up to getViewTypeCount() - 1, so the
        // interface's two answers must agree.
        return mMultiItemTypeSupport != null ? mMultiItemTypeSupport.getItemViewType(position, mDatas.get(position))
                : super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (mMultiItemTypeSupport == null) {
            return super.getView(position, convertView, parent);
        }

        // The layout id is chosen per item, then bindData fills the holder that
        // ComBaseViewHolder.get returns for it.
        int layoutId = mMultiItemTypeSupport.getLayoutId(position, getItem(position));
        ComBaseViewHolder viewHolder = ComBaseViewHolder.get(mContext, convertView, parent, layoutId, position);
        bindData(viewHolder, position);
        return viewHolder.getConvertView();
    }

}

package cn.peltevan.gacha.gquan.adapter.commonadapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items. Subclasses give the layout per view type, prepare a
 * new row in fillInflateView and fill it in bindData.
 */
public abstract class ComRecycleAdapter<T> extends RecyclerView.Adapter<ComRecycleViewHolder> {

    protected Context mContext;
    protected List<T> mDatas = new ArrayList<>();
    protected Resources resources;

    public ComRecycleAdapter(Context context) {
        this.mContext = context;
        this.resources = context.getResources();
    }

    public abstract int getLayoutRes(int viewType);

    public abstract void fillInflateView(ComRecycleViewHolder recycleViewHolder, int viewType);

    public abstract void bindData(ComRecycleViewHolder recycleViewHolder, int pos);

    @Override
    public ComRecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutRes = getLayoutRes(viewType);
        View view = LayoutInflater.from(mContext).inflate(layoutRes, parent, false);
        ComRecycleViewHolder holder = new ComRecycleViewHolder(view, layoutRes);
        fillInflateView(holder, viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(ComRecycleViewHolder holder, int position) {
        bindData(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public T getItem(int pos) {
        return mDatas.get(pos);
    }

    /**
     * Replaces the rows with the given items; null leaves the list empty.
     */
    public void setData(List<T> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * A refresh: the same as setData, under the name the paged lists use.
     */
    public void refreshAddData(List<T> datas) {
        setData(datas);
    }

    /**
     * Appends a page of items.
     */
    public void addData(List<T> datas) {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }
}

/*
 * Base RecyclerView holder that inflates its own layout into the parent and leaves binding to
 * subclasses through onBind. When the parent is a RecyclerView whose adapter is an EasyAdapter, it
 * keeps references to both. The item list comes only through setDatas.
 */
package cn.peltevan.gacha.gquan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

public abstract class SViewHolder<T> extends RecyclerView.ViewHolder {

    protected Context mContext;

    private List<T> mDatas;
    private RecyclerView mRecyclerView;
    private EasyAdapter mAdapter;

    public SViewHolder(ViewGroup parent, int layout) {
        super(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        mContext = itemView.getContext();
        // The references stay null if the parent is not a RecyclerView or its adapter is not an
        // EasyAdapter.
        if (parent instanceof RecyclerView) {
            mRecyclerView = (RecyclerView) parent;
            RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
            if (adapter instanceof EasyAdapter) {
                mAdapter = (EasyAdapter) adapter;
            }
        }
    }

    protected Context getContext() {
        return itemView.getContext();
    }

    protected List<T> getDatas() {
        return mDatas;
    }

    protected RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    protected EasyAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Requires setDatas to have been called first, because mDatas starts out null.
     */
    protected T getItem(int position) {
        return mDatas.get(position);
    }

    public void setDatas(List<T> list) {
        mDatas = list;
    }

    public abstract void onBind(T entity);

}

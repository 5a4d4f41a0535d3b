/*
 * Each subclass gets its annotated views bound in the constructor. It receives its row through
 * onBindItem, which casts the untyped adapter data to the subclass's type T before calling onBind.
 * setAdapter stores the adapter for subclasses to reach later, and the window hooks do nothing
 * unless overridden.
 */
package cn.peltevan.gacha.module.home.viewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.peltevan.gacha.module.home.adapter.MultipleAdapter;

/**
 * Base holder of the MultipleAdapter lists: binds the subclass's views and hands each row's data to
 * onBind.
 */
public abstract class MViewHolder<T> extends RecyclerView.ViewHolder {

    protected Context mContext;

    private MultipleAdapter mAdapter;

    public MViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        // itemView must already be inflated, since views are looked up by id during construction.
        ButterKnife.bind(this, itemView);
    }

    public MViewHolder(ViewGroup parent, int layout) {
        this(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    public void setAdapter(MultipleAdapter adapter) {
        mAdapter = adapter;
    }

    protected MultipleAdapter getAdapter() {
        return mAdapter;
    }

    @SuppressWarnings("unchecked")
    public void onBindItem(Object data, int position) {
        // The cast is unchecked, so a mismatched data type surfaces as a ClassCastException at the
        // subclass's onBind, not here.
        onBind((T) data, position);
    }

    public abstract void onBind(T data, int position);

    public void onAttachedToWindow() {
    }

    public void onDetachedFromWindow() {
    }
}

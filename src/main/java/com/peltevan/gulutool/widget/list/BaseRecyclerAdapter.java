/*
 * refreshData and addData fill an internal list of rows; neither one tells the RecyclerView to
 * redraw. View types are assigned on demand: getItemViewType records each new view class in
 * mViewTypes and returns its index. onCreateViewHolder turns that index back into the class and
 * builds the view by reflection. onBindViewHolder then gives the row's model to that view and, if
 * a click listener is set, wires clicks to it.
 */
package com.peltevan.gulutool.widget.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of BaseRecyclerModel rows, each in a new instance of the view class its model
 * names; rows of one view class share a view type.
 */
public class BaseRecyclerAdapter<M extends BaseRecyclerModel> extends RecyclerView.Adapter<BaseRecyclerAdapter.Holder> {

    public interface OnItemClickListener<M> {
        void onClick(M model);
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }

    private final Context mContext;
    private final List<M> mData = new ArrayList<>();
    /**
     * The index in this list is the view type. Entries are only ever appended, so a class keeps
     * its index for the adapter's life.
     */
    private final List<Class<? extends BaseRecyclerItemView>> mViewTypes = new ArrayList<>();
    private OnItemClickListener<M> mOnItemClickListener;

    public BaseRecyclerAdapter(Context context, List<M> data) {
        mContext = context;
        // The rows are copied into mData, so later changes to the caller's list do not reach the
        // adapter; null means the adapter starts empty.
        if (data != null) {
            mData.addAll(data);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<M> listener) {
        mOnItemClickListener = listener;
    }

    /** Replaces the rows; the caller tells the list to redraw. */
    public void refreshData(List<M> data) {
        mData.clear();
        addData(data);
    }

    public void addData(List<M> data) {
        if (data != null) {
            mData.addAll(data);
        }
    }

    /**
     * Returns the live internal list, not a copy, so changes to it alter what the adapter shows
     * once it is notified.
     */
    public List<M> getData() {
        return mData;
    }

    @Override
    public int getItemViewType(int position) {
        Class<? extends BaseRecyclerItemView> viewClass = mData.get(position).getViewClass();
        // Example: rows whose view classes are A, B, A get the types 0, 1, 0; a class first seen
        // further down gets the next free index.
        if (!mViewTypes.contains(viewClass)) {
            mViewTypes.add(viewClass);
        }
        return mViewTypes.indexOf(viewClass);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            // getConstructor finds only a public constructor taking a single Context; a view class
            // without one ends in the IllegalStateException below.
            View view = mViewTypes.get(viewType).getConstructor(Context.class).newInstance(mContext);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new Holder(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + mViewTypes.get(viewType), e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(Holder holder, int position) {
        final M model = mData.get(position);
        ((BaseRecyclerItemView<M>) holder.itemView).bindViewAndData(model, position);
        if (mOnItemClickListener != null) {
            // The listener captures this row's model, so each bind replaces the earlier listener
            // with one for the current row.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onClick(model);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}

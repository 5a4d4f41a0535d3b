/*
 * Wraps a ViewHolderImpl and stores itself in the row view's tag. The static get reuses the holder
 * in a recycled row when its layout matches, and otherwise inflates a new row.
 */
package cn.peltevan.gacha.gquan.adapter.commonadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * ListView holder kept in the row view's tag; a recycled row made from the same layout is
 * reused, any other is inflated anew.
 */
public class ComBaseViewHolder {

    private final ViewHolderImpl viewHolderImpl;
    private int mPosition;

    /**
     * The row is inflated without attaching it to the parent, which stays the ListView's job.
     * Tagging the view lets get find this holder later.
     */
    private ComBaseViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        viewHolderImpl = new ViewHolderImpl(view, layoutId);
        mPosition = position;
        view.setTag(this);
    }

    public static ComBaseViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        // A recycled row with another tag, or with none, is not reused.
        if (convertView != null && convertView.getTag() instanceof ComBaseViewHolder) {
            ComBaseViewHolder holder = (ComBaseViewHolder) convertView.getTag();
            // The layout ids must match; a row from another layout would lack the expected views.
            if (holder.getLayoutId() == layoutId) {
                // The position is updated on reuse, so getPosition reflects the row being bound
                // now.
                holder.mPosition = position;
                return holder;
            }
        }
        return new ComBaseViewHolder(context, parent, layoutId, position);
    }

    public int getPosition() {
        return mPosition;
    }

    public int getLayoutId() {
        return viewHolderImpl.getLayoutId();
    }

    public View getConvertView() {
        return viewHolderImpl.getConvertView();
    }

    public <T extends View> T findView(int viewId) {
        return viewHolderImpl.findView(viewId);
    }

    public void setText(int viewId, String content) {
        viewHolderImpl.setText(viewId, content);
    }
}

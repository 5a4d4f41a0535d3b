/*
 * Wraps one row view and its layout id, and caches each child view found by id in a SparseArray.
 * Later lookups of that id skip findViewById. The setters resolve a view through findView, change
 * it, and reassign its layout params so the change takes effect.
 */
package cn.peltevan.gacha.gquan.adapter.commonadapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * View lookup and layout-param work shared by ComBaseViewHolder (ListView) and
 * ComRecycleViewHolder (RecyclerView). Views found once are kept by id.
 */
public class ViewHolderImpl {

    /**
     * Found views, keyed by view id. An id not found stores null, and the next call looks it up
     * again.
     */
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private final int mLayoutId;

    public ViewHolderImpl(View convertView, int layoutId) {
        this.mConvertView = convertView;
        this.mLayoutId = layoutId;
    }

    public int getLayoutId() {
        return mLayoutId;
    }

    public View getConvertView() {
        return mConvertView;
    }

    /**
     * The cast is unchecked: asking for the wrong view type fails where the result is used, not
     * here.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public void setText(int viewId, String content) {
        TextView textView = findView(viewId);
        // Fails with a NullPointerException if the id is not in this row.
        textView.setText(content);
    }

    public void setLayoutParem(int viewId, int width, int height) {
        View view = findView(viewId);
        // This assumes the view already has layout params, as a view inflated under a parent has.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        // Assigning the params back requests a new layout; changing fields alone does not.
        view.setLayoutParams(params);
    }

    public void setLayoutParemWithWidth(int viewId, int width) {
        View view = findView(viewId);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        view.setLayoutParams(params);
    }

    /**
     * Argument order is width, height, left, right, top, bottom, as ComRecycleViewHolder passes
     * them. The margins apply when the parent's layout params carry margins.
     */
    public void setLayoutParamsWithFull(int viewId, int width, int height, int marginLeft, int marginRight,
                                        int marginTop, int marginBottom) {
        // As in setLayoutParem, width and height are always set, whatever the params type.
        View view = findView(viewId);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        // Plain LayoutParams have no margins, so the margin values are then ignored.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMargins(marginLeft, marginTop, marginRight, marginBottom);
        }
        view.setLayoutParams(params);
    }
}

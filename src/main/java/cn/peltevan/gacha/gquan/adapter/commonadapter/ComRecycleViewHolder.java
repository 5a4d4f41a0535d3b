/*
 * Wraps a RecyclerView item view and forwards view lookup, text and layout-parameter calls to a
 * ViewHolderImpl built from the same view and layout id.
 */
package cn.peltevan.gacha.gquan.adapter.commonadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ComRecycleViewHolder extends RecyclerView.ViewHolder {

    int layoutRes;
    ViewHolderImpl viewHolderImpl;

    public ComRecycleViewHolder(View view, int resLayout) {
        super(view);
        this.layoutRes = resLayout;
        viewHolderImpl = new ViewHolderImpl(view, resLayout);
    }

    /**
     * Reads the layout id from ViewHolderImpl rather than from layoutRes; both are set from the
     * same constructor argument.
     */
    public int getLayoutId() {
        return viewHolderImpl.getLayoutId();
    }

    public void setText(int resId, String content) {viewHolderImpl.setText(resId, content);}

    public View getConvertView() {
        return viewHolderImpl.getConvertView();
    }

    public <T extends View> T findView(int viewId) {
        return viewHolderImpl.findView(viewId);
    }

    public void setLayoutParem(int viewId, int width, int height) {
        viewHolderImpl.setLayoutParem(viewId, width, height);
    }

    public void setLayoutParemWithWidth(int viewId, int width) {
        viewHolderImpl.setLayoutParemWithWidth(viewId, width);
    }

    /**
     * Margins are passed on in the order left, right, top, bottom, not Android's usual left, top,
     * right, bottom.
     */
    public void setLayoutParemWithMargin(int viewId, int width, int height, int marginLeft, int merginRight,
                                         int merginTop, int marginBottom) {
        viewHolderImpl.setLayoutParamsWithFull(viewId, width, height, marginLeft, merginRight, merginTop, marginBottom);
    }
}

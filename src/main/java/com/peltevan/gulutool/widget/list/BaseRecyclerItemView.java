package com.peltevan.gulutool.widget.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * The view of one kind of row: it inflates its layout (getContentId) once, finds its views
 * (initViews) and then shows each model it is bound to.
 */
public abstract class BaseRecyclerItemView<M extends BaseRecyclerModel> extends RelativeLayout {

    protected View mLayout;

    public BaseRecyclerItemView(Context context) {
        this(context, null);
    }

    public BaseRecyclerItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRecyclerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View root = LayoutInflater.from(context).inflate(getContentId(), this, false);
        addView(root);
        mLayout = root;
        initViews(root);
    }

    /** The view of this id within the row's layout. */
    protected View findView(View layout, int id) {
        return layout.findViewById(id);
    }

    public abstract int getContentId();

    public abstract void initViews(View root);

    public abstract void bindViewAndData(M model, int position);
}

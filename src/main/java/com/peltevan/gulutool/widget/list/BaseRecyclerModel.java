package com.peltevan.gulutool.widget.list;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * One row of a BaseRecyclerAdapter list. The row is shown by the view class given as V, which
 * the adapter creates for it.
 */
public abstract class BaseRecyclerModel<V extends BaseRecyclerItemView> {

    /** The row's id; the last row's id is where the next page starts. */
    public abstract String getId();

    /** The view class named by the subclass's type argument. */
    @SuppressWarnings("unchecked")
    public Class<? extends BaseRecyclerItemView> getViewClass() {
        Class<?> type = getClass();
        while (type.getSuperclass() != BaseRecyclerModel.class) {
            type = type.getSuperclass();
        }
        Type view = ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[0];
        return (Class<? extends BaseRecyclerItemView>) view;
    }
}

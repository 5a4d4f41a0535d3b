/*
 * Gives a list adapter each item's view type, layout id and type count.
 */
package cn.peltevan.gacha.gquan.adapter.commonadapter;

/**
 * 用来支持多Item type的ListView
 */
public interface MutiTypeInterface<T> {

    int getViewTypeCount();

    int getItemViewType(int position, T t);

    int getLayoutId(int position, T t);

}

/*
 * Implements the onViewHolderCreated and onBindViewHolder callbacks as no-ops, so subclasses
 * override only the ones they use.
 */
package cn.peltevan.gacha.base;

import cn.peltevan.gacha.adapter.SimpleRecyclerAdapter;

import java.util.List;

public abstract class BaseAdapterListener<T> implements SimpleRecyclerAdapter.AdapterListener<T>{

    @Override
    public void onViewHolderCreated(SimpleRecyclerAdapter.ViewHolder holder) {

    }

    @Override
    public void onBindViewHolder(SimpleRecyclerAdapter.ViewHolder holder, int position, List<T> datas) {

    }
}

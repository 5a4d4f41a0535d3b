/*
 * Lists one group's forums as rows bound by RecommendItemHolder, inflated from
 * item_gquan_recommend_item; the whole list is replaced through setData.
 */
package cn.peltevan.gacha.module.gquan.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.peltevan.common.model.Forum;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.gquan.holder.RecommendItemHolder;

import java.util.List;

public class RecommendItemAdapter extends RecyclerView.Adapter {

    private List<Forum> mForums;

    public RecommendItemAdapter() {

    }

    /**
     * Stores the caller's list as is and redraws every row; a null list shows no rows, since
     * getItemCount then returns 0.
     */
    public void setData(List<Forum> data) {
        mForums = data;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gquan_recommend_item, parent, false);
        return new RecommendItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RecommendItemHolder) holder).bind(mForums.get(position));
    }

    @Override
    public int getItemCount() {
        return null == mForums ? 0 : mForums.size();
    }
}

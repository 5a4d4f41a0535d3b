/*
 * Adapter that inflates one hot-video cell per DougaSummary and hands each summary to
 * DougaHotHolder to fill in; setData replaces the whole list and redraws every cell.
 */
package cn.peltevan.gacha.module.video.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.peltevan.common.model.DougaSummary;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.video.holder.DougaHotHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The hot videos of a channel, two to a row.
 */
public class DougaHotAdapter extends RecyclerView.Adapter<DougaHotHolder> {
    /**
     * Never null, since setData turns null into an empty list; passing null therefore clears the
     * grid.
     */
    private List<DougaSummary> data = new ArrayList<>();

    public void setData(List<DougaSummary> data) {
        // The caller's list is stored as is, so the caller and the adapter share it.
        this.data = data == null ? new ArrayList<DougaSummary>() : data;
        notifyDataSetChanged();
    }

    @Override
    public DougaHotHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DougaHotHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_douga_hot, parent, false));
    }

    @Override
    public void onBindViewHolder(DougaHotHolder holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}

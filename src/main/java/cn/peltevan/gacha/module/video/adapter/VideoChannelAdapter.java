/*
 * Shows a list of VideoChannel items in a RecyclerView, one VideoChannelHolder row per element;
 * setData replaces the whole list and redraws.
 */
package cn.peltevan.gacha.module.video.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.peltevan.common.model.VideoChannel;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.video.holder.VideoChannelHolder;

import java.util.List;

public class VideoChannelAdapter extends RecyclerView.Adapter {
    private List<VideoChannel> data;

    public void setData(List<VideoChannel> data) {
        // A null list is ignored, so the previous data stays on screen.
        if (data != null) {
            this.data = data;
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoChannelHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_channel, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoChannelHolder channelHolder = (VideoChannelHolder) holder;
        VideoChannel channel = data.get(position);
        // A null element is not bound, so the recycled holder keeps whatever channel it last
        // displayed.
        if (channel != null) {
            channelHolder.bind(channel);
        }
    }

    @Override
    public int getItemCount() {
        // Before any setData the count is zero, so onBindViewHolder is never reached with a null
        // list.
        return data == null ? 0 : data.size();
    }
}

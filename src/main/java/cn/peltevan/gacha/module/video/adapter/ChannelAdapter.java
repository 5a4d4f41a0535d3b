/*
 * Adapter that inflates one channel cell per VideoChannel and lets VideoChannelHolder fill it in.
 * The list starts empty, and setChannels swaps in a whole new list and redraws every cell.
 */
package cn.peltevan.gacha.module.video.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.peltevan.common.model.VideoChannel;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.video.holder.VideoChannelHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The channels on the specials screen, four to a row; each opens its channel list.
 */
public class ChannelAdapter extends RecyclerView.Adapter<VideoChannelHolder> {
    /**
     * Never null: it starts empty and setChannels replaces null with an empty list, so
     * getItemCount needs no check.
     */
    private List<VideoChannel> channels = new ArrayList<>();

    public void setChannels(List<VideoChannel> channels) {
        // The caller's list is stored, not copied, so the caller's later changes to it show up
        // only after another notify.
        this.channels = channels == null ? new ArrayList<VideoChannel>() : channels;
        notifyDataSetChanged();
    }

    @Override
    public VideoChannelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoChannelHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_channel, parent, false));
    }

    @Override
    public void onBindViewHolder(VideoChannelHolder holder, int position) {
        holder.bind(channels.get(position));
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }
}

/*
 * Grid cell for a video channel. bind stores the channel and shows its name, and a click opens
 * ChannelListActivity with that channel's name and children.
 */
package cn.peltevan.gacha.module.video.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.VideoChannel;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.video.ChannelListActivity;

import net.soulwolf.widget.ratiolayout.widget.RatioLinearLayout;

public class VideoChannelHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_channel)
    ImageView ivChannel;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.root_ll)
    RatioLinearLayout rootLl;

    private VideoChannel channel;

    public VideoChannelHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The listener is set once per holder and reads the channel field at click time, so it
        // follows the latest bind. The null check ignores clicks that come before any bind.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(channel != null){
                    ChannelListActivity.launch(itemView.getContext(),channel.getName(), channel.getChildren());
                }
            }
        });
    }

    public void bind(VideoChannel channel) {
        this.channel = channel ;
        tvName.setText(channel.getName());
    }
}

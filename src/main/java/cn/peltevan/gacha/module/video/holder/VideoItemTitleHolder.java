/*
 * Section title row: bind sets the title text and shows the "all" link only when a channel id is
 * given.
 */
package cn.peltevan.gacha.module.video.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.gacha.R;

public class VideoItemTitleHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_all)
    TextView tvAll;

    private String titleName ;
    private String channelId = null ;

    public VideoItemTitleHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Clicking the link only shows a fixed toast message, whatever channel is bound.
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.show("建设中");
            }
        });
    }

    public void bind(String titleName,String channelId){
        this.titleName = titleName ;
        this.channelId = channelId ;
        if(channelId == null){
            tvAll.setVisibility(View.GONE);
        }else{
            tvAll.setVisibility(View.VISIBLE);
        }
        tvTitle.setText(titleName);
    }
}

/*
 * Row for one recently updated Douga summary. bind shows the title, the short play count and a
 * relative creation time from TimeUtil, then loads the cover as a rounded image one third of the
 * screen wide.
 */
package cn.peltevan.gacha.module.video.holder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.DougaSummary;
import cn.peltevan.common.util.TimeUtil;
import cn.peltevan.common.util.Utils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.util.Images;
import cn.peltevan.common.util.UiUtil;

public class DougaUpdateHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.iv_gradient)
    ImageView ivGradient;
    @BindView(R.id.fl_cover)
    FrameLayout flCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_look)
    TextView tvLook;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.more_root_fl)
    LinearLayout moreRootFl;

    private DougaSummary dougaSummary;

    public DougaUpdateHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(DougaSummary dougaSummary) {
        this.dougaSummary = dougaSummary;
        tvTitle.setText(dougaSummary.getTitle());
        tvLook.setText(Utils.getShortNumber(dougaSummary.getVisit().getPlays()));
        tvTime.setText(TimeUtil.getSmartDate(dougaSummary.getCreatedAt()));

        if (!TextUtils.isEmpty(dougaSummary.getCoverUrl())) {
            int screenWidth = UiUtil.getScreenWidth(itemView.getContext());
            // The cover is a third of the screen wide at 16:9 with integer division. A 1080px
            // screen gives 360 by 202, since 3240/16 = 202.5 is truncated.
            int imgWidth = screenWidth / 3;
            int imgHeight = imgWidth * 9 / 16;
            Images.loadRoundCornerImage(itemView.getContext(), dougaSummary.getCoverUrl(), ivCover, imgWidth, imgHeight, 10);
        } else {
            // Clearing the image stops a recycled row from showing an earlier item's cover when
            // this item has none.
            ivCover.setImageDrawable(null);
        }
    }
}

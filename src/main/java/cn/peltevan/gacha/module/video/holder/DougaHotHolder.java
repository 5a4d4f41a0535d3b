/*
 * Grid cell for one hot Douga summary. bind fills in the title and the short-form play count, then
 * loads the cover as a rounded image sized for half the screen width.
 */
package cn.peltevan.gacha.module.video.holder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.DougaSummary;
import cn.peltevan.common.util.Utils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.util.Images;
import cn.peltevan.common.util.UiUtil;

public class DougaHotHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.root_ll)
    LinearLayout rootLl;
    @BindView(R.id.pic_iv)
    ImageView picIv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_look)
    TextView tvLook;
    @BindView(R.id.iv_gradient)
    ImageView ivGradient;

    private DougaSummary dougaSummary;

    public DougaHotHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(DougaSummary dougaSummary) {

        this.dougaSummary = dougaSummary;
        tvTitle.setText(dougaSummary.getTitle());
        tvLook.setText(Utils.getShortNumber(dougaSummary.getVisit().getPlays()));

        if (!TextUtils.isEmpty(dougaSummary.getCoverUrl())) {
            // Width is half the screen minus 15dp, and height is 16:9 of that with integer
            // division. For example, a 1080px screen at density 3 gives 540 − 45 = 495 by 278.
            int screenWidth = UiUtil.getScreenWidth(itemView.getContext());
            int imgWidth = (screenWidth / 2) - Utils.dip2px(itemView.getContext(), 15);
            int imgHeight = imgWidth * 9 / 16;
            Images.loadRoundCornerImage(itemView.getContext(), dougaSummary.getCoverUrl(), picIv, imgWidth, imgHeight, 10);
        } else {
            // Clearing the image stops a recycled holder from keeping the previous item's cover
            // when this item has none.
            picIv.setImageDrawable(null);
        }


    }
}

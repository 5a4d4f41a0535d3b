/*
 * Shows one topic as a title over a cover image sized to about half the screen width. bind stores
 * the topic, sets the title, sizes the image and loads its URL. The click listener is set once in
 * the constructor and reads the stored topic when tapped, so on a reused view it always opens
 * GameSpecialActivity for the topic bound last.
 */
package cn.peltevan.gacha.module.game.holder;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.GameSpecial;
import cn.peltevan.common.util.Utils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.util.Images;
import cn.peltevan.common.util.UiUtil;
import cn.peltevan.gacha.module.game.GameSpecialActivity;

public class GameSpecialLatestItemHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.iv_gradient)
    ImageView ivGradient;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    public GameSpecialLatestItemHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first bind the field is null, and a tap does nothing.
                if(special != null){
                    Intent intent = new Intent(itemView.getContext(), GameSpecialActivity.class);
                    intent.putExtra("specialId", special.getSpecialId());
                    itemView.getContext().startActivity(intent);
                }
            }
        });
    }
    /**
     * Written by bind and read by the click listener set up in the constructor.
     */
    private GameSpecial special;

    /**
     * gameSpecial must not be null, because getHeading is called on it with no check.
     */
    public GameSpecialLatestItemHolder bind(GameSpecial gameSpecial) {
        this.special = gameSpecial;
        tvTitle.setText(gameSpecial.getHeading());

        int warpWidth = UiUtil.getScreenWidth(itemView.getContext());
        // The width is half the screen minus 10dp, and the height keeps a 16:9 ratio. For example,
        // on a 1080px screen where 10dp converts to 30px, the width is 540 − 30 = 510 and the
        // height is 510 × 9 / 16 = 286, truncated by integer division.
        int with = warpWidth / 2 - Utils.dip2px(itemView.getContext(), 10);
        int height = with * 9 / 16;
        // The layout params are changed in place, so the same width and height are also the target
        // size passed to the image loader.
        ivShow.getLayoutParams().width = with;
        ivShow.getLayoutParams().height = height;

        // With no header URL nothing is loaded, so the image is cleared for a reused view.
        if (gameSpecial.getHeaderImage() != null && !TextUtils.isEmpty(gameSpecial.getHeaderImage().getUrl())) {
            Images.loadRoundCornerImage(itemView.getContext(), gameSpecial.getHeaderImage().getUrl(), ivShow, with, height, 5);
        } else {
            ivShow.setImageDrawable(null);
        }
        return this;
    }
}

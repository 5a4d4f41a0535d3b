/*
 * Shows a video's first screenshot at 170dp height in the preview list and starts full-screen
 * playback of its provider video id on tap. The width is set once in the constructor to a 16:9
 * ratio, so every video tile has the same size whatever the screenshot's shape.
 */
package cn.peltevan.gacha.module.game.detail.viewHolder;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.peltevan.common.model.ColorAndUrl;
import cn.peltevan.common.model.GameVideo;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;
import cn.peltevan.gacha.widget.MediaImageView;
import cn.peltevan.youkuplayer.FullScreenPlayActivity;

public class GamePreviewVideoHolder extends MViewHolder<GameVideo> {


    @BindView(R.id.iv_img)
    MediaImageView mIvImg;

    private int dp170;

    private GameVideo mVideo;

    public GamePreviewVideoHolder(ViewGroup parent) {
        super(parent, R.layout.item_game_preview_video);
        itemView.setOnClickListener(this::onClick);
        dp170 = DisplayUtil.dp2px(170);
        ViewGroup.LayoutParams lp = mIvImg.getLayoutParams();
        // For example, dp170 = 510px gives 510 / 9 * 16 = 906px.
        lp.width = (int) (1f * dp170 / 9 * 16);
        mIvImg.setLayoutParams(lp);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBind(GameVideo gameVideo, int position) {
        mVideo = gameVideo;
        // Expects at least one screenshot whose first element is a ColorAndUrl. The video is kept
        // in mVideo for the click handler.
        mIvImg.setMedia((ColorAndUrl) gameVideo.getScreenshots().get(0));
    }

    private void onClick(View view) {
        // Before the first bind, mVideo is null and a tap is ignored.
        if (mVideo != null) {
            String videoId = mVideo.getProviderVideoId();
            FullScreenPlayActivity.launch(mContext, videoId);
        }
    }
}

/*
 * Shows one video in the preview strip as its first screenshot in a 16:9 box 170dp tall, with the
 * title below. Tapping it starts full-screen playback by the video's provider id. onBind stores
 * the video so that the click listener, set once in the constructor, plays whichever video is
 * currently bound.
 */
package cn.peltevan.gacha.module.game.template.introduce.viewholder.preview;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.peltevan.common.model.ColorAndUrl;
import cn.peltevan.common.model.GameVideo;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;
import cn.peltevan.gacha.widget.MediaImageView;
import cn.peltevan.youkuplayer.FullScreenPlayActivity;

public class GamePreviewVideoHolderNew extends MViewHolder<GameVideo> {
    @BindView(R.id.iv_img)
    MediaImageView mIvImg;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;

    private GameVideo mVideo;

    private int dp170;

    public GamePreviewVideoHolderNew(ViewGroup parent) {
        super(parent, R.layout.item_game_preview_video_new);
        itemView.setOnClickListener(this::onClick);
        dp170 = DisplayUtil.dp2px(170);
        ViewGroup.LayoutParams lp = mIvImg.getLayoutParams();
        // The width is fixed once for a 16:9 frame. At a 510px height: 510 / 9 * 16 = 906px.
        lp.width = (int) (dp170*1.0f/9 * 16);
        mIvImg.setLayoutParams(lp);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBind(GameVideo data, int position) {
        mVideo = data;
        // Only the first screenshot is shown, so each video needs at least one.
        ColorAndUrl colorAndUrl = data.getScreenshots().get(0);
        mIvImg.setMedia(colorAndUrl);
        mTvDesc.setText(data.getTitle());
    }

    private void onClick(View view) {
        // mVideo stays null until the first onBind, so a tap before binding does nothing.
        if (null != mVideo) {
            String id = mVideo.getProviderVideoId();
            FullScreenPlayActivity.launch(mContext, id);
        }
    }
}

/*
 * Shows one screenshot in the preview list at a fixed 170dp height and opens the picture browser
 * on tap. The width follows the image's stored size, so its aspect ratio is kept. A tap rebuilds
 * the list of image URLs from the adapter's data and converts the adapter position into an index
 * within that list.
 */
package cn.peltevan.gacha.module.game.detail.viewHolder;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import cn.peltevan.common.model.Media;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.common.activity.PictureBrowserActivity;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;
import cn.peltevan.gacha.widget.MediaImageView;

import java.util.ArrayList;
import java.util.List;

public class GamePreviewImgHolder extends MViewHolder<Media> {


    MediaImageView mIvImg;

    private int dp170;

    public GamePreviewImgHolder(ViewGroup parent) {
        super(parent, R.layout.item_game_preview_img);
        itemView.setOnClickListener(this::onClick);
        mIvImg = (MediaImageView) itemView;
        dp170 = DisplayUtil.dp2px(170);
    }

    private void onClick(View view) {
        // Non-Media entries (the videos placed before screenshots) are counted and subtracted from
        // the position. With two videos and three images, tapping adapter position 3 opens image
        // index 1.
        List datas = getAdapter().getDatas();
        ArrayList<String> imgs = new ArrayList<>();
        int videoNum = 0;
        for (Object data : datas) {
            if (data instanceof Media) {
                imgs.add(((Media) data).getUrl());
            } else {
                videoNum++;
            }
        }
        PictureBrowserActivity.launch(mContext, imgs, getAdapterPosition() - videoNum);
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onBind(Media media, int position) {
        // Index 1 of the size list is read as width and index 2 as height. Any exception while
        // reading them or applying the layout params falls through to the catch. The catch loads
        // the URL at 170dp height without setting a width.
        try {
            ViewGroup.LayoutParams lp = mIvImg.getLayoutParams();
            int width = media.getSize().get(1);
            int height = media.getSize().get(2);
            // Keeps the aspect ratio at 170dp height. For example, width 1280 and height 720 with
            // dp170 = 510px gives 906px.
            lp.width = (int) (1f * dp170 / height * width);
            mIvImg.setLayoutParams(lp);
            mIvImg.setMedia(media);
        } catch (Exception e) {
            AliImage.load(media.getUrl()).heightDp(170).into(mIvImg);
        }
    }
}

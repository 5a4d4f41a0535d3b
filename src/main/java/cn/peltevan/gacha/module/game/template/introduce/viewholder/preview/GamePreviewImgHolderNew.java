/*
 * Shows one screenshot in the horizontal preview strip at a fixed 170dp height and opens a picture
 * browser when tapped. The width is scaled from the media's size list to keep its aspect ratio. On
 * click it walks the adapter's whole data list, collecting the image urls and counting the items
 * that are not Media. It subtracts that count from its own position to get its index among the
 * images.
 */
package cn.peltevan.gacha.module.game.template.introduce.viewholder.preview;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.peltevan.common.model.Media;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.common.activity.PictureBrowserActivity;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;
import cn.peltevan.gacha.widget.MediaImageView;

import java.util.ArrayList;
import java.util.List;

public class GamePreviewImgHolderNew extends MViewHolder<Media> {
    @BindView(R.id.iv_img)
    MediaImageView mIvImg;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;

    private int dp170;

    public GamePreviewImgHolderNew(ViewGroup parent) {
        super(parent, R.layout.item_game_preview_img_new);
        itemView.setOnClickListener(this::onClick);
        // The fixed image height in pixels, computed once per holder and used by onBind to scale
        // the width.
        dp170 = DisplayUtil.dp2px(170);

    }

    private void onClick(View view) {
        List datas = getAdapter().getDatas();
        ArrayList<String> imgs = new ArrayList<>();
        int videoNum = 0;
        // Subtracting every non-Media entry gives the right image index when all such entries come
        // before the images, as in the preview list that puts videos first. Example: with 2 videos
        // then 3 images, tapping adapter position 3 opens image 3 - 2 = 1, the second picture.
        for (int i = 0; i <datas.size() ; i++) {
            if(datas.get(i) instanceof Media) {
                Media media = (Media) datas.get(i);
                imgs.add(media.getUrl());
            } else {
                videoNum ++;
            }
        }
        PictureBrowserActivity.launch(mContext, imgs, getAdapterPosition()-videoNum);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBind(Media data, int position) {
        try {
            ViewGroup.LayoutParams lp = mIvImg.getLayoutParams();
            // The size list is read with width at index 1 and height at index 2. Width = 170dp *
            // width / height. At a 510px height, a 1920x1080 entry gets 510 / 1080 * 1920 = 906px.
            int width  = data.getSize().get(1);
            int height = data.getSize().get(2);
            lp.width = (int) (dp170 * 1.0f/height  * width);
            mIvImg.setLayoutParams(lp);
            mIvImg.setMedia(data);
        } catch (Exception e) {
            // If reading the size or setting the media throws, the image is loaded from its url at
            // a 170dp height with no computed width.
            AliImage.load(data.getUrl()).heightDp(170).into(mIvImg);
        }

        mTvDesc.setText(data.getTitle());
    }
}

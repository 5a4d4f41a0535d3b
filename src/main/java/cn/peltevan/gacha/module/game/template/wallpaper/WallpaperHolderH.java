/*
 * Holder for a landscape row that shows a single wallpaper at full width, sized to 16:9, and posts
 * a WallpaperClickEvent when tapped.
 */
package cn.peltevan.gacha.module.game.template.wallpaper;

import android.view.View;
import android.view.ViewGroup;

import cn.peltevan.common.model.Media;
import cn.peltevan.common.model.WallpaperRow;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;
import cn.peltevan.gacha.widget.MediaImageView;

import org.greenrobot.eventbus.EventBus;

public class WallpaperHolderH extends MViewHolder<WallpaperRow> {

    MediaImageView mIvWallpaper;
    private Media mImg;

    public WallpaperHolderH(ViewGroup parent) {
        super(parent,R.layout.item_wallpaper_h1);
        mIvWallpaper = (MediaImageView)itemView;
        ViewGroup.LayoutParams lp = mIvWallpaper.getLayoutParams();
        int imageWidth = DisplayUtil.getScreenWidth() - DisplayUtil.dp2px(32);
        // 16:9 landscape image
        int imageHeight = (int) (imageWidth * 1f / 16f * 9f);
        lp.height = imageHeight;
        mIvWallpaper.setLayoutParams(lp);
        itemView.setOnClickListener(this::onitemClick);
    }

    private void onitemClick(View view){
        // Before the first onBind there is no media, so a tap posts nothing.
        if (mImg!=null){
            EventBus.getDefault().post(new WallpaperClickEvent(mImg));
        }
    }

    @Override
    public void onBind(WallpaperRow data, int position) {
        // Only the first media of the row is shown.
        mImg = data.getWallPapers().get(0);
        mIvWallpaper.setMedia(mImg);
    }
}

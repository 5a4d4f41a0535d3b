/*
 * Holder for a portrait row that shows two wallpapers side by side, each sized to 9:16. The row's
 * first two media fill the two images, and tapping either one posts a WallpaperClickEvent for that
 * media through EventBus.
 */
package cn.peltevan.gacha.module.game.template.wallpaper;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import cn.peltevan.common.model.Media;
import cn.peltevan.common.model.WallpaperRow;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;
import cn.peltevan.gacha.widget.MediaImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WallpaperHolderV extends MViewHolder<WallpaperRow> {

    @BindView(R.id.iv_1)
    MediaImageView mIv1;
    @BindView(R.id.iv_2)
    MediaImageView mIv2;

    private List<Media> mWallPapers;

    public WallpaperHolderV(ViewGroup itemView) {
        super(itemView,R.layout.item_wallpaper_v2);
        // Both image fields must already be bound here, since setImageRatio reads their layout
        // params.
        setImageRatio(mIv1);
        setImageRatio(mIv2);
    }

    private void setImageRatio(View view){
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int imageWidth = (DisplayUtil.getScreenWidth() - DisplayUtil.dp2px(42))/2;
        // 9:16 portrait image, two per row
        int imageHeight = (int) (imageWidth * 1f / 9f * 16f);
        lp.height = imageHeight;
        view.setLayoutParams(lp);
    }

    @Override
    public void onBind(WallpaperRow data, int position) {
        mWallPapers = data.getWallPapers();
        // Only the first two media of the row are shown.
        mIv1.setMedia(mWallPapers.get(0));
        mIv2.setMedia(mWallPapers.get(1));
    }

    @OnClick(R.id.iv_1)
    public void onImage1Click(){
        // No event is posted before the first bind, or when that slot's media is null.
        if (mWallPapers!=null){
            if (mWallPapers.get(0)!=null){
                EventBus.getDefault().post(new WallpaperClickEvent(mWallPapers.get(0)));
            }
        }
    }

    @OnClick(R.id.iv_2)
    public void onImage2Click(){
        if (mWallPapers!=null){
            if (mWallPapers.get(1)!=null){
                EventBus.getDefault().post(new WallpaperClickEvent(mWallPapers.get(1)));
            }
        }
    }
}

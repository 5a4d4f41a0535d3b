/*
 * Binds a GamePublisherDetail into the header row: an optional cover image, the publisher's name
 * and an optional description.
 */
package cn.peltevan.gacha.module.game.publisher;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.peltevan.common.model.GamePublisherDetail;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;

public class PublisherHeadHolder extends MViewHolder<GamePublisherDetail> {

    @BindView(R.id.iv_cover) ImageView mIvCover;
    @BindView(R.id.tv_name) TextView mTvName;
    @BindView(R.id.tv_desc) TextView mTvDesc;

    private int mImgHeight;

    public PublisherHeadHolder(ViewGroup parent) {
        super(parent, R.layout.layout_publisher_head);
        // Cover height is a fixed fraction of the screen width; for example, a 1080 px wide screen
        // gives 607 px after the int cast.
        mImgHeight = (int) (DisplayUtil.getScreenWidth() * 0.56266665f);
    }

    @Override
    public void onBind(GamePublisherDetail detail, int position) {
        String coverUrl = detail.getCoverUrl();
        // The cover view is made visible only here; with no URL, its visibility stays as the
        // layout sets it.
        if(!TextUtils.isEmpty(coverUrl)) {
            mIvCover.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams lp = mIvCover.getLayoutParams();
            lp.height = mImgHeight;
            mIvCover.setLayoutParams(lp);
            // Loads the image at the computed pixel height with a center crop, so it fills the box
            // sized just above.
            AliImage.load(coverUrl)
                    .widthDp(-1)
                    .heightPx(mImgHeight)
                    .centerCrop()
                    .into(mIvCover);
        }
        mTvName.setText(detail.getName());
        String desc = detail.getDescription();
        // An empty or null description removes the text view from the layout instead of showing
        // blank text.
        if (!TextUtils.isEmpty(desc)){
            mTvDesc.setText(desc);
        }else {
            mTvDesc.setVisibility(View.GONE);
        }
    }
}

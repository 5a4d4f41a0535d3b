/*
 * One page of the game banner pager. The constructor inflates item_banner_game into the given
 * container and makes the whole view clickable. bind stores the Banner and shows its image. A
 * click opens the banner's target URL and records a statistics event.
 */
package cn.peltevan.gacha.module.game.explore.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.Banner;
import cn.peltevan.common.ui.router.Router;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.home.viewHolder.BannerItemViewHolder;
import cn.peltevan.gacha.widget.MediaImageView;

import com.peltevan.gulutool.statistics.Statistics;

public class GameBannerItemHolder implements BannerItemViewHolder {
    @BindView(R.id.iv_banner)
    MediaImageView mIvBanner;

    /**
     * Set by bind. Clicks before any bind are ignored because onItemClick checks it for null.
     */
    protected Banner mBanner;
    private View mRootView;
    private Context mContext;

    public GameBannerItemHolder(ViewGroup container) {
        mContext=container.getContext();
        mRootView=LayoutInflater.from(container.getContext()).inflate(R.layout.item_banner_game,container,false);
        ButterKnife.bind(this,mRootView);
        mRootView.setOnClickListener(this::onItemClick);
    }

    protected void onItemClick(View v) {
        if(mBanner!= null) {
            Router.launchUrl(mContext, mBanner.getTagetUrl());
            // The position is reported one-based; for example, the banner at position 0 is logged
            // as 1.
            Statistics.gameBannerClick(mBanner.getPosition()+1, mBanner.getBannerId().toString());
        }
    }

    @Override
    public void bind(Banner banner) {
        this.mBanner = banner;
        mIvBanner.setMedia(banner.getImage());
    }

    @Override
    public View getRootView() {
        return mRootView;
    }
}

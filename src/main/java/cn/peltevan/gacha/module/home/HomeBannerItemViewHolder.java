/*
 * Shows one banner image and, on tap, opens the banner's target URL and records a banner click
 * statistic. The constructor inflates the layout, binds mIvBanner and sets the click handler; bind
 * must run before any tap, because onItemClick reads mBanner.
 */
package cn.peltevan.gacha.module.home;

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

public class HomeBannerItemViewHolder implements BannerItemViewHolder {

    @BindView(R.id.iv_banner)
    MediaImageView mIvBanner;


    private View mRootView;
    protected Banner mBanner;
    protected Context mContext;

    public HomeBannerItemViewHolder(ViewGroup container) {
        // attachToRoot is false, so the view comes back unattached and the caller adds it through
        // getRootView.
        mRootView = LayoutInflater
                .from(container.getContext())
                .inflate(R.layout.item_banner_home, container, false);
        ButterKnife.bind(this, mRootView);
        mRootView.setOnClickListener(this::onItemClick);
        mContext = mRootView.getContext();

    }

    @Override
    public void bind(Banner banner) {
        mBanner = banner;
        mIvBanner.setMedia(banner.getImage());
    }

    /**
     * 点击图片的时候
     */
    protected void onItemClick(View v) {
        String tagetUrl = mBanner.getTagetUrl();
        Router.launchUrl(mContext, tagetUrl);
        // getBannerId() must be non-null, since toString is called on it.
        Statistics.HomeBannerClick(mBanner.getBannerId().toString());
    }


    @Override
    public View getRootView() {
        return mRootView;
    }
}

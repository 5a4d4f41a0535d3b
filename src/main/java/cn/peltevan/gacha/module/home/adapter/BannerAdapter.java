/*
 * Feeds a carousel pager that looks endless. getCount reports Integer.MAX_VALUE, and each position
 * wraps onto the banner list by modulo. Both the list and a HolderCreator must be set before pages
 * are built. The creator makes one view holder per page, which is then bound, and its root view
 * goes into the container until destroyItem removes it again.
 */
package cn.peltevan.gacha.module.home.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import cn.peltevan.common.model.Banner;
import cn.peltevan.gacha.module.home.viewHolder.BannerItemViewHolder;

import java.util.List;

public class BannerAdapter extends PagerAdapter {
    private List<Banner> mBanners;

    private HolderCreator mHolderCreator;
    private int mPos;

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This check works because instantiateItem returns the added root view itself as the
        // page's key object.
        return view ==object;
    }
    public void setDatas(List<Banner> banners){
        mBanners = banners;
    }

    /**
     * 实例化轮播图的每一页，填充数据
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View rootView = null;// 外层根View
        // With no banners or no creator, nothing is added and null becomes the page key.
        if (mBanners == null || mBanners.size() <=0 || mHolderCreator==null) return rootView;
        BannerItemViewHolder vh = mHolderCreator.onCreateBannerItemHolder(container, position);

        // With 3 banners, position 7 shows banner 7 % 3 = 1.
        Banner banner = mBanners.get(position % mBanners.size());
        vh.bind(banner);
        rootView = vh.getRootView();
        container.addView(rootView);

        return rootView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public interface HolderCreator
    {
        BannerItemViewHolder onCreateBannerItemHolder(ViewGroup container, int pos);
    }
    public void setBannerItemHolderCreator(HolderCreator creator)
    {
        this.mHolderCreator = creator;
    }
    public void setPosition(int pos)
    {
        this.mPos=pos;
    }

}

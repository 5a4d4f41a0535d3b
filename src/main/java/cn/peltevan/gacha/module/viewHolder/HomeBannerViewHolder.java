/*
 * Binds a list of banners to the BannerViewPager that is this holder's root view. Its
 * BannerAdapter builds each page as a HomeBannerItemViewHolder. The pager's auto loop runs while
 * the holder is attached to the window, and the owner can also drive it with startLoop, stopLoop
 * and setPosition.
 */
package cn.peltevan.gacha.module.viewHolder;

import android.view.ViewGroup;

import cn.peltevan.common.model.Banner;
import cn.peltevan.common.ui.widget.BannerViewPager;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.home.HomeBannerItemViewHolder;
import cn.peltevan.gacha.module.home.adapter.BannerAdapter;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;

import java.util.List;

public class HomeBannerViewHolder extends MViewHolder<List<Banner>> {

    private BannerViewPager mVp;
    private BannerAdapter mAdapter;

    public HomeBannerViewHolder(ViewGroup parent) {
        super(parent, R.layout.layout_banner);

        mVp = (BannerViewPager) itemView;
        mAdapter = new BannerAdapter();
        mAdapter.setBannerItemHolderCreator((container, position) -> new HomeBannerItemViewHolder(container));
    }

    @Override
    public void onBind(List<Banner> data, int position) {
        mAdapter.setDatas(data);
        if (mVp.getAdapter() == null) {
            mVp.setAdapter(mAdapter);
            // Runs only on the first bind, so a later rebind keeps the current page. With 5
            // banners the start index is 5000; with an empty list it is 0.
            mVp.setCurrentItem(data.size() * 1000);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        mVp.stopLoop();
    }

    @Override
    public void onAttachedToWindow() {
        mVp.startLoop();
    }

    public void startLoop() {
        mVp.startLoop();
    }

    public void stopLoop() {
        mVp.stopLoop();
    }

    public void setPosition(int pos) {
        if (mAdapter != null) {
            mAdapter.setPosition(pos);
        }
    }
}

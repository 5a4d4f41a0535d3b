/*
 * Shows banners as pages of a pager, each page an ImageView filled through ComicImageLoader. The
 * constructor keeps at most count banners, and updateBanners swaps in a whole new list. Because
 * every page reports POSITION_NONE, each change rebuilds all pages.
 */
package cn.peltevan.gacha.module.comic.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.peltevan.common.model.Banner;
import cn.peltevan.gacha.module.comic.util.image.ComicImageLoader;
import cn.peltevan.gacha.module.widget.banner.RZLoopViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a banner strip, one page each, in the order given.
 */
public class BannerPagerAdapter extends PagerAdapter {
    private final List<Banner> banners = new ArrayList<>();

    public BannerPagerAdapter(int count, RZLoopViewPager pager, List<Banner> banners) {
        // Keeps the first min(count, size) banners: count 5 with 3 banners keeps 3, and count 2
        // keeps the first 2; a negative count makes subList throw.
        this.banners.addAll(banners.subList(0, Math.min(count, banners.size())));
    }

    public void updateBanners(List<Banner> banners) {
        this.banners.clear();
        this.banners.addAll(banners);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(container.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Banner banner = banners.get(position);
        // A banner with no image still gets a page, left empty.
        if (banner.getImage() != null) {
            ComicImageLoader.getInstance().loadImage(container.getContext(), banner.getImage().getUrl(), image);
        }
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Tells the pager that no page may be kept after notifyDataSetChanged, so pages built for
        // the old list are destroyed and made again.
        return POSITION_NONE;
    }
}

/*
 * Feeds a list of banners into a looping view pager with a page indicator, as one row of a
 * RecyclerView. bind passes the bean's banner list to showBanners. On the first non-empty list,
 * showBanners builds the pager adapter and attaches the indicator; on later binds it only swaps
 * the data, refreshes the count and restarts the loop.
 */
package cn.peltevan.gacha.module.comic.commend.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.gacha.R;
import cn.peltevan.common.model.Banner;
import cn.peltevan.gacha.model.BannerBean;
import cn.peltevan.gacha.module.comic.adapter.BannerPagerAdapter;
import cn.peltevan.gacha.module.widget.banner.RZLoopViewPager;
import cn.peltevan.gacha.module.widget.indicator.PageIndicatorView;
import cn.peltevan.gacha.util.ResourceUtil;

import java.util.List;

import net.soulwolf.widget.ratiolayout.widget.RatioFrameLayout;

public class ComicBannerHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.comic_pager)
    RZLoopViewPager comicPager;
    @BindView(R.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;
    @BindView(R.id.root_fl)
    RatioFrameLayout rootFl;
    private List<Banner> banners;


    public ComicBannerHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    private BannerPagerAdapter adapter;

    private void showBanners(List<Banner> banners){

        // A null or empty list returns early, so the pager and indicator keep whatever an earlier
        // bind gave them.
        if(banners == null || banners.isEmpty()){
            return;
        }

        this.banners = banners;
        // A null adapter marks first-time setup, so the indicator is attached to the pager only
        // once; each later call still resets the count so the dots match the new list size.
        if (adapter == null) {
            adapter = new BannerPagerAdapter(this.banners.size(), comicPager, this.banners);
            comicPager.setAdapter(adapter);
            comicPager.startLoop();


            pageIndicatorView.setViewPager(comicPager);
            pageIndicatorView.setCount(this.banners.size());
            pageIndicatorView.setUnselectedColor(ResourceUtil.getColor(R.color.white50));
        } else {
            adapter.updateBanners(this.banners);
            pageIndicatorView.setCount(this.banners.size());
            comicPager.startLoop();
        }
    }

    public void bind(BannerBean promos) {
        showBanners(promos.banners);
    }
}

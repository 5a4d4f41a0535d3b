/*
 * Shows a looping, auto-scrolling banner pager with a page indicator as one RecyclerView row.
 * Calling setPage stores the page and runs requestBanners, which cancels any pending request,
 * shows cached banners at once, then asks the banner API for that page on an IO thread. The answer
 * arrives on the main thread, where it replaces the shown banners and overwrites the cache under
 * one fixed key. The subscription field links requestBanners to cancelRequest, and the host can
 * pause or resume scrolling through startAutoScroll and stopAutoScroll.
 */
package cn.peltevan.gacha.module.daily.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.GuluguluApp;
import cn.peltevan.gacha.R;
import cn.peltevan.common.model.base.ApiListModel;
import cn.peltevan.common.model.base.ApiResultListModel;
import cn.peltevan.common.model.Banner;
import cn.peltevan.gacha.module.comic.adapter.BannerPagerAdapter;
import cn.peltevan.gacha.module.widget.banner.RZLoopViewPager;
import cn.peltevan.gacha.module.widget.indicator.PageIndicatorView;
import cn.peltevan.gacha.network.ApiClient;
import cn.peltevan.gacha.util.ResourceUtil;

import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecommendBannerHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.pager)
    RZLoopViewPager mRZLoopViewPager;
    @BindView(R.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;

    /**
     * The current banner request; null until the first setPage call, and replaced by each new
     * request.
     */
    private Subscription subscription;

    private BannerPagerAdapter bannerAdapter;

    /**
     * Passed as the second argument to getBanner; stays 1 unless setPage is called.
     */
    private int page = 1;

    public RecommendBannerHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    public static RecommendBannerHolder create(Context context, ViewGroup parent){
        View view = LayoutInflater.from(context).inflate(R.layout.item_commend_banner, parent, false);
        return new RecommendBannerHolder(view);
    }

    /**
     * Starts a request on every call, even for an unchanged page, and returns this so it can be
     * chained after create.
     */
    public RecommendBannerHolder setPage(int page){
        this.page = page;
        requestBanners();
        return this;
    }

    /**
     * Does nothing when no request has started or the last one already ended.
     */
    public void cancelRequest(){
        if(subscription != null && ! subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }

    private void requestBanners() {
        // Cancelling first keeps an older response from overwriting the banners of the page asked
        // for now.
        cancelRequest();
        // The cache key does not depend on page, so the banners shown before the network answers
        // may belong to another page.
        ApiListModel<Banner> apiModel = loadCachedBanners();
        showBanners(apiModel);
        subscription = ApiClient.getInstance().getBannerApi().getBanner(10, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultListModel<Banner>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, so whatever banners are already shown stay on
                        // screen.
                        LogUtil.e("___________error: " + e);
                    }


                    @Override
                    public void onNext(ApiResultListModel<Banner> bannerApiResultListModel) {
                        ApiListModel<Banner> apiListBannerModel = bannerApiResultListModel.getData();
                        showBanners(apiListBannerModel);
                        // Caching after display means the next requestBanners starts from this
                        // latest list.
                        cacheBanners(apiListBannerModel);
                    }
                });
    }

    private void cacheBanners(ApiListModel<Banner> apiListBannerModel) {
        LogUtil.d("----save BannerList is " + apiListBannerModel);
        GuluguluApp.getInstance().getCache().put(Constants.KEY_DAILY_RECOMMENT_BANNER, apiListBannerModel);
    }

    private ApiListModel<Banner> loadCachedBanners() {
        // A null result makes showBanners return without changes.
        ApiListModel<Banner> apiListBannerModel = (ApiListModel<Banner>) GuluguluApp.getInstance().getCache().getAsObject(Constants.KEY_DAILY_RECOMMENT_BANNER);
        LogUtil.d("---ApiListBannerModel is " + apiListBannerModel);
        return apiListBannerModel;
    }

    private void showBanners(ApiListModel<Banner> apiListBannerModel) {
        // A null model or null item list leaves the current adapter and indicator as they are; an
        // empty list still builds an adapter and sets the indicator count to 0.
        List<Banner> bannerList = apiListBannerModel == null ? null : apiListBannerModel.getItems();
        LogUtil.d("---bannerList is " + bannerList);
        if(bannerList != null){
            // A new adapter is built on each display, e.g. 3 cached banners are replaced by a
            // 5-item adapter and an indicator count of 5 when the network returns 5.
            bannerAdapter = new BannerPagerAdapter(bannerList.size(),mRZLoopViewPager,bannerList);
            mRZLoopViewPager.setAdapter(bannerAdapter);
            mRZLoopViewPager.startAutoScroll();// 启动轮播

            pageIndicatorView.setCount(bannerList.size()); // specify total count of indicators
            pageIndicatorView.setUnselectedColor(ResourceUtil.getColor(R.color.white50));
        }
    }

    /**
     * showBanners already starts scrolling on each display; these two just forward to the pager.
     */
    public void startAutoScroll(){
        mRZLoopViewPager.startAutoScroll();
    }

    public void stopAutoScroll(){
        mRZLoopViewPager.stopAutoScroll();
    }

}

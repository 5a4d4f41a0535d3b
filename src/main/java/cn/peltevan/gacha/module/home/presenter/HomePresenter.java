/*
 * Loads the home screen's sections and later pages of recommendations, and pushes the results to a
 * HomeView. reqDatas can first replay cached sections, then fetches fresh ones over the network.
 * It caches that response and emits the sections one by one into a UiSectionObserver. The observer
 * sorts each section by type into one flat list and hands it to the view on completion. Ids of hot
 * recommendations are gathered on the way and later sent by reqMore as excludeIds.
 */
package cn.peltevan.gacha.module.home.presenter;

import android.text.TextUtils;

import cn.peltevan.common.cache.JsonCacher;
import cn.peltevan.common.model.Banner;
import cn.peltevan.common.model.Broadcast;
import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.Recommendation;
import cn.peltevan.common.model.UISection;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.PortalApi;
import cn.peltevan.gacha.network.BaseObserver;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomePresenter {
    private static final String TAG = "HomePresenter";
    /**
     * Page size for each reqMore request.
     */
    private static final int COUNT_MORE = 5;
    private HomeView mView;
    private String excludeIds;
    private StringBuilder mSbIds;
    private YesNo rand = YesNo.no;

    public HomePresenter(HomeView v) {
        mView = v;
    }

    /**
     * 发起请求获得首页数据
     * 先缓存本地数据获取
     * 网络之后覆盖
     *
     * @param useCache 是否使用缓存
     */
    public void reqDatas(boolean useCache) {
        UiSectionObserver observer = new UiSectionObserver();
        mSbIds = new StringBuilder();
        excludeIds = null;
        // The cache replay has no scheduler, so it runs fully on this thread and has already
        // reached onGetDatas before the network request starts.
        if (useCache) {
            List<UISection> list = JsonCacher.getDataList(TAG, UISection.class);
            if (!ListUtils.isEmpty(list)) {
                LogUtil.i(TAG,"load cache begin");
                Observable.from(list).subscribe(observer);
            }
        }
        //请清空缓存数据避免添加旧数据
        observer.clearCacheDatas();
        LogUtil.i(TAG, "load net begin");
        // Ids gathered from the cached sections are discarded so that only ids from the network
        // response end up in excludeIds.
        mSbIds = new StringBuilder();
        excludeIds = null;
        ApiService.getApi(PortalApi.class)
                .getHomeInfos(rand)
                .flatMap(model -> {
                    // Runs on the io thread. It stores the raw section list so that the next
                    // cached start replays this response.
                    JsonCacher.cacheJson(TAG, model.getData());
                    LogUtil.i(TAG, "put save");
                    return Observable.from(model.getData());
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        // The first request sends no and every later one sends yes.
        if (rand != YesNo.yes) rand = YesNo.yes;
    }

    /**
     * 发起请求获得更多推荐
     *
     * @param page 当前页码
     */
    public void reqMore(int page) {
        // excludeIds is built once per reqDatas. deleteCharAt also trims the builder, so ids 12
        // and 15 turn "12,15," into "12,15". Later pages reuse that string.
        if (TextUtils.isEmpty(excludeIds) && mSbIds != null && mSbIds.length() > 0) {
            // 去掉末尾多余的逗号
            excludeIds = mSbIds.deleteCharAt(mSbIds.length() - 1).toString();
        }
        ApiService.getApi(PortalApi.class)
                .getHistoryRecommend(page, COUNT_MORE, excludeIds)
                .map(model -> model.getData().getItems())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<Recommendation>>() {
                    @Override
                    public void onNext(List<Recommendation> datas) {
                        mView.onGetMore(datas);
                    }
                });
    }

    public interface HomeView {
        /**
         * 获得首页数据
         *
         * @param data 数据
         */
        void onGetDatas(List data);

        /**
         * 获得更多数据
         *
         * @param more 更多的数据
         */
        void onGetMore(List<Recommendation> more);
        /**
         * 请求出错
         */
        void onError();
    }

    private class UiSectionObserver extends BaseObserver<UISection> {
        /**
         * Mixes element types: whole banner lists, single Recommendations, UISections and
         * Broadcasts, in arrival order.
         */
        private List datas = new ArrayList();

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.onError();
        }

        @Override
        public void onNext(UISection section) {
            LogUtil.i(TAG, "onNext");
            int type = section.type;
            switch (type) {
                case 2: {//轮播图
                    List<Banner> banners = section.getData();
                    // The whole banner list goes in as a single element, giving one carousel row.
                    datas.add(banners);
                }
                break;
                case 3: {//热门推荐
                    List<Recommendation> rcms = section.getData();
                    for (Recommendation rcm : rcms) {
                        // Each recommendation takes its section's style, and its id is appended
                        // with a trailing comma for reqMore.
                        rcm.styleFromSection = section.style;
                        mSbIds.append(rcm.id).append(",");
                    }
                    this.datas.addAll(rcms);
                }
                break;
                case 5:
                case 6: {
                    // Types 5 and 6 are kept as whole sections.
                    this.datas.add(section);
                }
                break;
                case 8: {//广播
                    List<Broadcast> broadcasts = section.getData();
                    if (!ListUtils.isEmpty(broadcasts)) {
                        Broadcast broadcast = broadcasts.get(0);
                        int[] ids = broadcast.getIds();
                        // Only the first broadcast is used, and only when its first id equals 2.
                        if (null != ids && ids.length > 0 && ids[0] == 2) {
                            datas.add(broadcasts.get(0));
                        }
                    }
                }
                break;
                default:
                    break;
            }
        }
        @Override
        public void onCompleted() {
            LogUtil.i(TAG, "onCompleted");
            // The view receives this observer's own list object.
            mView.onGetDatas(datas);
        }

        /**
         * 清理缓存数据
         */
        void clearCacheDatas() {
            datas.clear();
        }
    }

}

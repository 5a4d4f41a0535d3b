/*
 * Wraps the forum API calls as RxJava pipelines that unwrap the response's data field, run the
 * request on the IO scheduler and deliver results on the Android main thread. Callers either
 * subscribe to the returned raw Observable or use the callback form for the topic feed.
 */
package cn.peltevan.gacha.module.gquan.data;

import cn.peltevan.common.model.HomeRecommendFeed;
import cn.peltevan.common.model.Topic;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.module.game.template.ResultCallBack;
import cn.peltevan.gacha.module.gquan.data.api.GquanApiService;
import cn.peltevan.gacha.network.BaseObserver;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 获取接口数据代理类
 */
public class MainPageDataGetter {

    public MainPageDataGetter() {

    }

    public Observable getRecommendTopicObservable() {
        return ApiService.getApi(GquanApiService.class)
                .getHomeRecommendTopic()
                .map(model -> model.getData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The sort and page values are sent as query parameters of the same names.
     */
    public Observable getHomeTopicDynamicObservable(int sort, int page, int size) {
        return ApiService.getApi(GquanApiService.class)
                .getHomeTopicDynamicTopic(sort, page)
                .map(model -> model.getData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void getHomeTopicDynamicData(int sort, int page, int size, ResultCallBack<List<Topic>> callBack) {
        getHomeTopicDynamicObservable(sort, page, size).subscribe(new BaseObserver<HomeRecommendFeed>() {

            @Override
            public void onNext(HomeRecommendFeed topics) {
                // Only the feed's item list reaches the callback; the rest of HomeRecommendFeed is
                // dropped.
                callBack.onSuccess(topics.getItems());
            }
        });
    }
}

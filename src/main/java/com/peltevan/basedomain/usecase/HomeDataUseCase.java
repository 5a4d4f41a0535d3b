/*
 * Fetches home-page data from A4PluDataRepository and stores each non-null result in the
 * repository's cache, in Gson form, under the key recommend_history. getKey() returns that same
 * key, which keeps the cache entry and the key reported to BaseUseCase aligned.
 */
package com.peltevan.basedomain.usecase;

import com.peltevan.basedomain.entity.HomeData;
import com.peltevan.basedomain.repository.A4PluDataRepository;
import com.peltevan.basedomain.usecase.base.BaseUseCase;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

public class HomeDataUseCase extends BaseUseCase<A4PluDataRepository> {

    @Inject
    public HomeDataUseCase(A4PluDataRepository dataRepository) {
        super(dataRepository);
    }

    public Observable<HomeData> getHomeData(){
        return dataRepository.getHomeData()
                .doOnNext(new Action1<HomeData>() {
                    @Override
                    public void call(HomeData homeData) {
                        // Only non-null items are cached, so a null emission leaves the earlier
                        // cached copy in place.
                        if(homeData!=null) {
                            dataRepository.getCache().putAsGson("recommend_history", homeData);
                        }
                    }
                });
    }

    @Override
    public String getKey() {
        // Must stay equal to the key used in putAsGson above, or anything that reads the cache
        // through getKey() would miss the stored data.
        return "recommend_history";
    }
}

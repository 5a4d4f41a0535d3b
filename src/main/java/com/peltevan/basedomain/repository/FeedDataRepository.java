/*
 * Groups three anchor-subscription calls keyed by a String anchor id, each emitting a FeedBean
 * through an Observable.
 */
package com.peltevan.basedomain.repository;

import com.peltevan.basedomain.entity.FeedBean;

import rx.Observable;

/**
 * interface
 */


public interface FeedDataRepository extends DataRepository {


    /**
     * 关注主播
     * @param anchorId
     * @return
     */
    Observable<FeedBean> getSubscribe(String anchorId);

    Observable<FeedBean> getUnSubscribe(String anchorId);

    Observable<FeedBean> checkSubscribe(String anchorId);
}

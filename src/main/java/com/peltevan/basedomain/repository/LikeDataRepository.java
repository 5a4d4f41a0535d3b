package com.peltevan.basedomain.repository;

import rx.Observable;

/**
 * interface
 */


public interface LikeDataRepository extends DataRepository {


    /**
     * 点赞
     *
     * @param roomId
     * @param userId
     * @return
     */
    Observable<String> sendAdmire(int roomId, int userId);
}

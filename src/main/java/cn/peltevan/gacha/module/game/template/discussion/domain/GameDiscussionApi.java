/*
 * Declares Retrofit GET endpoints that each fetch the topic list of one forum and return an RxJava
 * Observable of a paged ApiResultList of Topic. The three methods call the same path. They differ
 * only in which query parameters they send, which is how pinned, featured and full listings are
 * requested.
 */
package cn.peltevan.gacha.module.game.template.discussion.domain;

import cn.peltevan.common.model.Enum.Order;
import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.Topic;
import cn.peltevan.common.model.base.ApiResultList;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface GameDiscussionApi {

    /**
     * The forum id goes into the path, and paging uses a numeric sinceId. Retrofit leaves out any
     * query parameter passed as null, so callers can drop the stuck filter that way.
     */
    @GET("1.3/forums/{forumId}/topics")
    Observable<ApiResultList<Topic>> getDiscussionBestTopic(
            @Path("forumId") long gameId,
            @Query("followed") Enum<YesNo> followed,
            @Query("limit") int limit,
            @Query("order") Enum<Order> order,
            @Query("recommend") Enum<YesNo> recommend,
            @Query("sinceId") long sinceId,
            @Query("stuck") Enum<YesNo> stuck
    );

    /**
     * Pages by a string sinceScore instead of sinceId, and adds an authorId filter that the
     * featured request lacks.
     */
    @GET("1.3/forums/{forumId}/topics")
    Observable<ApiResultList<Topic>> getDiscussionStickTopic(
            @Path("forumId") long gameId,
            @Query("authorId") String authorId,
            @Query("followed") Enum<YesNo> followed,
            @Query("limit") int limit,
            @Query("order") Enum<Order> order,
            @Query("sinceScore") String sinceScore,
            @Query("stuck") Enum<YesNo> stuck
    );

    @GET("1.3/forums/{forumId}/topics")
    Observable<ApiResultList<Topic>> getDiscussionAllTopic(
            @Path("forumId") long gameId,
            @Query("authorId") String authorId,
            @Query("followed") Enum<YesNo> followed,
            @Query("limit") int limit,
            @Query("order") Enum<Order> order,
            @Query("recommend") Enum<YesNo> recommend,
            @Query("sinceScore") String sinceScore,
            @Query("stuck") Enum<YesNo> stuck
    );

}

/*
 * Declares Retrofit search calls in three groups: popular keywords per category, unpaged
 * suggestions for a query q, and paged results per category. The popular and suggestion calls each
 * return an ApiResultList of strings, while the paged calls return typed lists of articles, users,
 * topics or games.
 */
package cn.peltevan.gacha.api.api;

import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.Topic;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.base.ApiResultList;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface SearchApi {

    /*
    * 搜索页热门搜索，最热三个模块
    * */
    @GET("1.3/search/users/popular")
    Observable<ApiResultList<String>> getUserHotSearchList();

    /**
     * Same shape as the user popular call, only for topics, and takes no arguments.
     */
    @GET("1.3/search/topics/popular")
    Observable<ApiResultList<String>> getTopicHotSearchList();

    @GET("1.3/search/articles/popular")
    Observable<ApiResultList<String>> getInfoHotSearchList();

    @GET("1.3/search/games/popular")
    Observable<ApiResultList<String>> getGameHotSearchList();

    /*
    * 联想搜索，这个请求不分页
    * */
    @GET("1.3/search/users/suggestions")
    Observable<ApiResultList<String>> getMatchUserSearch(@Query("q") String query);

    /**
     * Suggestion calls send only q and no paging values, so each returns whatever the server sends
     * in one response.
     */
    @GET("1.3/search/topics/suggestions")
    Observable<ApiResultList<String>> getMatchTopicSearch(@Query("q") String query);

    @GET("1.3/search/articles/suggestions")
    Observable<ApiResultList<String>> getMatchInfoSearch(@Query("q") String query);

    @GET("1.3/search/games/suggestions")
    Observable<ApiResultList<String>> getMatchGameSearch(@Query("q") String query);

    /*
    * 搜索详情，这个请求需要分页
    * */
    @GET("1.3/search/articles")
    Observable<ApiResultList<Article>> searchArticles(@Query("page") int page, @Query("count") int count, @Query("q") String query);

    /**
     * Takes count before page, whereas searchArticles takes page first. Both are ints, so a
     * swapped call compiles and sends the values under the wrong names.
     */
    @GET("1.3/search/users")
    Observable<ApiResultList<User>> getSearchUsers(@Query("count") int count, @Query("page") int page, @Query("q") String query);

    /**
     * Uses the count, page, q order of getSearchUsers, not the page-first order of searchArticles.
     */
    @GET("1.3/search/topics")
    Observable<ApiResultList<Topic>> getSearchTopics(@Query("count") int count, @Query("page") int page, @Query("q") String query);

    /**
     * Each array element becomes a repeated platform[] query parameter, and a null array adds
     * none.
     */
    @GET("1.3/search/games")
    Observable<ApiResultList<Game>> getSearchGames(@Query("count") int count, @Query("page") int page, @Query("q") String query, @Query("platform[]") String[] platform);
}

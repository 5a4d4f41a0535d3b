/*
 * Defines search endpoints for four kinds of content (games, articles, forum topics and users),
 * each in three forms. One form is a paged query returning the matching models, one returns a list
 * of popular terms, and one returns string suggestions for a partial query. Each call returns an
 * RxJava Observable, and Retrofit sends the request only when that Observable is subscribed to.
 * Every path starts with a slash, so Retrofit resolves it from the host root of the base URL.
 */
package cn.peltevan.gacha.network.api;

import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.Topic;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.base.ApiResultListModel;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Because count and page are primitives, they are always sent, while a null searchStr drops q from
 * the URL. Retrofit repeats the platform key once per array element, so {"a","b"} becomes
 * platform[]=a&platform[]=b, and a null array adds nothing.
 */
public interface SearchApi {
    /**
     * 搜索游戏
     * @param searchStr
     * @param count
     * @return
     */
    @GET("/1.3/search/games")
    Observable<ApiResultListModel<Game>> getSearchGames(
            @Query("count") int count, @Query("page") int page, @Query("q") String searchStr, @Query("platform[]") String[] platform);

    /**
     * 搜索文章
     * @param page
     * @param count
     * @param searchStr
     * @return
     */
    @GET("/1.3/search/articles")
    Observable<ApiResultListModel<Article>> getSearchInfo(
            @Query("count") int count, @Query("page") int page, @Query("q") String searchStr);

    /**
     * 搜索论坛
     * @param page
     * @param count
     * @param searchStr
     * @return
     */
    @GET("/1.3/search/topics")
    Observable<ApiResultListModel<Topic>> getSearchTopics(
            @Query("count") int count, @Query("page") int page, @Query("q") String searchStr);

    /**
     * 搜索用户
     * @param page
     * @param count
     * @param searchStr
     * @return
     */
    @GET("/1.3/search/users")
    Observable<ApiResultListModel<User>> getSearchUsers(
            @Query("count") int count, @Query("page") int page, @Query("q") String searchStr);

    /**
     * 热门搜索(游戏)
     * @return
     */
    @GET("/1.3/search/games/popular")
    Observable<ApiResultListModel<String>> getGameHotSearchList();

    /**
     * 热门搜索(文章)
     * @return
     */
    @GET("/1.3/search/articles/popular")
    Observable<ApiResultListModel<String>> getInfoHotSearchList();

    /**
     * 热门搜索(论坛)
     * @return
     */
    @GET("/1.3/search/topics/popular")
    Observable<ApiResultListModel<String>> getTopicHotSearchList();

    /**
     * 热门搜索(用户)
     * @return
     */
    @GET("/1.3/search/users/popular")
    Observable<ApiResultListModel<String>> getUserHotSearchList();
    
    /**
     * 搜索建议（游戏）
     * @param searchStr
     * @return
     */
    @GET("/1.3/search/games/suggestions")
    Observable<ApiResultListModel<String>> getMatchGameSearch(@Query("q") String searchStr);

    /**
     * 搜索建议（文章）
     * @param searchStr
     * @return
     */
    @GET("/1.3/search/articles/suggestions")
    Observable<ApiResultListModel<String>> getMatchInfoSearch(@Query("q") String searchStr);

    /**
     * 搜索建议（论坛）
     * @param searchStr
     * @return
     */
    @GET("/1.3/search/topics/suggestions")
    Observable<ApiResultListModel<String>> getMatchTopicSearch(@Query("q") String searchStr);

    /**
     * 搜索建议（用户）
     * @param searchStr
     * @return
     */
    @GET("/1.3/search/users/suggestions")
    Observable<ApiResultListModel<String>> getMatchUserSearch(@Query("q") String searchStr);




}

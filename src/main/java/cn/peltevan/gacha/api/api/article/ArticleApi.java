/*
 * Declares the Retrofit HTTP endpoints for articles: single posts, paged lists by category, tag or
 * special, curated picks, comments, related games, and posting a comment. Each method returns an
 * RxJava 1 Observable, so Retrofit sends the request only when a subscriber subscribes. The reply
 * is parsed into ApiResultModel for one object or ApiResultList for a list. Paths are relative to
 * the Retrofit base URL, @Path arguments fill the braces, and @Query arguments are appended after
 * any query already written into the path, such as count=15. Lists page either by page number or
 * by a sinceId cursor, depending on the endpoint.
 */
package cn.peltevan.gacha.api.api.article;

import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.ArticleComment;
import cn.peltevan.common.model.ArticleSpecial;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.common.model.base.ApiResultModel;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ArticleApi {

    /**
     * Get one article.
     *
     * @param articleId The id of article.
     */
    @GET("1.3/article/posts/{articleId}")
    Observable<ApiResultModel<Article>> getArticle(@Path("articleId") long articleId);

    /**
     * Get the comments of an article.
     *
     * @param articleId The id of article.
     * @param page      Current Page.
     * @param count     Number of elements per page.
     */
    @GET("1.3/articles/{articleId}/comments?order=desc&pagination=paginator")
    Observable<ApiResultList<ArticleComment>> getArticleComments(@Path("articleId") long articleId,
                                                                 @Query("page") int page,
                                                                 @Query("count") int count);

    /**
     * The id is a String here, unlike the long ids used elsewhere in this interface, and Retrofit
     * URL-encodes it before placing it in the path.
     */
    @GET("1.3/article/specials/{specialId}")
    Observable<ApiResultModel<ArticleSpecial>> getArticleSpecial(@Path("specialId") String specialId);

    /**
     * Get articles.
     *
     * @param categoryId The category id.
     * @param sinceId    The start with.
     */
    @GET("1.3/article/posts")
    Observable<ApiResultList<Article>> getArticles(@Query("sinceId") long sinceId,
                                                   @Query("categoryId") String categoryId);


    /**
     * Either a tag id or a slug fills the path. sinceId is a String, so passing null drops it from
     * the query, whereas the long cursors in the other methods are always sent.
     */
    @GET("1.3/article/tags/{tagIdOrSlug}/posts")
    Observable<ApiResultList<Article>> getArticlesByTag(@Path("tagIdOrSlug") String tagIdOrSlug,
                                                        @Query("sinceId") String sinceId);

    /**
     * sinceId and limit are both primitives and therefore always appear in the URL, even when they
     * are 0.
     */
    @GET("1.3/article/specials/{specialIdOrSlug}/posts")
    Observable<ApiResultList<Article>> getArticlesOfSpecial(@Path("specialIdOrSlug") String specialIdOrSlug,
                                                            @Query("sinceId") long sinceId,
                                                            @Query("limit") int limit);

    /**
     * Get relate articles by game.
     *
     * @param id   The game id.
     * @param page The page number.
     */
    @GET("1.3/games/{gameId}/news?count=15")
    Observable<ApiResultList<Article>> getGameRelateArticle(@Path("gameId") long id,
                                                            @Query("page") int page);

    /**
     * The special is fixed in the path, so only the weekday and the sinceId cursor vary between
     * calls.
     */
    @GET("1.3/article/specials/gulumi/posts")
    Observable<ApiResultList<Article>> getGniangSpecialArticles(@Query("weekday") int weekday,
                                                                @Query("sinceId") long sinceId);

    /**
     * The page size is fixed at 15 by the path itself. A null ids leaves that parameter out.
     */
    @GET("1.3/article/nonselected?count=15")
    Observable<ApiResultList<Article>> getOtherPickArticles(@Query("page") int page,
                                                            @Query("ids") String ids);

    @GET("1.3/article/selected")
    Observable<ApiResultList<Article>> getPickArticles();


    /**
     * This has the same verb, path and signature as getRelatedGames, so both return the same data;
     * changing the path of one leaves the other unchanged.
     */
    @GET("1.3/article/posts/{articleId}/games")
    Observable<ApiResultModel<List<Game>>> getRelateGames(@Path("articleId") long articleId);

    @GET("1.3/article/posts/{articleId}/games")
    Observable<ApiResultModel<List<Game>>> getRelatedGames(@Path("articleId") long articleId);

    /**
     * Get special.
     */
    @GET("1.3/article/specials?with[]=post&count=10")
    Observable<ApiResultList<ArticleSpecial>> getSpecialList(@Query("page") int page);

    @FormUrlEncoded
    @POST("1.3/articles/{articleId}/comments")
    Observable<ApiResultModel<ArticleComment>> publishArticleComment(@Path("articleId") long articleId,
                                                                     @Field("textContent") String textContent);


}

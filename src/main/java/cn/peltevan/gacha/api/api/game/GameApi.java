/*
 * Declares the game-related HTTP endpoints as a Retrofit service interface: rankings, listings,
 * wallpapers, news, reviews, comments, gifts, preregistration and recommendations, every path
 * starting with the relative prefix 1.3/. Retrofit turns each annotated method into a request:
 * @Path arguments fill the braces in the path, @Query arguments are appended to the URL, and
 * @Field or @Body arguments form the request body. Each result is an rx Observable wrapping either
 * ApiResultModel for a single payload or ApiResultList for a list. Two paging styles sit side by
 * side: page/count numbering, and cursor-style limit/sinceId, sometimes with an Order. The methods
 * share no state, and with Retrofit's Rx adapter a request is only sent once the returned
 * Observable is subscribed.
 */
package cn.peltevan.gacha.api.api.game;

import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.Coupon;
import cn.peltevan.common.model.Enum.Order;
import cn.peltevan.common.model.Enum.WithModel;
import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.GameComment;
import cn.peltevan.common.model.GameCommentPostBean;
import cn.peltevan.common.model.GameCommentReply;
import cn.peltevan.common.model.GameListInfo;
import cn.peltevan.common.model.GamePublisherDetail;
import cn.peltevan.common.model.GameRecommend;
import cn.peltevan.common.model.GameReview;
import cn.peltevan.common.model.GameReviewComment;
import cn.peltevan.common.model.GameReviewThumbup;
import cn.peltevan.common.model.GameStrategyItem;
import cn.peltevan.common.model.Gift;
import cn.peltevan.common.model.PostForumInfo;
import cn.peltevan.common.model.Topic;
import cn.peltevan.common.model.UpdateAppInfo;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.WallpaperRow;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.common.model.base.ApiResultModel;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit builds instances through Retrofit.create, which resolves every path against the
 * configured base URL. Calling a method does no I/O by itself; each subscription to the returned
 * Observable performs its own HTTP call.
 */
public interface GameApi {

    /**
     * The annotation already carries fixed query values, and Retrofit appends the page argument
     * after them. For example, page 2 requests
     * 1.3/games/ranking/overall?platformIds=1,3&count=20&sort=5&page=2. getGameRankInfos hits the
     * same endpoint but lets the caller choose every parameter.
     */
    @GET("1.3/games/ranking/overall?platformIds=1,3&count=20&sort=5")
    Observable<ApiResultList<Game>> getOverAllRank(@Query("page") int page);

    /**
     * The primitive int parameters are always sent. A null categoryId or regionId is left out of
     * the URL, because Retrofit skips null query values.
     */
    @GET("1.3/games/ranking/overall")
    Observable<ApiResultList<Game>> getGameRankInfos(@Query("platformType") int platformType,
                                                     @Query("page") int page,
                                                     @Query("count") int count,
                                                     @Query("sort") int sort,
                                                     @Query("categoryId") String categoryId,
                                                     @Query("regionId") String regionId);

    /**
     * Regional ranking comes from a separate gp endpoint. It takes a region and a fees filter as
     * strings alongside page/count, and a null string drops that filter from the query.
     */
    @GET("1.3/games/ranking/gp")
    Observable<ApiResultList<Game>> getGameRegionRank(@Query("regionId") String region,
                                                      @Query("page") int page,
                                                      @Query("count") int count,
                                                      @Query("fees") String fee);

    /**
     * The payload is a List inside ApiResultModel rather than an ApiResultList, so callers read
     * the rows from the model's single data value.
     */
    @GET("1.3/games/{gameId}/wallpaper")
    Observable<ApiResultModel<List<WallpaperRow>>> getWallpapers(@Path("gameId") long gameId,
                                                                 @Query("page") int page,
                                                                 @Query("count") int count);

    /**
     * Retrofit repeats the key once per array element, so {"android","web"} becomes
     * platform[]=android&platform[]=web, while a null array adds nothing.
     */
    @GET("1.3/games/{gameId}/similar")
    Observable<ApiResultList<Game>> getSimilarGame(@Path("gameId") long gameId,
                                                   @Query("platform[]") String[] platforms);

    /**
     * News articles for one game use page/count paging.
     */
    @GET("1.3/games/{gameId}/news")
    Observable<ApiResultList<Article>> getGameNews(@Path("gameId") long gameId,
                                                   @Query("page") int page,
                                                   @Query("count") int count);

    @PUT("1.3/games/{gameId}/review/liked")
    Observable<ApiResultModel<GameReview>> likeReview(@Path("gameId") Long gameId);

    /**
     * Undoes likeReview on the same path using DELETE.
     */
    @DELETE("1.3/games/{gameId}/review/liked")
    Observable<ApiResultModel<GameReview>> unLikeReview(@Path("gameId") Long gameId);

    /**
     * The singular review/comments path carries no review id and pages by page/count/sort.
     * getGameReviewComments addresses a specific review under reviews/{reviewId} and pages by
     * cursor instead.
     */
    @GET("1.3/games/{gameId}/review/comments")
    Observable<ApiResultList<GameReviewComment>> getReviewComments(@Path("gameId") Long gameId,
                                                                   @Query("page") int page,
                                                                   @Query("count") int count,
                                                                   @Query("sort") int sort);

    @FormUrlEncoded
    @POST("1.3/games/{gameId}/review/comments")
    Observable<ApiResultModel<GameReviewComment>> postReviewComment(@Path("gameId") Long gameId,
                                                                    @Field("content") String content);

    /**
     * The comment id here is a String path segment, unlike the long review ids, and the response
     * payload is a plain String.
     */
    @DELETE("1.3/games/{gameId}/review/comments/{commentId}")
    Observable<ApiResultModel<String>> deleteReviewComment(@Path("gameId") Long gameId,
                                                           @Path("commentId") String commentId);

    /**
     * Users who liked a game's review, paged by page/count.
     */
    @GET("1.3/games/{gameId}/review/likers")
    Observable<ApiResultList<User>> getGameReviewLikers(@Path("gameId") long gameId,
                                                        @Query("page") int page,
                                                        @Query("count") int count);

    /**
     * Cursor paging: limit caps the batch, order is converted to its string form for the query,
     * and sinceId is a primitive long, so it is always sent, even as sinceId=0.
     */
    @GET("1.3/games/{gameId}/reviews")
    Observable<ApiResultList<GameReview>> getGameReviews(@Path("gameId") long gameId,
                                                         @Query("limit") int limit,
                                                         @Query("order") Order order,
                                                         @Query("sinceId") long sinceId);

    /**
     * Fetches a review through the singular review path, with no review id and no query
     * parameters.
     */
    @GET("1.3/games/{gameId}/review")
    Observable<ApiResultModel<GameReview>> getGameReview(@Path("gameId") long gameId);

    /**
     * Fetches the review written by the current user, which depends on the caller's identity
     * carried with the request.
     */
    @GET("1.3/games/{gameId}/reviews/byMe")
    Observable<ApiResultModel<GameReview>> getGameReviewByMe(@Path("gameId") long gameId);

    /**
     * The rating travels as a URL query value while PostForumInfo is serialized by the configured
     * converter as the request body. For example, rating 4 gives 1.3/games/10/reviews?rating=4
     * plus the body.
     */
    @POST("1.3/games/{gameId}/reviews")
    Observable<ApiResultModel<GameReview>> postGameReview(@Path("gameId") long gameId,
                                                          @Query("rating") int rating,
                                                          @Body PostForumInfo body);

    /**
     * Same shape as postGameReview but uses PATCH on an existing reviewId, so the rating and body
     * replace those of that review.
     */
    @PATCH("1.3/games/{gameId}/reviews/{reviewId}")
    Observable<ApiResultModel<GameReview>> patchGameReview(@Path("gameId") long gameId,
                                                           @Path("reviewId") long reviewId,
                                                           @Query("rating") int rating,
                                                           @Body PostForumInfo body);

    /**
     * Unlike postReviewComment, this sends a PostForumInfo body instead of a form field and
     * targets one review by id.
     */
    @POST("1.3/games/{gameId}/reviews/{reviewId}/comments")
    Observable<ApiResultModel<GameReviewComment>> postReviewGameReview(@Path("gameId") long gameId,
                                                                       @Path("reviewId") long reviewId,
                                                                       @Body PostForumInfo body);


    /**
     * Deletion reports its outcome as a Boolean payload rather than returning the review.
     */
    @DELETE("1.3/games/{gameId}/reviews/{reviewId}")
    Observable<ApiResultModel<Boolean>> deleteGameReview(@Path("gameId") long gameId,
                                                         @Path("reviewId") long reviewId);

    /**
     * The thumbs-up lives under the user/thumbupped prefix. PUT adds it and the DELETE below
     * removes it, and both return the updated review.
     */
    @PUT("1.3/user/thumbupped/games/{gameId}/reviews/{reviewId}")
    Observable<ApiResultModel<GameReview>> putGameReviewThumbupped(@Path("gameId") long gameId,
                                                                   @Path("reviewId") long reviewId);

    /**
     * Removes the thumbs-up that putGameReviewThumbupped adds on the same path.
     */
    @DELETE("1.3/user/thumbupped/games/{gameId}/reviews/{reviewId}")
    Observable<ApiResultModel<GameReview>> deleteGameReviewThumbupped(@Path("gameId") long gameId,
                                                                      @Path("reviewId") long reviewId);

    /**
     * Cursor paging by limit and sinceId only, with no order parameter.
     */
    @GET("1.3/games/{gameId}/reviews/{reviewId}/thumbups")
    Observable<ApiResultList<GameReviewThumbup>> getGameReviewThumbups(@Path("gameId") long gameId,
                                                                       @Path("reviewId") long reviewId,
                                                                       @Query("limit") int limit,
                                                                       @Query("sinceId") long sinceId);

    /**
     * Each WithModel element is sent as a repeated with[] key in its string form, so a null array
     * adds no with[] parameters.
     */
    @GET("1.3/games/{gameId}/reviews/{reviewId}/comments")
    Observable<ApiResultList<GameReviewComment>> getGameReviewComments(@Path("gameId") long gameId,
                                                                       @Path("reviewId") long reviewId,
                                                                       @Query("limit") int limit,
                                                                       @Query("order") Order order,
                                                                       @Query("sinceId") long sinceId,
                                                                       @Query("with[]") WithModel[] models);
    /**
     * 推荐游戏列表数据
     */
    @GET("1.3/games/recommend?count=15")
    Observable<ApiResultList<Game>> getRecommendGames(@Query("page") int page);

    /**
     * 获取精彩公测数据
     */
    @GET("1.3/games/preregistrations")
    Observable<ApiResultList<Game>> getNewAdvanceGame(@Query("page") int page,@Query("count") int count);

    /**
     * 获取游戏列表单独的某个游戏
     */
    @GET("1.3/games/{gameId}")
    Observable<ApiResultModel<Game>> getGame(@Path("gameId") long gameId);

    /**
     * 获取游戏列表
     */
    @GET("1.3/games")
    Observable<ApiResultList<Game>> getGames(@Query("page") int page,
                                             @Query("count") int count,
                                             @Query("sort") int sort,
                                             @Query("platformIds") String platformIds,
                                             @Query("regionIds") String regionIds,
                                             @Query("categoryIds") String categoryIds,
                                             @Query("genreIds") String genreIds,
                                             @Query("flagIds") String flagIds);

    /**
     * 游戏下载
     */
    @GET("1.3/games/{gameId}/download")
    Observable<ApiResultModel<Object>> getDownloadUrl(@Path("gameId") long gameId,
                                                      @Query("platformId") String platformId,
                                                      @Query("regionId") String regionId);

    /**
     * 游戏公司游戏列表
     */
    @GET("1.3/games/{gameId}/companys")
    Observable<ApiResultList<Game>> getPublisherOtherGameList(@Path("gameId") long gameId,
                                                              @Query("page") int page,
                                                              @Query("count") int count);

    /**
     * 获取游戏公司详情数据
     */
    @GET("1.3/games/publishers/{id}")
    Observable<ApiResultModel<GamePublisherDetail>> getGamePublisherDetail(@Path("id") String publisherId);

    /**
     * 获取游戏公司游戏列表
     */
    @GET("1.3/games/publishers/{id}/games")
    Observable<ApiResultList<Game>> getPublisherGameList(@Path("id") String publisherId,
                                                         @Query("page") int page,
                                                         @Query("count") int count);

    /**
     * 攻略
     */
    @GET("1.3/games/{gameId}/strategy")
    Observable<ApiResultModel<List<GameStrategyItem>>> getStrategies(@Path("gameId") long gameId,
                                                                     @Query("page") int page,
                                                                     @Query("count") int count);

    /**
     * 主题
     */
    @GET("1.3/games/{gameId}/topics")
    Observable<ApiResultList<Topic>> getGameTopic(@Path("gameId") long gameId);

    /**
     * 预约游戏
     */
    @FormUrlEncoded
    @POST("1.3/games/{gameId}/preregistration")
    Observable<ApiResultModel<YesNo>> preGame(@Path("gameId") long gameId,
                                              @Field("phone") String phone,
                                              @Field("platformIds") String platformIds);
    /**
     * An overload chosen by arity: it posts to the same preregistration path with no form fields
     * or body, and it returns an untyped Object payload instead of YesNo.
     */
    @POST("1.3/games/{gameId}/preregistration")
    Observable<ApiResultModel<Object>> preGame(@Path("gameId") long gameId);

    /**
     * 礼包
     */
    @GET("1.3/games/{gameId}/gifts")
    Observable<ApiResultList<Gift>> getGifts(@Path("gameId") long gameId,
                                             @Query("limit") int limit,
                                             @Query("sinceId") long sinceId);

    /**
     * 全部礼包
     */
    @GET("1.3/games/gifts")
    Observable<ApiResultList<Gift>> getAllGifts(@Query("limit") int limit,
                                                @Query("sinceId") long sinceId);

    /**
     * 礼包Info
     */
    @GET("1.3/games/{gameId}/gifts/{giftId}")
    Observable<ApiResultModel<Gift>> getGiftInfo(@Path("gameId") long gameId,
                                                 @Path("giftId") String giftId);

    /**
     * 获取礼包号
     */
    @GET("1.3/games/{gameId}/gifts/{giftId}/coupon")
    Observable<ApiResultModel<Coupon>> getGiftCoupon(@Path("gameId") long gameId,
                                                     @Path("giftId") long giftId);

    /**
     * 所有游戏综合推荐
     */
    @GET("1.3/games/recommendations")
    Observable<ApiResultList<Game>> getGameRecommendations(@Query("page") int page,
                                                           @Query("count") int count);

    /**
     * 上报检查更新列表
     */
    @POST("1.3/games/checkUpdate")
    Observable<ApiResultList<Game>> getUpdateGameListInfo(@Body UpdateAppInfo updateAppInfo);

    /**
     * 游戏推荐 - 非组合推荐列表
     */
    @GET("1.3/game/specials/nonfeatured")
    Observable<ApiResultList<GameRecommend>> getGameColumnInfos(@Query("page") int page,
                                                                @Query("count") int count,
                                                                @Query("platform[]") String[] platform);
    /**
     * 游戏推荐 - 组合推荐列表
     */
    @GET("1.3/game/specials/featured")
    Observable<ApiResultList<GameRecommend>> getGameColumnInfos(@Query("page") int page,
                                                                @Query("count") int count,
                                                                @Query("with[]") String[] with,
                                                                @Query("platform[]") String[] platform);
    /**
     * 游戏推荐 - 组合推荐GameBox
     */
    @GET("1.3/game/specials/{specialId}?with[]=games&platform=[android,web]")
    Observable<ApiResultModel<GameRecommend>> getGameSpecialDetail(@Path("specialId") String specialId);

    /**
     * 游戏推荐 - 推荐点评
     */
    @GET("1.3/games/comments/recommended")
    Observable<ApiResultList<GameComment>> getGameAmwayInfos(@Query("page") int page,
                                                             @Query("count") int count);

    /**
     * 根据语言返回游戏列表数据
     */
    @GET("1.3/games")
    Observable<ApiResultModel<GameListInfo>> getGameListInfoByLanguage(@Query("count") int count,
                                                                       @Query("language") String region,
                                                                       @Query("sort") String sort,
                                                                       @Query("page") int page,
                                                                       @Query("platform[]") String[] platform);

    /**
     * 获取游戏点评评论（获取游戏点评列表）
     */
    @GET("1.3/games/{gameId}/comments")
    Observable<ApiResultList<GameComment>> getGameComments(@Path("gameId") long gameId,
                                                           @Query("limit") int limit,
                                                           @Query("order") Order order,
                                                           @Query("sinceId") long sinceId);

    /**
     * 获取游戏点评列表
     */
    @GET("1.3/games/{gameId}/comments")
    Observable<ApiResultList<GameComment>> getGameCommentList(@Path("gameId") long gameId,
                                                              @Query("page") int page,
                                                              @Query("count") int count,
                                                              @Query("rating") Integer rating,
                                                              @Query("sort") int sort);

    @FormUrlEncoded
    @POST("1.3/games/{gameId}/comments/{commentId}/replies")
    Observable<ApiResultModel<GameCommentReply>> postGameCommentReply(@Path("gameId") long gameId,
                                                                      @Path("commentId") String commentId,
                                                                      @Field("content") String content);

    /**
     * A null authorId is omitted from the query, leaving only page, count and sort.
     */
    @GET("1.3/games/{gameId}/comments/{commentId}/replies")
    Observable<ApiResultList<GameCommentReply>> getGameCommentReplyList(@Path("gameId") long gameId,
                                                                        @Path("commentId") String commentId,
                                                                        @Query("authorId") String authorId,
                                                                        @Query("page") int page,
                                                                        @Query("count") int count,
                                                                        @Query("sort") int sort);

    /**
     * Fetches one game comment by its String id.
     */
    @GET("1.3/games/{gameId}/comments/{commentId}")
    Observable<ApiResultModel<GameComment>> getGameComment(@Path("gameId") long gameId,
                                                           @Path("commentId") String commentId);

    /**
     * Users who liked a given comment, paged by page/count.
     */
    @GET("1.3/games/{gameId}/comments/{commentId}/likers")
    Observable<ApiResultList<User>> getGameCommentLikers(@Path("gameId") long gameId,
                                                         @Path("commentId") String commentId,
                                                         @Query("page") int page,
                                                         @Query("count") int count);

    /**
     * Returns the current user's own comment on the game, identified by the caller's request
     * rather than by an id.
     */
    @GET("1.3/games/{gameId}/comments/byMe")
    Observable<ApiResultModel<GameComment>> getGameCommentByMe(@Path("gameId") long gameId);

    /**
     * Edits an existing comment by id using the same GameCommentPostBean body that postGameComment
     * sends.
     */
    @PATCH("1.3/games/{gameId}/comments/{commentId}")
    Observable<ApiResultModel<GameComment>> patchGameComment(@Path("gameId") long gameId,
                                                             @Path("commentId") String commentId,
                                                             @Body GameCommentPostBean body);

    /**
     * Creates a comment by sending a GameCommentPostBean as the serialized request body.
     */
    @POST("1.3/games/{gameId}/comments")
    Observable<ApiResultModel<GameComment>> postGameComment(@Path("gameId") long gameId,
                                                            @Body GameCommentPostBean body);

    /**
     * Deletion returns a String payload, as deleteReviewComment does.
     */
    @DELETE("1.3/games/{gameId}/comments/{commentId}")
    Observable<ApiResultModel<String>> deleteGameComment(@Path("gameId") long gameId,
                                                         @Path("commentId") String commentId);

    /**
     * PUT and DELETE on the same liked path set and clear the like; both return the updated
     * GameComment.
     */
    @PUT("1.3/games/{gameId}/comments/{commentId}/liked")
    Observable<ApiResultModel<GameComment>> likedGameComment(@Path("gameId") long gameId,
                                                             @Path("commentId") String commentId);

    /**
     * Clears the like that likedGameComment sets on the same path.
     */
    @DELETE("1.3/games/{gameId}/comments/{commentId}/liked")
    Observable<ApiResultModel<GameComment>> cancelLikedGameComment(@Path("gameId") long gameId,
                                                                   @Path("commentId") String commentId);

    /**
     * The id sits under the recommendations collection, so this removes that game from the
     * recommendations the server returns rather than deleting the game itself.
     */
    @DELETE("1.3/games/recommendations/{gameId}")
    Observable<ApiResultModel<String>> deleteGameRecommendations(@Path("gameId") long gameId);
}

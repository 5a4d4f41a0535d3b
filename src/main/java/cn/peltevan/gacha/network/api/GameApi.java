package cn.peltevan.gacha.network.api;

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
import cn.peltevan.common.model.GameTimelinePoint;
import cn.peltevan.common.model.Gift;
import cn.peltevan.common.model.PostForumInfo;
import cn.peltevan.common.model.Topic;
import cn.peltevan.common.model.UpdateAppInfo;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.base.ApiResultListModel;
import cn.peltevan.common.model.base.ApiResultModel;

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

public interface GameApi {

    /**
     * 获取游戏详情
     * @param game_id
     * @return
     */
    @GET("1.3/games/{gameId}")
    Observable<ApiResultModel<Game>> getGame(@Path("gameId") long game_id);

    /**
     * 获取游戏列表
     * @param pageIndex 页码
     * @param count 每页数量
     * @param order 排序方式
     * @param platformIds 平台Id,用逗号分割
     * @return
     */
    @GET("1.3/games")
    Observable<ApiResultListModel<Game>> getGames(@Query("page") int pageIndex, @Query("count") int count, @Query("sort") int order,@Query("platformIds") String platformIds,@Query("regionIds") String regionIds,@Query("categoryIds") String categoryIds,@Query("genreIds") String genreIds);

    /**
     * 获取语种类型的游戏列表
     * @param count 每页数量
     * @param languageId 语种Id
     * @param order 排序方式
     * @param page 页码
     * @param platformIds 平台Id
     * @return
     */
    @GET("1.3/games")
    Observable<ApiResultModel<GameListInfo>> getGameListInfoByLanguage(@Query("count") int count, @Query("language") String languageId, @Query("sort") String order,@Query("page") int page,@Query("platform[]") String[] platformIds);



    /**
     * 游戏礼包列表
     * @param limit
     * @param sinceId
     * @return
     */
    @GET("1.3/games/gifts")
    Observable<ApiResultListModel<Gift>> getAllGifts(@Query("limit") int limit, @Query("sinceId") long sinceId);





    /**
     * 获取游戏列表 根据游戏和手机是否支持自动更新
     * @param game
     * @return
     */
    @POST("1.3/games/checkUpdate")
    Observable<ApiResultListModel<Game>> getUpdateGameListInfo(@Body UpdateAppInfo game);





    /**
     * 预注册游戏
     * @param gameId
     * @param phone
     * @param platformIds
     * @return
     */
    @FormUrlEncoded
    @POST("1.3/games/{gameId}/preregistration")
    Observable<ApiResultModel<YesNo>> preGame(@Path("gameId") long gameId,@Field("phone") String phone,@Field("platformIds")  String platformIds);

    /**
     * 平台不全面预定
     * @param gameId
     * @return
     */
    @POST("1.3/games/{gameId}/preregistration")
    Observable<ApiResultModel<Object>> preGame(@Path("gameId") long gameId);





    /**
     * 获取游戏经验贴列表
     * @param gameId
     * @param limit
     * @param sinceId
     * @return
     */
    @GET("1.3/games/{gameId}/reviews")
    Observable<ApiResultListModel<GameReview>> getGameReviews(@Path("gameId") long gameId, @Query("limit") int limit, @Query("order") Order order, @Query("sinceId") long sinceId);

    /**
     * 获取有关游戏相关话题列表
     * @param gameId
     * @return
     */
    @GET("1.3/games/{gameId}/topics")
    Observable<ApiResultListModel<Topic>> getGameTopic(@Path("gameId") long gameId);

    /**
     * 游戏经验贴评论
     * @param gameId 游戏id
     * @param limit 数量
     * @param order 排序
     * @param sinceId 分页id
     * @param with 进来是否带图片 media,作者账号  author
     * @return
     */
    @GET("1.3/games/{gameId}/reviews/{reviewId}/comments")
    Observable<ApiResultListModel<GameReviewComment>> getGameReviewComments(@Path("gameId") long gameId, @Path("reviewId") long reviewId, @Query("limit") int limit, @Query("order") Order order, @Query("sinceId") long sinceId,@Query("with[]")  WithModel[] with);

    /**
     * 发布游戏评论的评论
     * @param gameId 游戏id
     * @param reviewId 评论id
     * @param gameReview
     */
    @POST("1.3/games/{gameId}/reviews/{reviewId}/comments")
    Observable<ApiResultModel<GameReviewComment>> postReviewGameReview(@Path("gameId") long gameId,@Path("reviewId") long reviewId, @Body PostForumInfo gameReview );

    /**
     * 获取游戏资讯
     * @param gameId
     * @param page
     * @param page_size
     * @return
     */
    @GET("1.3/games/{gameId}/news")
    Observable<ApiResultListModel<Article>> getGameNews(@Path("gameId") long gameId, @Query("page") int page, @Query("count") int page_size);

    /**
     * 获取游戏专栏列表
     * @param page
     * @param page_size
     * @return
     */
    @GET("1.3/game/specials/nonfeatured")
    Observable<ApiResultListModel<GameRecommend>> getGameColumnInfos(@Query("page") int page, @Query("count") int page_size, @Query("platform[]")  String[] platformIds);

    /**
     * 游戏专栏列表
     * @param page
     * @param page_size
     * @param platformIds
     * @return
     */
    @GET("1.3/game/specials/featured")
    Observable<ApiResultListModel<GameRecommend>> getGameColumnInfos(@Query("page") int page, @Query("count") int page_size, @Query("with[]") String[] argu, @Query("platform[]")  String[] platformIds);
    /**
     * 游戏专栏详情
     * @param specialId
     * @return
     */
    @GET("1.3/game/specials/{specialId}")
    Observable<ApiResultModel<GameRecommend>> getGameColumnInfos(@Path("specialId") String specialId, @Query("with[]") String[] argu, @Query("platform[]") String[] platformIds);

    /**
     * 获取专属游戏的推荐游戏
     * @param gameId 当前游戏的游戏ID
     * @param platformIds 平台ID
     * @return 返回推荐游戏
     */
    @GET("1.3/games/{gameId}/similar")
    Observable<ApiResultListModel<Game>> getSimilarGame(@Path("gameId") long gameId,@Query("platform[]") String[] platformIds);


    /**
     * 游戏点评
     * @param gameId 游戏id
     * @param rating 评分
     * @param gameReview  提交的内容 包括文章内容
     */
    @POST("1.3/games/{gameId}/reviews")
    Observable<ApiResultModel<GameReview>> postGameReview(@Path("gameId") long gameId,@Query("rating")  int rating, @Body PostForumInfo gameReview );

    /**
     * 修改游戏点评
     * @param gameId
     * @param reviewId
     * @param rating
     * @param gameReview
     */
    @PATCH("1.3/games/{gameId}/reviews/{reviewId}")
    Observable<ApiResultModel<GameReview>> patchGameReview(@Path("gameId") long gameId,@Path("reviewId") long reviewId, @Query("rating") int rating, @Body PostForumInfo gameReview );

    /**
     * 获取游戏榜界面
     * @return
     */
    @GET("1.3/games/ranking/overall")
    Observable<ApiResultListModel<Game>> getGameRankInfos(@Query("platformType") int platformType,@Query("page") int page,@Query("count") int count,@Query("sort") int sort,@Query("categoryId") String categoryId,@Query("regionId") String regionId);

    /**
     * 获取游戏推荐界面
     * @return
     */
    @GET("1.3/games/recommendations")
    Observable<ApiResultListModel<Game>> getGameRecommendations(@Query("page") int page,@Query("count") int count);


    /** 游戏推荐界面
     * 删除推荐
     * @return
     */
    @DELETE("1.3/games/recommendations/{gameId}")
    Observable<ApiResultModel<String>> deleteGameRecommendations(@Path("gameId") long gameId);

    /**
     * 获取游戏首页 应用榜
     * @return
     */
    @GET("1.3/games/ranking/gp")
    Observable<ApiResultListModel<Game>> getGamePayFreeRankInfos(@Query("regionId") String regionId, @Query("page") int page, @Query("count") int count, @Query("fees") String fees);

    /**
     * 获取推荐的游戏评论
     * @param page
     * @param page_size
     * @return
     */
    @GET("1.3/games/comments/recommended")
    Observable<ApiResultListModel<GameComment>> getGameAmwayInfos(@Query("page") int page, @Query("count") int page_size);

    /**
     * 获取新开测和预定游戏
     * @param page
     * @param page_size
     * @return
     */
    @GET("1.3/games/preregistrations")
    Observable<ApiResultListModel<Game>> getNewAdvanceGame(@Query("page") int page, @Query("count") int page_size);

    /**
     * 获取游戏发行商信息
     * @param publisherId
     * @return
     */
    @GET("1.3/games/publishers/{id}")
    Observable<ApiResultModel<GamePublisherDetail>> getGamePublisherDetail(@Path("id") String publisherId);


    /**
     * 获取游戏礼包详情
     * @param gameId
     * @param giftId
     * @return
     */
    @GET("1.3/games/{gameId}/gifts/{giftId}")
    Observable<ApiResultModel<Gift>> getGiftInfo(@Path("gameId") long gameId, @Path("giftId") String giftId);



    /**
     * 取消评论点赞
     * @param gameId
     * @param commentId
     * @return
     */
    @DELETE("1.3/games/{gameId}/comments/{commentId}/liked")
    Observable<ApiResultModel<GameComment>> cancelLikedGameComment(@Path("gameId") long gameId, @Path("commentId") String commentId);

    /**
     * 评论点赞
     * @param gameId
     * @param commentId
     * @return
     */

    @PUT("1.3/games/{gameId}/comments/{commentId}/liked")
    Observable<ApiResultModel<GameComment>> likedGameComment(@Path("gameId") long gameId, @Path("commentId") String commentId);


    /**
     * 评论
     * @param gameId 游戏id
     * @param bean
     * @return
     */
    @POST("1.3/games/{gameId}/comments")
    Observable<ApiResultModel<GameComment>> postGameComment(@Path("gameId") long gameId, @Body GameCommentPostBean bean);
    /**
     *修改评论
     */
    @PATCH("1.3/games/{gameId}/comments/{commentId}")
    Observable<ApiResultModel<GameComment>> patchGameComment(@Path("gameId") long gameId,@Path("commentId") String commentId, @Body GameCommentPostBean bean);


    /**
     * 获取全部点赞过本评论的用户
     * @param gameId 游戏id
     * @param commentId 评论id
     * @param page 页面
     * @param count 个数
     */
    @GET("1.3/games/{gameId}/comments/{commentId}/likers")
    Observable<ApiResultListModel<User>> getGameCommentLikers(@Path("gameId") long gameId, @Path("commentId") String commentId, @Query("page") int page, @Query("count") int count);

    /**
     * 查询自己评论的游戏评论
     * @param gameId 游戏id
     * @return 查询到的评论
     */
    @GET("1.3/games/{gameId}/comments/byMe")
    Observable<ApiResultModel<GameComment>> getGameCommentByMe(@Path("gameId") long gameId);


    /**
     * 评论回复
     * @param gameId 游戏id
     * @param commentId 评论id
     * @param content 回复内容
     * @return 返回回复信息
     */
    @FormUrlEncoded
    @POST("1.3/games/{gameId}/comments/{commentId}/replies")
    Observable<ApiResultModel<GameCommentReply>> postGameCommentReply(@Path("gameId") long gameId, @Path("commentId")String commentId, @Field("content") String content);


    /**
     * 游戏回复列表
     * @param gameId 游戏Id
     * @param limit 数量
     * @param sinceId 分页id
     * @param order 排行方式
     * @return
     */
    @GET("1.3/games/{gameId}/comments")
    Observable<ApiResultListModel<GameComment>> getGameComments(@Path("gameId") long gameId, @Query("limit") int limit, @Query("order")Order order, @Query("sinceId") long sinceId);


    /**
     * 游戏回复列表
     * @param gameId 游戏Id
     * @param pageIndex 页码
     * @param count 当前回复数量
     * @param sort 排行方式
     * @return
     */
    @GET("1.3/games/{gameId}/comments")
    Observable<ApiResultListModel<GameComment>> getGameCommentList(@Path("gameId") long gameId, @Query("page") int pageIndex, @Query("count") int count,@Query("sort") int sort);

    /**
     * 获取游戏下载地址
     * @param gameId 游戏Id
     * @return 下载信息
     */
    @GET("1.3/games/{gameId}/download")
    Observable<ApiResultModel<Object>> getDownloadUrl(@Path("gameId") long gameId, @Query("platformId") String platformId, @Query("regionId") String regionId);



    /**
     * 获取游戏点评的点赞列表
     * @param gameId 游戏id
     * @param reviewId 点评id
     * @param limit 数量
     * @param sinceId 分页id
     * @return 返回点赞列表
     */
    @GET("1.3/games/{gameId}/reviews/{reviewId}/thumbups")
    Observable<ApiResultListModel<GameReviewThumbup>> getGameReviewThumbups(@Path("gameId") long gameId,@Path("reviewId") long reviewId, @Query("limit") int limit, @Query("sinceId") long sinceId);



    // 游戏点评点赞

    /**
     * 点赞游戏评论
     * @param gameId 游戏id
     * @param reviewId 游戏点评
     */
    @PUT("1.3/user/thumbupped/games/{gameId}/reviews/{reviewId}")
    Observable<ApiResultModel<GameReview>> putGameReviewThumbupped(@Path("gameId") long gameId, @Path("reviewId") long reviewId);

    /**
     * 取消点赞
     * @param gameId 游戏id
     * @param reviewId 游戏点评id
     */
    @DELETE("1.3/user/thumbupped/games/{gameId}/reviews/{reviewId}")
    Observable<ApiResultModel<GameReview>> deleteGameReviewThumbupped(@Path("gameId") long gameId, @Path("reviewId") long reviewId);

    // 游戏上架时间轴

    /**
     * 游戏发行时间轴
     * @param pivot
     * @return
     */
    @GET("1.3/games/timeline")
    Observable<ApiResultListModel<GameTimelinePoint>> getPutaways(@Query("pivot") int pivot);



    // 游戏礼包

    /**
     * 获取一个游戏的礼包列表
     * @param gameId 游戏id
     * @param limit
     * @param sinceId
     */
    @GET("1.3/games/{gameId}/gifts")
    Observable<ApiResultListModel<Gift>> getGifts(@Path("gameId") long gameId, @Query("limit") int limit, @Query("sinceId") long sinceId);

    /**
     * 礼包领取
     * @param gameId 游戏id
     * @param giftId 礼包id
     */
    @GET("1.3/games/{gameId}/gifts/{giftId}/coupon")
    Observable<ApiResultModel<Coupon>> getGiftCoupon(@Path("gameId") long gameId,@Path("giftId") long giftId);


    /**
     * 获取游戏点评
     * @param gameId 游戏id
     */
    @GET("1.3/games/{gameId}/review")
    Observable<ApiResultModel<GameReview>> getGameReview(@Path("gameId") long gameId);


    /**
     * 查询自己在游戏下的评论
     * @param gameId 游戏id
     */
    @GET("1.3/games/{gameId}/reviews/byMe")
    Observable<ApiResultModel<GameReview>> getGameReviewByMe(@Path("gameId") long gameId);


    /**
     * 获取在游戏下点过赞的用户
     * @param gameId 游戏id
     */
    @GET("1.3/games/{gameId}/review/likers")
    Observable<ApiResultListModel<User>> getGameReviewLikers(@Path("gameId") long gameId, @Query("page") int pageIndex, @Query("count") int count);


    /**
     * 游戏下点赞
     * @param gameId 游戏id
     */
    @PUT("1.3/games/{gameId}/review/liked")
    Observable<ApiResultModel<GameReview>> likeReview(@Path("gameId") Long gameId);


    /**
     * 取消游戏点赞
     * @param gameId 游戏id
     */
    @DELETE("1.3/games/{gameId}/review/liked")
    Observable<ApiResultModel<GameReview>> unLikeReview(@Path("gameId") Long gameId);

    /**
     * 游戏评论
     * @param gameId 游戏id
     * @param content 评论内容
     */
    @FormUrlEncoded
    @POST("1.3/games/{gameId}/review/comments")
    Observable<ApiResultModel<GameReviewComment>> postReviewComment(@Path("gameId") Long gameId,@Field("content") String content);


    /**
     * 获取游戏评论
     * @param gameId 游戏id
     * @param pageIndex
     * @param count
     * @param sort
     */
    @GET("1.3/games/{gameId}/review/comments")
    Observable<ApiResultListModel<GameReviewComment>> getReviewComments(@Path("gameId") Long gameId, @Query("page") int pageIndex, @Query("count") int count, @Query("sort") int sort);


    /**
     * 删除游戏评论
     * @param gameId 游戏id
     * @param commentId 评论id
     */
    @DELETE("1.3/games/{gameId}/review/comments/{commentId}")
    Observable<ApiResultModel<String>> deleteReviewComment(@Path("gameId") Long gameId,@Path("commentId") String commentId);


    /**
     * 获取游戏评论
     * @param gameId 游戏id
     * @param commentId 评论id
     */
    @GET("1.3/games/{gameId}/comments/{commentId}")
    Observable<ApiResultModel<GameComment>> getGameComment(@Path("gameId") long gameId,@Path("commentId") String commentId);


    /**
     * 获取评论的回复列表
     * @param gameId 游戏id
     * @param commentId 评论id
     * @param authorId 用户id
     * @param page 页面
     * @param count 个数
     * @param sort 排序方式
     */
    @GET("1.3/games/{gameId}/comments/{commentId}/replies")
    Observable<ApiResultListModel<GameCommentReply>> getGameCommentReplyList(@Path("gameId") long gameId, @Path("commentId") String commentId,@Query("authorId")String authorId, @Query("page") int page, @Query("count") int count, @Query("sort")int sort);


    /**
     * 删除游戏评论
     * @param gameId 游戏id
     * @param commentId 评论id
     */
    @DELETE("1.3/games/{gameId}/comments/{commentId}")
    Observable<ApiResultModel<String>> deleteGameComment(@Path("gameId") long gameId,@Path("commentId") String commentId);

    /**
     * 删除游戏点评
     * @param gameId 游戏id
     * @param reviewId 点评id
     */
    @DELETE("1.3/games/{gameId}/reviews/{reviewId}")
    Observable<ApiResultModel<Boolean>> deleteGameReview(@Path("gameId") long gameId, @Path("reviewId") long reviewId);


    /**
     * 发行商游戏列表
     * @param publisherId 发行商id
     * @param page
     * @param count
     */
    @GET("1.3/games/publishers/{id}/games")
    Observable<ApiResultListModel<Game>> getPublisherGameList(@Path("id") String publisherId,@Query("page") int page, @Query("count") int count);


}

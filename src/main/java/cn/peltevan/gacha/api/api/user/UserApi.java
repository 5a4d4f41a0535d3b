/*
 * Declares the Retrofit endpoints for the signed-in account and for other users: favourites,
 * credits and tasks, check-in, follow and block lists, reminders, comments, conversations,
 * settings and profile edits. Paths starting with 1.3/user act on the current account, while
 * 1.3/users/{userId} reads someone else, which is why getUser, getFollowers and getFollowings each
 * come in two overloads. Nothing here holds state; every method maps one HTTP request to an RxJava
 * 1 Observable, so the Retrofit instance needs an RxJava call adapter and a converter for the
 * model bodies. Paged lists use either page with count or limit, or a sinceId cursor.
 */
package cn.peltevan.gacha.api.api.user;

import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.Badge;
import cn.peltevan.common.model.BangumiList;
import cn.peltevan.common.model.Checkin;
import cn.peltevan.common.model.Comment;
import cn.peltevan.common.model.CommentNotify;
import cn.peltevan.common.model.CommentPost;
import cn.peltevan.common.model.CreditsProduct;
import cn.peltevan.common.model.DeleteCollect;
import cn.peltevan.common.model.Enum.Order;
import cn.peltevan.common.model.Enum.PageType;
import cn.peltevan.common.model.Enum.WithModel;
import cn.peltevan.common.model.ExploreItemIds;
import cn.peltevan.common.model.ExploreSortItem;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.GamePreferIdBean;
import cn.peltevan.common.model.Gift;
import cn.peltevan.common.model.InterestsIdBean;
import cn.peltevan.common.model.Mention;
import cn.peltevan.common.model.Message;
import cn.peltevan.common.model.PatchRemind;
import cn.peltevan.common.model.PostRedeemInfo;
import cn.peltevan.common.model.PostUserInfo;
import cn.peltevan.common.model.RechargeData;
import cn.peltevan.common.model.RechargeInfo;
import cn.peltevan.common.model.Remind;
import cn.peltevan.common.model.SysNotify;
import cn.peltevan.common.model.TaskList;
import cn.peltevan.common.model.Topic;
import cn.peltevan.common.model.TopicThumbup;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.UserGamesTimelineItem;
import cn.peltevan.common.model.UserTaskInfo;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.model.data;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface UserApi {
    //获取徽章信息
    @GET("1.3/user/badges")
    Observable<ApiResultList<Badge>> getBadgeBaseInfos();

    //时间线
    @GET("1.3/users/{userId}/games/timeline")
    Observable<ApiResultList<UserGamesTimelineItem>> geUsersTimeLine(@Path("userId") String userId, @Query("page") int page, @Query("count") int count);

    //删除时间线
    @DELETE("1.3/user/games/timeline/{id}")
    Observable<ApiResultModel<String>> deleteUserTimeLine(@Path("id") String id);

    //个人时间线
    @GET("1.3/user/games/timeline")
    Observable<ApiResultList<UserGamesTimelineItem>> getMyTimeLine(@Query("page") int page, @Query("count") int count);

    //删除收藏部分游戏
    @POST("1.3/user/favorites/games/deletion")
    Observable<ApiResultModel<Object>> deleteFavoriteGames(@Body DeleteCollect deleteCollect);

    //获取douga信息
    @GET("1.3/user/favorites/dougas")
    Observable<ApiResultModel<BangumiList>> getCollectDougaInfos();

    //删除douga收藏
    @DELETE("1.3/user/favorites/dougas/{id}")
    Observable<ApiResultModel<BangumiList>> deleteCollectDougaById(@Path("id") String id);

    //添加douga收藏
    @PUT("1.3/user/favorites/dougas/{id}")
    Observable<ApiResultModel<Object>> putCollectDougaById(@Path("id") String id);

    //删除部分douga
    @POST("1.3/user/favorites/dougas/deletion")
    Observable<Object> postCollectDouga();

    //获取番
    @GET("1.3/user/favorites/bangumis")
    Observable<ApiResultModel<BangumiList>> getCollectBangumiInfos();

    //删除番收藏
    @DELETE("1.3/user/favorites/bangumis/{id}")
    Observable<ApiResultModel<BangumiList>> deleteCollectBangumiById(@Path("id") String id);

    //添加番收藏
    @PUT("1.3/user/favorites/bangumis/{id}")
    Observable<ApiResultModel<Object>> putCollectBangumiById(@Path("id") String id);

    //删除部分番
    @POST("1.3/user/favorites/bangumis/deletion")
    Observable<Object> postCollectBangumi();

    //user
    //兑换积分
    @POST("1.3/user/credits/redeem")
    Observable<ApiResultModel<Long>> getUserCreditsRedeem(@Body PostRedeemInfo postRedeemInfo);

    //获取余额
    @GET("1.3/user/credits/balance")
    Observable<ApiResultModel<Long>> getUserCreditsBalance();

    //获取交易信息
    @GET("1.3/transactions")
    Observable<ApiResultModel<data>> getTransactions(@Query("limit") int count, @Query("page") long page);

    //充值
    @POST("1.3/user/credits/recharge")
    Observable<ApiResultModel<RechargeData>> recharge(@Body RechargeInfo rechargeInfo);

    //获取任务已完成用户
    @GET("1.3/user/invitation/invitees/completed")
    Observable<ApiResultModel<UserTaskInfo>> getUserTaskCompleted(@Query("count") int count, @Query("page") long page);

    //获取任务未完成用户
    @GET("1.3/user/invitation/invitees/uncompleted")
    Observable<ApiResultModel<UserTaskInfo>> getUserTaskUncompleted(@Query("count") int count, @Query("page") long page);

    //获得任务
    @GET("1.3/user/tasks")
    Observable<ApiResultModel<TaskList>> getUserTasks();

    //产品
    //获得产品
    @GET("1.3/credits/products")
    Observable<ApiResultList<CreditsProduct>> getCreditsProduct();

    //获得签到
    @GET("1.3/user/checkin")
    Observable<ApiResultModel<Checkin>> getCheckin();

    //签到
    @PUT("1.3/user/checkin")
    Observable<ApiResultModel<Checkin>> putCheckin();

    //获取礼物信息
    @GET("1.3/user/gifts")
    Observable<ApiResultList<Gift>> getGifts(@Query("limit") int limit, @Query("sinceId") long sinceid);

    //获取用户
    @GET("1.3/users/{userId}")
    Observable<ApiResultModel<User>> getUser(@Path("userId") String userId);

    //获得自己
    @GET("1.3/user")
    Observable<ApiResultModel<User>> getUser();

    //获得收藏文章
    @GET("1.3/user/favorites/articles?pagination=paginator")
    Observable<ApiResultList<Article>> getColletArticles(@Query("page") int page);

    //添加收藏文章
    @PUT("1.3/user/favorites/articles/{articleId}")
    Observable<ApiResultModel<Long>> favoriteArticle(@Path("articleId") long articleId);

    //删除收藏文章
    @DELETE("1.3/user/favorites/articles/{articleId}")
    Observable<ApiResultModel<Object>> unFavoriteArticle(@Path("articleId") String articleId);

    //删除多个收藏文章
    @POST("1.3/user/favorites/articles/deletion")
    Observable<ApiResultModel<Object>> deleteColletArticles(@Body DeleteCollect deleteCollect);

    //获得收藏帖子
    @GET("1.3/user/favorites/topics")
    Observable<ApiResultList<Topic>> getColletPosts(@Query("pagination") String pagination, @Query("page") int page);

    //删除收藏帖子
    @DELETE("1.3/user/favorites/topics")
    Observable<ApiResultModel<Topic>> deleteColletPost(@Query("topicId") String topcId);

    //添加收藏帖子
    @PUT("1.3/user/favorites/topics/{topicId}")
    Observable<ApiResultModel<Object>> putColletPost(@Path("topicId") String topcId);

    //删除多个收藏帖子
    @POST("1.3/user/favorites/topics/deletion")
    Observable<ApiResultModel<Object>> deleteColletPosts(@Body DeleteCollect deleteCollect);

    //获取用户屏蔽
    @GET("1.3/user/blacklist")
    Observable<ApiResultList<User>> getBlacklist(@Query("count") int count, @Query("page") long page);

    //屏蔽用户
    @PUT("1.3/user/blacklist/{userId}")
    Observable<ApiResultModel<User>> putBlackList(@Path("userId") String userId);

    //删除用户屏蔽
    @DELETE("1.3/user/blacklist/{userId}")
    Observable<ApiResultModel<User>> deleteBlackList(@Path("userId") String userId);

    //获取粉丝
    @GET("1.3/user/followers")
    Observable<ApiResultList<User>> getFollowers(@Query("limit") int limit, @Query("sinceId") long id);

    //获取粉丝
    @GET("1.3/users/{userId}/followers")
    Observable<ApiResultList<User>> getFollowers(@Path("userId") String userId, @Query("limit") int limit, @Query("sinceId") long sinceId);

    //获取关注
    @GET("1.3/user/followings")
    Observable<ApiResultList<User>> getFollowings(@Query("limit") int limit, @Query("sinceId") long id);

    //获取关注的人
    @GET("1.3/users/{userId}/followings")
    Observable<ApiResultList<User>> getFollowings(@Path("userId") String userId, @Query("limit") int limit, @Query("sinceId") long id);

    //添加关注
    @PUT("1.3/user/followed/users/{userId}")
    Observable<ApiResultModel<User>> followUser(@Path("userId") String userId);

    //删除关注
    @DELETE("1.3/user/followed/users/{userId}")
    Observable<ApiResultModel<User>> deleteFollowUser(@Path("userId") String userId);

    //获取提及信息
    @GET("1.3/user/mentions")
    Observable<ApiResultList<Mention>> geMentions(@Query("limit") int limit, @Query("order") Order order, @Query("sinceId") long sinceid, @Query("with[]") WithModel[] with);

    //添加游戏仓库
    @PUT("1.3/user/favorites/games/{gameId}")
    Observable<ApiResultModel<String>> addFavoriteGame(@Path("gameId") Long gameId);

    //获取游戏仓库
    @GET("1.3/user/favorites/games")
    Observable<ApiResultList<Game>> getFavoriteGames(@Query("pagination") String pagination, @Query("page") int page);

    //删除游戏仓库
    @DELETE("1.3/user/favorites/games/{gameId}")
    Observable<ApiResultModel<String>> deleteFavoriteGame(@Path("gameId") long gameId);

    //提醒
    @GET("1.3/user/remind/unread")
    Observable<ApiResultModel<Remind>> getReminds();

    //标记提醒已读
    @PATCH("1.3/user/remind/read")
    Observable<ApiResultModel<Boolean>> patchRemind(@Body PatchRemind patchRemind);

    //被赞信息
    @GET("1.3/user/thumbups/toMe")
    Observable<ApiResultList<TopicThumbup>> getThumbups(@Query("limit") int limit, @Query("sinceId") long id);

    //通知信息
    @GET("1.3/notifications")
    Observable<ApiResultList<SysNotify>> getNotifications();

    //收到的评论
    @GET("1.3/user/comments/toMe")
    Observable<ApiResultList<Comment>> getCommentsToMe(@Query("limit") int limit, @Query("sinceId") long id);

    //收到的评论通知
    @GET("1.3/user/notifications/comments")
    Observable<ApiResultList<CommentNotify>> getCommentNotifyToMe(@Query("sourceType") int sourceType, @Query("sinceId") long sinceId, @Query("limit") int limit);

    //我发出的评论
    @GET("1.3/user/comments/byMe")
    Observable<ApiResultList<Comment>> getCommentsByMe(@Query("limit") int limit, @Query("sinceId") long id);

    //与某用户的消息
    @GET("1.3/user/conversations/{userId}")
    Observable<ApiResultList<Message>> getConversations(@Path("userId") String userId, @Query("limit") int limit, @Query("order") Order order, @Query("sinceId") long sinceId);


    //会话列表
    @GET("1.3/user/conversations")
    Observable<ApiResultList<Message>> getConversations();

    //发送消息
    @POST("1.3/user/conversations/{userId}")
    Observable<ApiResultModel<Message>> postConversations(@Path("userId") String userId, @Body Message message);

    //删除信息
    @DELETE("1.3/user/conversations/{userId}")
    Observable<ApiResultModel<String>> deleteConversations(@Path("userId") String userId);


    //获取话题
    @GET("1.3/user/topics/byMe")
    Observable<ApiResultList<Topic>> getTopicsByMe(@Query("limit") int limit, @Query("order") Order order, @Query("sinceId") long sinceId);

    //获得探索集合
    @GET("1.3/user/settings/explore")
    Observable<ApiResultModel<List<ExploreSortItem>>> getExploreItems();

    //改变探索集合
    @PATCH("1.3/user/settings/explore")
    Observable<ApiResultModel<List<ExploreSortItem>>> sendChange(@Body ExploreItemIds exploreItemIds);

    //获取兴趣标签
    @GET("1.3/user/interests")
    Observable<ApiResultList<String>> getInterests();

    //设置兴趣标签
    @PUT("1.3/user/interests")
    Observable<ApiResultList<String>> putInterests(@Body InterestsIdBean interestsIdBean);

    //获取游戏偏好
    @GET("1.3/user/game/preference")
    Observable<ApiResultModel<GamePreferIdBean>> getGamePrefer();

    //修改游戏偏好
    @PUT("1.3/user/game/preference")
    Observable<ApiResultModel<GamePreferIdBean>> changeGamePrefer(@Body GamePreferIdBean gamePreferIdBean);

    //获取视频评论
    @GET("1.3/videos/{authorId}/comments")
    Observable<ApiResultList<CommentPost>> getVideoCommentInfos(@Path("authorId") String authorId,
                                                                @Query("type") PageType type,
                                                                @Query("sort") int sort,
                                                                @Query("count") int count,
                                                                @Query("origin") String origin);

    //更新用户信息
    @PATCH("1.3/user")
    Observable<ApiResultModel<User>> patchUser(@Body PostUserInfo postUserInfo);

    @Multipart
    @POST("1.3/user/profileAvatarImage")
    Observable<ApiResultModel<User>> profileAvatarImage(@Part("file\"; filename=\"photo.jpg\"") RequestBody file);


    /**
     * Has the same upload shape as profileAvatarImage and also returns the updated User. The
     * filename is identical for both uploads, so only the path separates a banner upload from an
     * avatar upload.
     */
    @Multipart
    @POST("1.3/user/profileBannerImage")
    Observable<ApiResultModel<User>> profileBannerImage(@Part("file\"; filename=\"photo.jpg\"") RequestBody file);
}

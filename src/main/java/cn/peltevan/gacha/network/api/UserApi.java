/*
 * Maps endpoints mostly about the signed-in user to Retrofit methods: profile, social graph,
 * credits and tasks, reminders, messages, comments, favorites, blacklist and settings. Each method
 * returns an RxJava Observable of a single or list result model, and the request goes out only
 * once that Observable is subscribed. Paths starting with 1.3/user act on the current user, while
 * overloads taking a userId target 1.3/users/{userId}, so getUser, getFollowings and getFollowers
 * each exist in both forms. Lists page either by page and count or by a sinceId cursor with a
 * limit.
 */
package cn.peltevan.gacha.network.api;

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
import cn.peltevan.common.model.PutFollowedForum;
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
import cn.peltevan.common.model.base.ApiResultListModel;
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

    /**
     * 获取用户数据
     * @return
     */
    @GET("1.3/user")
    Observable<ApiResultModel<User>> getUser();

    /**
     * 获取用户数据
     * @return
     */
    @GET("1.3/users/{userId}")
    Observable<ApiResultModel<User>> getUser(@Path("userId") String userId);

    /**
     * 修改用户信息
     * @return
     */
    @PATCH("1.3/user")
    Observable<ApiResultModel<User>> patchUser(@Body PostUserInfo postUserInfo);

    /**
     * 关注一个用户
     * @param userId 用户id
     */
    @PUT("1.3/user/followed/users/{userId}")
    Observable<ApiResultModel<User>> followUser(@Path("userId") String userId);

    /**
     * 取消关注某个用户
     *
     */
    @DELETE("1.3/user/followed/users/{userId}")
    Observable<ApiResultModel<User>> deleteFollowUser(@Path("userId") String userId);


    /**
     * 关注用户或者论坛的 IDs
     *
     */
    @PUT("1.3/user/followed")
    Observable<ApiResultListModel<Object>> followUsersOrForumIds(@Body PutFollowedForum followedForum);

    /**
     * Multipart twin of the body-based followUsersOrForumIds, on the same PUT path. Each element
     * of forumIds and userIds becomes its own part named forumIds[] or userIds[], with content
     * produced by the request-body converter. A null array is skipped, so forumIds null with
     * userIds {"a","b"} sends exactly two userIds[] parts.
     */
    @Multipart
    @PUT("1.3/user/followed")
    Observable<ApiResultListModel<Object>> followUsersOrForumIds(@Part("forumIds[]") Long[] forumIds, @Part("userIds[]") String[] userIds);

    /**
     * @最新的@用户列表
     * @return
     */
    @GET("1.3/user/mentions")
    Observable<ApiResultListModel<Mention>> geMentions(@Query("limit") int limit, @Query("order") Order order, @Query("sinceId") long sinceId, @Query("with[]") WithModel[] with);

    /**
     * Sends the image bytes as one multipart part and returns the updated User; the quoted part
     * name injects filename="photo.jpg" into the Content-Disposition, so the server always sees
     * that name.
     */
    @Multipart
    @POST("1.3/user/profileAvatarImage")
    Observable<ApiResultModel<User>> profileAvatarImage(@Part("file\"; filename=\"photo.jpg\"") RequestBody file);

    /**
     * Same upload shape as profileAvatarImage but aimed at the banner endpoint; the RequestBody's
     * media type, not the .jpg name, sets the part's Content-Type.
     */
    @Multipart
    @POST("1.3/user/profileBannerImage")
    Observable<ApiResultModel<User>> profileBannerImage(@Part("file\"; filename=\"photo.jpg\"") RequestBody file);

    /**
     * 关注游戏属性
     * @return
     */
    @PUT("1.3/user/game/preference")
    Observable<ApiResultModel<GamePreferIdBean>> changeGamePrefer(@Body GamePreferIdBean gamePreferIdBean);


    /**
     * 关注游戏属性
     * @return
     */
    @GET("1.3/user/game/preference")
    Observable<ApiResultModel<GamePreferIdBean>> getGamePrefer();

    /**
     * 签到
     * @return
     */
    @GET("1.3/user/checkin")
    Observable<ApiResultModel<Checkin>> getCheckin();

    /**
     * 签到
     * @return
     */
    @PUT("1.3/user/checkin")
    Observable<ApiResultModel<Checkin>> putCheckin();

    /**
     * 获取任务列表
     * @return
     */
    @GET("1.3/user/tasks")
    Observable<ApiResultModel<TaskList>> getUserTasks();

    /**
     * 通过好友拿积分未完成
     * @return
     */
    @GET("1.3/user/invitation/invitees/uncompleted")
    Observable<ApiResultModel<UserTaskInfo>> getUserTaskUncompleted(@Query("count") int count, @Query("page") long page);

    /**
     * 通过好友拿积分已完成
     * @return
     */
    @GET("1.3/user/invitation/invitees/completed")
    Observable<ApiResultModel<UserTaskInfo>> getUserTaskCompleted(@Query("count") int count, @Query("page") long page);

    /**
     * 兑换积分
     */
    @POST("1.3/user/credits/redeem")
    Observable<ApiResultModel<Long>> getUserCreditsRedeem(@Body PostRedeemInfo integralCost);

    /**
     * 获取积分
     */
    @GET("1.3/user/credits/balance")
    Observable<ApiResultModel<Long>> getUserCreditsBalance();

    /**
     * 交易历史
     * @return
     */
    @GET("1.3/transactions")
    Observable<ApiResultModel<data>> getTransactions(@Query("limit") int limit, @Query("page") long page);

    /**
     * 积分商店
     * @return
     */
    @GET("1.3/credits/products")
    Observable<ApiResultListModel<CreditsProduct>> getCreditsProduct();

    /**
     * 充值
     * @return
     */
    @POST("1.3/user/credits/recharge")
    Observable<ApiResultModel<RechargeData>> recharge(@Body RechargeInfo rechargeInfo);

    /**
     * 提醒信息
     * @return
     */
    @GET("1.3/user/remind/unread")
    Observable<ApiResultModel<Remind>> getReminds();

    /**
     * 我的评论 展示我回复别人的评论
     */
    @GET("1.3/user/comments/byMe")
    Observable<ApiResultListModel<Comment>> getCommentsByMe(@Query("limit") int limit, @Query("sinceId") long sinceId);

    /**
     * 别人回复我的评论 展示的是别人的回复
     */
    @GET("1.3/user/comments/toMe")
    Observable<ApiResultListModel<Comment>> getCommentsToMe(@Query("limit") int limit, @Query("sinceId") long sinceId);

    /**
     * 我喜欢的作品
     * @return
     */
    @GET("1.3/user/favorites/games")
    Observable<ApiResultListModel<Game>> getFavoriteGames(@Query("pagination") String pagination, @Query("page") int page);

    /**
     * 获取关注的人
     */
    @GET("1.3/user/followings")
    Observable<ApiResultListModel<User>> getFollowings(@Query("limit") int limit, @Query("sinceId") long sinceId);

    /**
     * 获取关注的人
     */
    @GET("1.3/users/{userId}/followings")
    Observable<ApiResultListModel<User>> getFollowings(@Path("userId") String userId, @Query("limit") int limit, @Query("sinceId") long sinceId);

    /**
     * 获取粉丝
     */
    @GET("1.3/user/followers")
    Observable<ApiResultListModel<User>> getFollowers(@Query("limit") int limit, @Query("sinceId") long sinceId);

    /**
     * 获取粉丝
     */
    @GET("1.3/users/{userId}/followers")
    Observable<ApiResultListModel<User>> getFollowers(@Path("userId") String userId, @Query("limit") int limit, @Query("sinceId") long sinceId);

    /**
     * 系统通知
     */
    @GET("1.3/notifications")
    Observable<ApiResultListModel<SysNotify>> getNotifications();

    /**
     * 礼物列表
     */
    @GET("1.3/user/gifts")
    Observable<ApiResultListModel<Gift>> getGifts(@Query("limit") int limit, @Query("sinceId") long sinceId);

    /**
     * 读取当前用户的消息记录
     * @return
     */
    @GET("1.3/user/conversations")
    Observable<ApiResultListModel<Message>> getConversations();

    /**
     * 读取当前用户的私信消息（和某一用户）
     * @return
     */
    @GET("1.3/user/conversations/{userId}")
    Observable<ApiResultListModel<Message>> getConversations(@Path("userId") String userId, @Query("limit") int limit, @Query("order") Order order, @Query("sinceId") long sinceId);

    /**
     * 发送私信给某一用户
     * @param userId
     * @param message
     * @return
     */
    @POST("1.3/user/conversations/{userId}")
    Observable<ApiResultModel<Message>> postConversations(@Path("userId") String userId, @Body Message message);

    /**
     * 收藏游戏
     */
    @PUT("1.3/user/favorites/games/{gameId}")
    Observable<ApiResultModel<String>> addFavoriteGame(@Path("gameId") Long gameId);

    /**
     * 删除收藏游戏
     */
    @DELETE("1.3/user/favorites/games/{gameId}")
    Observable<ApiResultModel<String>> deleteFavoriteGame(@Path("gameId") long gameId);

    //删除收藏部分游戏
    @POST("1.3/user/favorites/games/deletion")
    Observable<ApiResultModel<Object>> deleteFavoriteGames(@Body DeleteCollect deleteCollect);

    /**
     * 用户发送的最新游戏时间线
     * @param userId
     * @return
     */
    @GET("1.3/users/{userId}/games/timeline")
    Observable<ApiResultListModel<UserGamesTimelineItem>> geUsersTimeLine(@Path("userId") String userId, @Query("page") int page, @Query("count") int count);

    /**
     * 当前用户发送的最新游戏时间线
     * @return
     */
    @GET("1.3/user/games/timeline")
    Observable<ApiResultListModel<UserGamesTimelineItem>> getMyTimeLine(@Query("page") int page, @Query("count") int count);


    /**
     * 删除某条动态
     * @param timelineId
     * @return
     */
    @DELETE("1.3/user/games/timeline/{id}")
    Observable<ApiResultModel<String>> deleteUserTimeLine(@Path("id") String timelineId);

    /**
     * 展示我的论坛主题
     */
    @GET("1.3/user/topics/byMe")
    Observable<ApiResultListModel<Topic>> getTopicsByMe(@Query("limit") int limit, @Query("order") Order order, @Query("sinceId") long sinceId);

    /**
     * 帖子点赞
     */
    @GET("1.3/user/thumbups/toMe")
    Observable<ApiResultListModel<TopicThumbup>> getThumbups(@Query("limit") int limit, @Query("sinceId") long sinceId);

    /**
     * 视频评论
     * @param type
     * @param sort
     * @param count
     * @param origin
     * @return
     */
    @GET("1.3/videos/{authorId}/comments")
    Observable<ApiResultListModel<CommentPost>> getVideoCommentInfos(@Path("authorId") String authorId, @Query("type") PageType type, @Query("sort") int sort, @Query("count") int count, @Query("origin") String origin);


    /**
     * 是某条未读消息置为已读
     * @param remind
     * @return
     */
    @PATCH("1.3/user/remind/read")
    Observable<ApiResultModel<Boolean>> patchRemind(@Body PatchRemind remind);

    /**
     * 已收藏的番剧
     * @return
     */
    @GET("1.3/user/favorites/bangumis")
    Observable<ApiResultModel<BangumiList>> getCollectBangumiInfos();

    /**
     * 删除番剧
     */
    @POST("1.3/user/favorites/bangumis/deletion")
    Observable<Object> postCollectBangumi();

    /**
     * 添加番剧
     */
    @PUT("1.3/user/favorites/bangumis/{id}")
    Observable<ApiResultModel<Object>> putCollectBangumiById(@Path("id") String id);

    /**
     * 删除番剧
     */
    @DELETE("1.3/user/favorites/bangumis/{id}")
    Observable<ApiResultModel<BangumiList>> deleteCollectBangumiById(@Path("id") String id);

    /**
     * 已收藏的动画
     * @return
     */
    @GET("1.3/user/favorites/dougas")
    Observable<ApiResultModel<BangumiList>> getCollectDougaInfos();

    /**
     * 删除动画
     */
    @POST("1.3/user/favorites/dougas/deletion")
    Observable<Object> postCollectDouga();

    /**
     * 添加动画
     */
    @PUT("1.3/user/favorites/dougas/{id}")
    Observable<ApiResultModel<Object>> putCollectDougaById(@Path("id") String id);

    /**
     * 删除动画
     */
    @DELETE("1.3/user/favorites/dougas/{id}")
    Observable<ApiResultModel<BangumiList>> deleteCollectDougaById(@Path("id") String id);

    /**
     * 我收藏的文章
     */
    @GET("1.3/user/favorites/articles")
    Observable<ApiResultListModel<Article>> getColletArticles(@Query("pagination") String pagination, @Query("page") int page);

    /**
     * 收藏文章
     */
    @PUT("1.3/user/favorites/articles/{articleId}")
    Observable<ApiResultModel<Long>> favoriteArticle(@Path("articleId") String articleId);

    /**
     * 取消收藏文章
     */
    @DELETE("1.3/user/favorites/articles/{articleId}")
    Observable<ApiResultModel<Object>> unFavoriteArticle(@Path("articleId") String articleId);

    /**
     * 删除收藏文章
     */
    @POST("1.3/user/favorites/articles/deletion")
    Observable<ApiResultModel<Object>> deleteColletArticles(@Body DeleteCollect deleteCollect);

    /**
     * 我收藏的帖子
     */
    @GET("1.3/user/favorites/topics")
    Observable<ApiResultListModel<Topic>> getColletPosts(@Query("pagination") String pagination, @Query("page") int page);

    /**
     * 添加收藏
     */
    @PUT("1.3/user/favorites/topics/{topicId}")
    Observable<ApiResultModel<Object>> putColletPost(@Path("topicId") String topicId);

    /**
     * 删除收藏
     */
    @DELETE("1.3/user/favorites/topics")
    Observable<ApiResultModel<Topic>> deleteColletPost(@Query("topicId") String topicId);

    /**
     * 删除收藏
     */
    @POST("1.3/user/favorites/topics/deletion")
    Observable<ApiResultModel<Object>> deleteColletPosts(@Body DeleteCollect deleteCollect);

    /**
     * 黑名单
     * @return
     */
    @GET("1.3/user/blacklist")
    Observable<ApiResultListModel<User>> getBlacklist(@Query("count") int count, @Query("page") long page);

    /**
     * 获取评论列表 (toMe)
     */
    @GET("1.3/user/notifications/comments")
    Observable<ApiResultListModel<CommentNotify>> getCommentNotifyToMe(@Query("sourceType") int sourceType, @Query("sinceId") long sinceId, @Query("limit") int limit);

    /**
     * 添加黑名单
     * @param userId 加入黑名单的用户 ID
     * @return
     */
    @PUT("1.3/user/blacklist/{userId}")
    Observable<ApiResultModel<User>> putBlackList(@Path("userId") String userId);

    /**
     * 移除黑名单
     */
    @DELETE("1.3/user/blacklist/{userId}")
    Observable<ApiResultModel<User>> deleteBlackList(@Path("userId") String userId);

    /**
     * 勋章
     */
    @GET("1.3/user/badges")
    Observable<ApiResultListModel<Badge>> getBadgeBaseInfos();

    /**
     * 删除与某一用户的私信会话
     */
    @DELETE("1.3/user/conversations/{userId}")
    Observable<ApiResultModel<String>> deleteConversations(@Path("userId") String userId);

    /**
     * 获取偏好
     */
    @GET("1.3/user/interests")
    Observable<ApiResultListModel<String>> getInterests();

    /**
     * 设置偏好
     */
    @PUT("1.3/user/interests")
    Observable<ApiResultListModel<String>> putInterests(@Body InterestsIdBean ids);

    /**
     * 在 个人中心 -> 设置 -> 自定义 拿取信息
     */
    @GET("1.3/user/settings/explore")
    Observable<ApiResultModel<List<ExploreSortItem>>> getExploreItems();

    /**
     * 在 个人中心 -> 设置 -> 自定义 设置排序
     */
    @PATCH("1.3/user/settings/explore")
    Observable<ApiResultModel<List<ExploreSortItem>>> sendChange(@Body ExploreItemIds ids);
}

/*
 * Declares, as a Retrofit service interface, the HTTP calls for forums, their topics, polls,
 * comments, likes, rewards, banners, tags and moderation. Retrofit generates the implementation,
 * mapping each argument onto a path segment, query parameter, JSON body, form field or multipart
 * part. With Retrofit's RxJava adapter, an Observable sends its request only when subscribed. The
 * methods share no state. Several methods target one endpoint with different parameter sets,
 * because Retrofit leaves out a query parameter whose argument is null. Paths that start with a
 * slash resolve from the host root of the base URL, dropping any path it has, while the one topics
 * path written without a slash resolves under the base URL's path.
 */
package cn.peltevan.gacha.network.api;

import cn.peltevan.common.model.Comment;
import cn.peltevan.common.model.Enum.Action;
import cn.peltevan.common.model.Enum.GquanRole;
import cn.peltevan.common.model.Enum.Order;
import cn.peltevan.common.model.Enum.WithModel;
import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.Forum;
import cn.peltevan.common.model.ForumBannerUpdate;
import cn.peltevan.common.model.ForumManagement;
import cn.peltevan.common.model.ForumModeratorAppointment;
import cn.peltevan.common.model.ForumMute;
import cn.peltevan.common.model.ForumSort;
import cn.peltevan.common.model.ForumsRecommend;
import cn.peltevan.common.model.ForumsTags;
import cn.peltevan.common.model.Media;
import cn.peltevan.common.model.PollVoter;
import cn.peltevan.common.model.PostForumInfo;
import cn.peltevan.common.model.PostVotePollInfo;
import cn.peltevan.common.model.ReportPost;
import cn.peltevan.common.model.Topic;
import cn.peltevan.common.model.TopicReward;
import cn.peltevan.common.model.TopicThumbup;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.UserBody;
import cn.peltevan.common.model.base.ApiResultListModel;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.model.base.ApiResultModelWithExtra;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Query arguments typed as an enum are written with toString(), which for a constant without an
 * override is its name. A WithModel array bound to "with[]" repeats that key once per element, so
 * two entries give two with[] pairs. Primitive int and long query arguments are always sent, so a
 * 0 limit or sinceId goes out as "0", whereas a null String or enum argument is dropped from the
 * URL.
 */
public interface GQuanApi {
    /**
     * 获取关注的的圈子
     * @return
     */
     @GET("/1.3/user/followed/forums/list")
     Observable<ApiResultListModel<Forum>> getFollowedForums();
     /**
     * 通过圈子Id 获取公会 详细信息
     * @param forumId 公会Id
     * @return
     */
    @GET("/1.3/forums/{forumId}")
    Observable<ApiResultModel<Forum>>getForum(@Path("forumId") long forumId);
     /**
     * 圈子排序
     * @return
     */
    @PATCH("/1.3/user/followed/forums/sort")
    Observable<ApiResultModel<String>>getSortFollowedForums(@Body ForumSort followedForumsSortIds);

     /**
     * 发布话题
     * @param forumId 公会Id
     * @return
     */
    @POST("/1.3/forums/{forumId}/topics/generals")
    Observable<ApiResultModel<Topic>>postTopicGeneral(@Path("forumId") long forumId, @Body PostForumInfo postForumInfo);

    /**
     * 发布调查
     * @param forumId 公会Id
     * @param postForumInfo
     * @return
     */
    @POST("/1.3/forums/{forumId}/topics/polls")
    Observable<ApiResultModel<Topic>>postTopicPoll(@Path("forumId") long forumId, @Body PostForumInfo postForumInfo);
      /**
     * 投票
     * @param forumId 公会Id
     * @param topicId 话题Id
     * @param postVotePollInfo
     * @return
     */
    @POST("/1.3/forums/{forumId}/topics/{topicId}/vote")
    Observable<ApiResultModel<Topic>>
    postVoteTopicPoll(@Path("forumId") long forumId,@Path("topicId") long topicId, @Body PostVotePollInfo postVotePollInfo);


     /**
     * 新的获取话题列表接口
     * @param forumId 公会Id
     * @param order 排序枚举
     * @param stuck 是否置顶
     * @param limit
     * @param sinceScore
     * @param authorId
     * @return
     */
    @GET("/1.3/forums/{forumId}/topics")
    Observable<ApiResultListModel<Topic>>getTopicsByForumId(@Path("forumId") long forumId, @Query("authorId") String authorId, @Query("followed") Enum<YesNo> followed, @Query("limit") int limit
            , @Query("order") Enum<Order> order, @Query("recommend") Enum<YesNo> recommend
            , @Query("sinceScore") String sinceScore, @Query("stuck") Enum<YesNo> stuck);

    /**
     * 获取话题列表，不带recommend参数
     * @param forumId 公会Id
     * @param order 排序枚举
     * @param stuck 是否置顶
     * @param sinceScore
     * @param authorId
     * @return
     */
    @GET("/1.3/forums/{forumId}/topics")
    Observable<ApiResultListModel<Topic>>getTopicsByForumId(@Path("forumId") long forumId, @Query("authorId") String authorId, @Query("followed") Enum<YesNo> followed, @Query("limit") int limit
            , @Query("order") Enum<Order> order
            , @Query("sinceScore") String sinceScore, @Query("stuck") Enum<YesNo> stuck);

      /**
     * 新的获取话题列表接口
     * @param forumId 公会Id
     * @param order 排序枚举
     * @param stuck 是否置顶
     * @param sinceId 数据重这一游标记取
     * @param limit
     * @param recommend
     * @return
     */
    @GET("1.3/forums/{forumId}/topics")
    Observable<ApiResultListModel<Topic>>getTopicsByForumId(@Path("forumId") long forumId, @Query("followed") Enum<YesNo> followed, @Query("limit") int limit
            , @Query("order") Enum<Order> order, @Query("recommend") Enum<YesNo> recommend
            , @Query("sinceId") long sinceId, @Query("stuck") Enum<YesNo> stuck);

     /**
     * 获取评论集合
     * @param forumId
     * @param topicId
     * @param limit 限制数量
     * @param sinceId
     * @param order
     * @return
     */
    @GET("/1.3/forums/{forumId}/topics/{topicId}/comments")
    Observable<ApiResultListModel<Comment>>getTopicComments(@Path("forumId") long forumId, @Path("topicId") long topicId, @Query("limit") int limit, @Query("authorId") String authorId, @Query("order") Enum<Order> order
            , @Query("sinceId") long sinceId, @Query("with[]") WithModel[] with);

    /**
     * 获取最热评论集合
     */
    @GET("/1.3/forums/{forumId}/topics/{topicId}/comments/mostLiked")
    Observable<ApiResultListModel<Comment>> getTopicHotComments(@Path("forumId") long forumId, @Path("topicId") long topicId, @Query("limit") int limit, @Query("authorId") String authorId, @Query("order") Enum<Order> order
            , @Query("sinceId") long sinceId, @Query("with[]") WithModel[] with);


     /**
     * 获取评论的回复集合
     * @param forumId
     * @param topicId
     * @param commentId
     * @param limit
     * @param order
     * @param sinceId
     * @return
     */
    @GET("/1.3/forums/{forumId}/topics/{topicId}/comments/{commentId}/replies")
    Observable<ApiResultListModel<Comment>>getTopicCommentReplies(@Path("forumId")long forumId,@Path("topicId")long topicId,@Path("commentId")long commentId,@Query("limit")int limit,@Query("order")Enum<Order> order
            ,@Query("sinceId")long sinceId,@Query("with[]")WithModel[] with);

     /**
     * 获取评论对象
     * @param forumId
     * @param topicId
     * @param commentId
     * @param with
     * @return
     */
    @GET("/1.3/forums/{forumId}/topics/{topicId}/comments/{commentId}")
    Observable<ApiResultModel<Comment>>getComment(@Path("forumId")long forumId,@Path("topicId")long topicId,@Path("commentId")long commentId,@Query("with")List<String> with);

    /**
     * 获取公会全部信息
     * @param forumId
     * @return
     */
    @GET("/1.3/forums/{forumId}/management")
    Observable<ApiResultModel<ForumManagement>> getForumManagementInfo(@Path("forumId")String forumId);
     /**
     * 点赞
     * @param forumId
     * @param topicId
     */
    @PUT("/1.3/user/thumbupped/forums/{forumId}/topics/{topicId}")
    Observable<ApiResultModel<Topic>>userPutThumbupped(@Path("forumId") long forumId, @Path("topicId") long topicId);

        /**
     * 取消点赞
     * @param forumId
     * @param topicId
     */
    @DELETE("/1.3/user/thumbupped/forums/{forumId}/topics/{topicId}")
    Observable<ApiResultModel<Topic>>userDeleteThumbupped(@Path("forumId") long forumId, @Path("topicId") long topicId);

     /**
     * 打赏话题
     * @param forumId
     * @param topicId
     */
    @PUT("/1.3/user/rewarded/forums/{forumId}/topics/{topicId}")
    @FormUrlEncoded
    Observable<ApiResultModel<Topic>>userPutRewarded(@Path("forumId") long forumId, @Path("topicId") long topicId, @Field("amount") int amount);
    /**
     * 关注公会
     * @param forumId
     */
    @PUT("/1.3/user/followed/forums/{forumId}")
    Observable<ApiResultModel<Forum>> userAddFollowed(@Path("forumId") long forumId);
     /**
     * 取消关注
     * @param forumId
     */
    @DELETE("/1.3/user/followed/forums/{forumId}")
    Observable<ApiResultModel<Forum>> userDeleteFollowed(@Path("forumId") long forumId);

    /**
     * 发布公会文章评论
     * @param forumId
     * @param topicId
     * @param postForumInfo
     * @return
     */
    @POST("/1.3/forums/{forumId}/topics/{topicId}/comments")
    Observable<ApiResultModel<Comment>> postTopicComment(@Path("forumId") long forumId, @Path("topicId") long topicId, @Body PostForumInfo postForumInfo);

    /**
     * 评论回复
     * @param forumId
     * @param topicId
     * @param commentId
     * @param postForumInfo
     */
    @POST("/1.3/forums/{forumId}/topics/{topicId}/comments/{commentId}")
    Observable<ApiResultModel<Comment>> postTopicCommentReplay(@Path("forumId") long forumId, @Path("topicId") long topicId, @Path("commentId") long commentId, @Body PostForumInfo postForumInfo);

     /**
     * 取消点赞评论
     * @param commentId
     */
    @DELETE("/1.3/user/liked/comments/{commentId}")
    Observable<ApiResultModel<String>> userCancelLinkedComment(@Path("commentId") long commentId);

    /**
     * 删除评论
     * @param forumId
     * @param topicId
     * @param commentId
     */
    @DELETE("/1.3/forums/{forumId}/topics/{topicId}/comments/{commentId}")
    Observable<ApiResultModel<Boolean>> userDeleteComment(@Path("forumId") long forumId, @Path("topicId") long topicId, @Path("commentId") long commentId);

    /**
     * 点赞评论
     * @param commentId
     */
    @PUT("/1.3/user/liked/comments/{commentId}")
    Observable<ApiResultModel<String>> userLikedComment(@Path("commentId") long commentId);

    /**
     * 获取热门圈子
     * @param count 数量
     * @param excludeFollowed 是否排除关注, Enum <code>YesNo</code>
     * @param page 页数
     * @return Observable
     */
    @GET("/1.3/forums")
    Observable<ApiResultListModel<Forum>>
    getForums(@Query("count") int count, @Query("excludeFollowed") YesNo excludeFollowed, @Query("page") int page);


    /**
     * 获取全局帖文列表，特点是区别于各个圈子或话题
     * @param stuck 置顶,Enum <code>YesNo</code>
     * @param followed 是否排除关注的圈子，Enum<code>YesNo</code>
     * @param recommend 是否是推荐话题<code>YesNo</code>
     * @param authorId 查询作者id
     * @param limit 每页数量
     * @param sinceScore
     * @return Observable {@link ApiResultListModel}
     */
    @GET("/1.3/forums/topics")
    Observable<ApiResultListModel<Topic>> getTopics(@Query("authorId") String
                                                                                          authorId, @Query("followed") String followed, @Query("limit") int limit, @Query("order") String order, @Query("recommend") String recommend
            , @Query("sinceId") long sinceId, @Query("sinceScore") String sinceScore, @Query("stuck") String stuck);

    /**
     * Lists poll topics across all forums, paged by the sinceId cursor and limit. Because sinceId
     * is a primitive long, it is always present in the query, 0 included.
     */
    @GET("/1.3/forums/topics/polls")
    Observable<ApiResultListModel<Topic>> getPolls(@Query("sinceId") long sinceId, @Query("limit") int limit, @Query("order") Order order);
    /**
     * Here order and followed are plain Strings, so the caller must supply the exact text the
     * server expects. Passing null for either leaves that parameter out of the request.
     */
    @GET("/1.3/forums/topics/images")
    Observable<ApiResultListModel<Topic>> getImagesTopics(@Query("sinceId") long sinceId, @Query("limit") int limit, @Query("order") String order,@Query("followed")String followed);

    /**
     * Calls the same global topics endpoint as getTopics but sends only authorId, limit, order and
     * sinceId. The followed, recommend, stuck and sinceScore filters are therefore never part of
     * this request.
     */
    @GET("/1.3/forums/topics")
    Observable<ApiResultListModel<Topic>> getAuthorTopics(@Query("authorId")  String
                                                            authorId, @Query("limit") int limit, @Query("order") Order order, @Query("sinceId") long sinceId);


    /**
     * Deletes a topic. The response wraps a Boolean rather than the removed topic.
     */
    @DELETE("/1.3/forums/{forumId}/topics/{topicId}")
    Observable<ApiResultModel<Boolean>> deleteTopic(@Path("forumId") long forumId, @Path("topicId") long topicId);

    /**
     * Requests recommended forums by page and count with no sort parameter. The next method adds
     * one.
     */
    @GET("/1.3/forums/recommended")
    Observable<ApiResultModel<ForumsRecommend>> getForumsListRecommended(@Query("page") int page, @Query("count") int count);

    /**
     * Same endpoint as the method above, with an extra sort query. A null sort makes the request
     * identical to getForumsListRecommended.
     */
    @GET("/1.3/forums/recommended")
    Observable<ApiResultModel<ForumsRecommend>> getForumsRecommended(@Query("page") int page, @Query("count") int count,@Query("sort") String sort);
    /**
     * Shares the name of the recommended-forums call but is told apart by its String first
     * parameter. It requests a different path, the forum's muted list, page by page, and returns
     * ForumMute items in a list result.
     */
    @GET("/1.3/forums/{forumId}/muted")
    Observable<ApiResultListModel<ForumMute>> getForumsRecommended(@Path("forumId") String forumId, @Query("page") int page, @Query("count") int count);

    /**
     * Uses the same path and result type as getForum, so either one loads a single forum by its
     * id.
     */
    @GET("/1.3/forums/{forumId}")
    Observable<ApiResultModel<Forum>> getSingleForums(@Path("forumId") long forumId);

    /**
     * Unlike the other methods, this returns a Retrofit Call. Nothing is sent until the caller
     * runs execute() or enqueue(), and a Call can be run only once unless it is cloned first.
     */
    @PATCH("/1.3/user")
    Call<ApiResultModel<User>> setUser(@Body UserBody user);



    /**
     * Sends the ReportPost as the request body, serialized by the converter set on the Retrofit
     * instance, and returns a Boolean result.
     */
    @POST("/1.3/reports")
    Observable<ApiResultModel<Boolean>> reports(@Body ReportPost reportPost);


    /**
     * The part name carries a filename into the part header. Retrofit writes Content-Disposition
     * as form-data; name="<given name>", so this string yields name="file"; filename="photo.jpg",
     * which makes the server see an uploaded file. The part's Content-Type comes from the
     * RequestBody the caller builds.
     */
    @Multipart
    @POST("/1.3/forums/{forumId}/banners/update/image")
    Observable<ApiResultModel<Media>> uploadGroupBg(@Path("forumId") String forumId, @Part("file\"; filename=\"photo.jpg\"") RequestBody file);

    /**
     * Sends bannerImageId and reason as query parameters on a POST with no body. The result is
     * typed as Object, so the caller receives whatever the converter produces for an untyped
     * value.
     */
    @POST("/1.3/forums/{forumId}/banners/update")
    Observable<ApiResultModel<Object>> postGroupHeadBg(@Path("forumId")String forumId,@Query("bannerImageId")String bannerImageId,@Query("reason")String reason);

    /**
     * Reads the forum's banner update state as a ForumBannerUpdate from the same path that
     * postGroupHeadBg posts to.
     */
    @GET("/1.3/forums/{forumId}/banners/update")
    Observable<ApiResultModel<ForumBannerUpdate>> getGroupHeadBgReplay(@Path("forumId")String forumId);

    /**
     * Same endpoint as postGroupMasterReplay but without the realname, phone and qq parameters.
     * The role enum is sent through toString().
     */
    @POST("/1.3/forums/{forumId}/management/appointments")
    Observable<ApiResultModel<Object>> applyModerator(@Path("forumId")String forumId, @Query("role")GquanRole role, @Query("reason")String reason);

    /**
     * Passes count as its only query parameter and returns forums in a list result.
     */
    @GET("/1.3/recommends/forums")
    Observable<ApiResultListModel<Forum>> getRecommendForums(@Query("count") int count);

    /**
     * Same shape as getRecommendForums, but returns users.
     */
    @GET("/1.3/recommends/users")
    Observable<ApiResultListModel<User>> getRecommendUsers(@Query("count")int count);

    /**
     * The with argument is a single String bound to "with[]", so only one value can be sent
     * through it. The tags arrive as a plain List inside ApiResultModel rather than as an
     * ApiResultListModel.
     */
    @GET("/1.3/forums/tags")
    Observable<ApiResultModel<List<ForumsTags>>> getForumsTags(@Query("with[]")String with);

    /**
     * tagIdOrSlug is inserted as a path segment, which Retrofit URL-encodes. Page and count are
     * always sent, since they are primitives.
     */
    @GET("/1.3/forums/tags/{tagIdOrSlug}")
    Observable<ApiResultModel<ForumsTags>> getForumsTagsList(@Path("tagIdOrSlug") String tagIdOrSlug, @Query("with[]")String with, @Query("page") int page, @Query("count") int count);

    /**
     * Takes no arguments and returns the popular tags as plain strings.
     */
    @GET("/1.3/forums/topics/tags/popular")
    Observable<ApiResultListModel<String>> getHotTags();

    /**
     * The search text is sent as the q parameter, even though the Java parameter is named
     * tagIdOrSlug. Retrofit URL-encodes it, so spaces or non-ASCII characters are sent encoded.
     */
    @GET("/1.3/forums/topics/tags/search")
    Observable<ApiResultListModel<String>> searchTags(@Query("q")String tagIdOrSlug);

    /**
     * Same endpoint as getForums, but sorted instead of paged.
     */
    @GET("/1.3/forums")
    Observable<ApiResultListModel<Forum>> getRandomForums(@Query("count") int count, @Query("excludeFollowed") YesNo excludeFollowed, @Query("sort") String sort);
    /* ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~关于大公会的操作.~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~ */

    /**
     * 申请成为公会管理
     * @param forumId 公会Id
     * @param reason 申请原因
     * @return
     */
    @POST("/1.3/forums/{forumId}/management/appointments")
    Observable<ApiResultModel<Object>>postGroupMasterReplay(@Path("forumId")String forumId,@Query("role")GquanRole role,@Query("reason")String reason,@Query("realname")String realname,@Query("phone")String phone,@Query("qq")String qq);
    /**
     * 辞去公会管理
     * @param forumId 公会Id
     * @param reason 辞职原因
     * @return
     */
    @POST("/1.3/forums/{forumId}/management/resignations")
    Observable<ApiResultModel<String>>postGroupMasterResign(@Path("forumId")String forumId,@Query("reason")String reason);
    /**
     * 通过或拒绝 申请
     * @param forumId
     * @param id
     * @param action
     * @return
     */
    @PATCH("/1.3/forums/{forumId}/moderators/appointments/{applicationId}")
    Observable<ApiResultModel<String>>operateBigGroupMasterReplay(@Path("forumId")String forumId, @Path("applicationId")String id,@Query("action") Action action);
    /**
     * 获取申请  公会信息信息
     * @param forumId
     * @param page
     * @param count
     * @return
     */
    @GET("/1.3/forums/{forumId}/moderators/appointments")
    Observable<ApiResultListModel<ForumModeratorAppointment>>getSmallGquanGroupInfos(@Path("forumId")String forumId,@Query("page")int page,@Query("count")int count);

    /**
     * 解任 公会管理人员
     * @param forumId
     * @param userId
     * @param reason
     * @return
     */
    @POST("/1.3/forums/{forumId}/moderators/dismissal")
    Observable<ApiResultModel<String>>removeSmallGroupMaster(@Path("forumId")String forumId,@Query("userId")String userId,@Query("reason")String reason);

    /**
     * 禁言
     * @param forumId
     * @param userId
     * @param muteLevel 禁言级别
     * @return
     */
    @PUT("/1.3/forums/{forumId}/muted/{userId}")
    Observable<ApiResultModel<Object>>banUser(@Path("forumId")String forumId,@Path("userId")String userId,@Query("level")int muteLevel);

    /**
     * 解除禁言
     * @param forumId
     * @param userId
     * @return
     */
    @DELETE("/1.3/forums/{forumId}/muted/{userId}")
    Observable<ApiResultModel<String>>liftBanedUser(@Path("forumId")String forumId,@Path("userId")String userId);


    /**
     * 获取关注用户的帖子
     * @param followed
     * @param sinceId
     * @return
     */
    @GET("/1.3/forums/topics")
    Observable<ApiResultListModel<Topic>> getAllTopicsByFollowed(@Query("followed") Enum<YesNo> followed, @Query("sinceId")long sinceId);



    /**
     * 置顶activity
     * @param forumId
     * @param topicId
     * @return
     */
    @PUT("/1.3/forums/{forumId}/topics/{topicId}/stuck")
    Observable<ApiResultModel<Topic>>setTopicStuck(@Path("forumId")long forumId,@Path("topicId")long topicId);
    /**
     * 加精 activity
     * @param forumId
     * @param topicId
     * @return
     */
    @PUT("/1.3/forums/{forumId}/topics/{topicId}/recommended")
    Observable<ApiResultModel<Topic>>setRecommended(@Path("forumId")long forumId,@Path("topicId")long topicId);
    /**
     * 取消加精
     * @param forumId
     * @param topicId
     * @return
     */
    @DELETE("/1.3/forums/{forumId}/topics/{topicId}/recommended")
    Observable<ApiResultModel<Topic>>deleteRecommended(@Path("forumId")long forumId, @Path("topicId")long topicId);
    /**
     * 取消置顶
     * @param forumId
     * @param topicId
     * @return
     */
    @DELETE("/1.3/forums/{forumId}/topics/{topicId}/stuck")
    Observable<ApiResultModel<Topic>>deleteTopicStuck(@Path("forumId")long forumId, @Path("topicId")long topicId);

    /**
     * 下沉activity
     * @param type
     * @param topicId
     * @return
     */
    @POST("/1.3/recommends/feeds/excluded")
    Observable<ApiResultModel<String>> sinkTopic(@Query("type") String type, @Query("id") long topicId);


    /**
     * Pages voters by page number and count rather than by a sinceId cursor. Here page is a long,
     * while count is an int.
     */
    @GET("/1.3/forums/{forumId}/topics/{topicId}/voters")
    Observable<ApiResultListModel<PollVoter>>getTopicVotes(@Path("forumId")long forumId,@Path("topicId")long topicId,@Query("count")int count,@Query("page")long page);



    /**
     * Lists a topic's thumb-ups with cursor paging: sinceId sets the position and limit sets the
     * page size.
     */
    @GET("/1.3/forums/{forumId}/topics/{topicId}/thumbups")
    Observable<ApiResultListModel<TopicThumbup>>getTopicThumbups(@Path("forumId")long forumId,@Path("topicId")long topicId,@Query("limit")int limit,@Query("sinceId") long sinceId);


    /**
     * Uses the same cursor paging as getTopicThumbups, returning TopicReward items.
     */
    @GET("/1.3/forums/{forumId}/topics/{topicId}/rewards")
    Observable<ApiResultListModel<TopicReward>>getTopicRewards(@Path("forumId")long forumId,@Path("topicId")long topicId,@Query("limit")int limit,@Query("sinceId") long sinceId);

    /**
     * Lists comments across forums filtered by authorId. Like getTopicComments, it takes WithModel
     * values that go out as repeated with[] entries.
     */
    @GET("/1.3/forums/topics/comments")
    Observable<ApiResultListModel<Comment>> getAuthorTopicComments(@Query("authorId") String
                                                                 authorId, @Query("limit") int limit,  @Query("order") Enum<Order> order
            , @Query("sinceId") long sinceId, @Query("with[]") WithModel[] with);

    /**
     * Unlike the other single-item calls, this is typed as ApiResultModelWithExtra, so the
     * converter parses the response into that wrapper instead of ApiResultModel.
     */
    @GET("/1.3/forums/{forumId}/topics/{topicId}")
    Observable<ApiResultModelWithExtra<Topic>> getTopic(@Path("forumId") long forumId, @Path("topicId") long topicId);
}

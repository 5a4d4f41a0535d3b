/*
 * Declares the Retrofit endpoints for forums: listing, sorting and following forums; reading and
 * posting topics, comments, replies, polls, thumb-ups and rewards; and moderator actions such as
 * muting users, marking topics stuck or recommended, and handling appointments. Almost every
 * method returns an RxJava 1 Observable, so its request is sent only on subscription; setUser
 * alone returns a Call that must be executed or enqueued. Toggles share one path, with PUT to set
 * and DELETE to undo, for stuck, recommended, liked comments, thumb-ups, follows and mutes.
 * Object-typed query arguments are dropped from the URL when null, while primitive ones are always
 * sent, so a sinceId of 0 still appears. Banner changes use related calls: uploadGroupBg sends the
 * image as multipart and returns a Media, postGroupHeadBg posts a bannerImageId and reason to
 * banners/update, and getGroupHeadBgReplay reads that same path.
 */
package cn.peltevan.gacha.api.api.forum;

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
import cn.peltevan.common.model.TopicCommentPostBean;
import cn.peltevan.common.model.TopicReward;
import cn.peltevan.common.model.TopicThumbup;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.UserBody;
import cn.peltevan.common.model.base.ApiResultList;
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
 * Several names are overloaded, and Java picks the overload by argument types. The two
 * getForumsRecommended methods reach different paths: one takes a String forumId and reads the
 * muted-user list, and the other takes page, count and sort and reads recommended forums. The
 * three getTopicsByForumId overloads share one path and differ in which filters they send. Forum
 * ids are String in the moderation endpoints and long elsewhere, so callers convert between them.
 */
public interface QuanziApi {
    /**
     * Sends role and reason in the query string with no request body. postGroupMasterReplay posts
     * to the same path and adds realname, phone and qq. The role enum reaches the URL through
     * Retrofit's string conversion, which by default uses toString(). A null reason leaves that
     * parameter out. The reply is typed ApiResultModel<Object>, so its payload is not mapped to a
     * model class.
     */
    @POST("1.3/forums/{forumId}/management/appointments")
    Observable<ApiResultModel<Object>> applyModerator(
            @Path("forumId") String forumId,
            @Query("role") GquanRole role,
            @Query("reason") String reason

    );

    /**
     * 禁言用户
     * level=1:禁言7天
     * level=2:永久禁言
     *
     * @param forumId
     * @param id
     * @param level
     * @return
     */
    @PUT("1.3/forums/{forumId}/muted/{userId}")
    Observable<ApiResultModel<Object>> banUser(
            @Path("forumId") String forumId,
            @Path("userId") String id,
            @Query("level") int level
    );

    /**
     * The comment is addressed through its forum and topic, and all three ids are path segments.
     * Because they are primitive longs, none can be null or left out. The response carries only a
     * Boolean, unlike deleteRecommended and deleteTopicStuck, which parse the reply as the Topic.
     */
    @DELETE("1.3/forums/{forumId}/topics/{topicId}/comments/{commentId}")
    Observable<ApiResultModel<Boolean>> deleteComment(
            @Path("forumId") long forumId,


            @Path("topicId") long topicId,
            @Path("commentId") long commentId

    );

    /**
     * Undoes setRecommended. Both use the same path, with PUT to mark the topic recommended and
     * DELETE to clear the mark, and both parse the reply as the Topic. The forumId and topicId
     * must name the same topic for the two calls to cancel each other out.
     */
    @DELETE("1.3/forums/{forumId}/topics/{topicId}/recommended")
    Observable<ApiResultModel<Topic>> deleteRecommended(
            @Path("forumId") long forumId,
            @Path("topicId") long topicId

    );

    /**
     * Removes the topic at its forum-scoped path. The reply is only a Boolean, so no updated topic
     * or list comes back; a caller that needs fresh lists has to request them again, for example
     * through getTopicsByForumId.
     */
    @DELETE("1.3/forums/{forumId}/topics/{topicId}")
    Observable<ApiResultModel<Boolean>> deleteTopic(
            @Path("forumId") long forumId,
            @Path("topicId") long topicId

    );

    /**
     * This is the counterpart of setTopicStuck on the same path: PUT sets the stuck mark, DELETE
     * clears it, and both return the Topic. For example, forumId 12 and topicId 345 produce DELETE
     * 1.3/forums/12/topics/345/stuck, relative to the base URL.
     */
    @DELETE("1.3/forums/{forumId}/topics/{topicId}/stuck")
    Observable<ApiResultModel<Topic>> deleteTopicStuck(
            @Path("forumId") long forumId,

            @Path("topicId") long topicId

    );

    /**
     * 关注的圈子的所有提拉
     *
     * @param followed true
     * @param sinceId  0
     * @return
     */
    @GET("1.3/forums/topics")
    Observable<ApiResultList<Topic>> getAllTopicsByFollowed(
            @Query("followed") Enum<YesNo> followed,
            @Query("sinceId") long sinceId

    );


    /**
     * 圈主评论
     *
     * @return
     */
    @GET("1.3/forums/topics/comments")
    Observable<ApiResultList<Comment>> getAuthorTopicComments(
            @Query("authorId") String authorId,
            @Query("limit") int limit,
            @Query("order") Enum<Order> order,
            @Query("sinceId") long sinceId,
            @Query("with[]") WithModel[] with

    );

    /**
     * 获取作者的提拉列表
     *
     * @param authorId
     * @param limit
     * @param order
     * @param sinceId
     * @return
     */
    @GET("1.3/forums/topics")
    Observable<ApiResultList<Topic>> getAuthorTopics(
            @Query("authorId") String authorId,
            @Query("limit") int limit,
            @Query("order") Order order,
            @Query("sinceId") long sinceId
    );

    /**
     * The include list goes out under the key with, without the brackets that the with[]
     * parameters use elsewhere. Retrofit repeats the key for each element, so a list holding a and
     * b yields with=a&with=b. Null elements are skipped, and a null or empty list adds nothing.
     */
    @GET("1.3/forums/{forumId}/topics/{topicId}/comments/{commentId}")
    Observable<ApiResultModel<Comment>> getComment(
            @Path("forumId") long forumId,
            @Path("topicId") long topicId,
            @Path("commentId") long commentId,
            @Query("with") List<String> with
    );

    /**
     * 用户已关注的圈子列表
     *
     * @return
     */
    @GET("1.3/user/followed/forums/list")
    Observable<ApiResultList<Forum>> getFollowedForums(

    );

    /**
     * 获取圈子详情
     *
     * @param forumId true
     * @return
     */
    @GET("1.3/forums/{forumId}")
    Observable<ApiResultModel<Forum>> getForum(
            @Path("forumId") long forumId

    );


    /**
     * 获取大圈管理列表 圈主
     *
     * @param forumId
     * @return
     */
    @GET("1.3/forums/{forumId}/management")
    Observable<ApiResultModel<ForumManagement>> getForumManagementInfo(
            @Path("forumId") String forumId


    );

    /**
     * 获取所有圈子列表
     *
     * @param count           20
     * @param excludeFollowed no
     * @param page            0
     * @return
     */
    @GET("1.3/forums")
    Observable<ApiResultList<Forum>> getForums(
            @Query("count") int count,
            @Query("excludeFollowed") YesNo excludeFollowed,
            @Query("page") int page
    );


    /**
     * 获取精选圈子列表 搜索
     *
     * @param page  0
     * @param count 5
     * @return
     */
    @GET("1.3/forums/recommended")
    Observable<ApiResultModel<ForumsRecommend>> getForumsListRecommended(
            @Query("page") int page,
            @Query("count") int count

    );

    /**
     * 获取禁言列表 圈主
     *
     * @param forumId
     * @param page
     * @param count
     * @return
     */
    @GET("1.3/forums/{forumId}/muted")
    Observable<ApiResultList<ForumMute>> getForumsRecommended(
            @Path("forumId") String forumId,
            @Query("page") int page,
            @Query("count") int count
    );

    /**
     * 热门圈子列表
     *
     * @param page  1
     * @param count 5
     * @param sort
     * @return
     */
    @GET("1.3/forums/recommended")
    Observable<ApiResultModel<ForumsRecommend>> getForumsRecommended(
            @Query("page") int page,
            @Query("count") int count,
            @Query("sort") String sort

    );

    /**
     * 精选圈子 标签
     *
     * @param with true
     * @return
     */
    @GET("1.3/forums/tags")
    Observable<ApiResultModel<List<ForumsTags>>> getForumsTags(
            @Query("with[]") String with
    );

    /**
     * 圈子 tips搜索 单个标签所有圈子
     *
     * @param tagIdOrSlug true
     * @param with        forums count_forums_followed_today==1
     * @param page        0
     * @param count       10
     * @return
     */
    @GET("1.3/forums/tags/{tagIdOrSlug}")
    Observable<ApiResultModel<ForumsTags>> getForumsTagsList(
            @Path("tagIdOrSlug") String tagIdOrSlug,
            @Query("with[]") String with,
            @Query("page") int page,
            @Query("count") int count
    );

    /**
     * postGroupHeadBg POSTs to this same path.
     */
    @GET("1.3/forums/{forumId}/banners/update")
    Observable<ApiResultModel<ForumBannerUpdate>> getGroupHeadBgReplay(
            @Path("forumId") String forumId
    );

    /**
     * 热门标签
     *
     * @return
     */
    @GET("1.3/forums/topics/tags/popular")
    Observable<ApiResultList<String>> getHotTags(

    );

    /**
     * 获取所有的提拉列表
     *
     * @param sinceId  0
     * @param limit    20
     * @param order    new
     * @param followed true
     * @return
     */
    @GET("1.3/forums/topics/images")
    Observable<ApiResultList<Topic>> getImagesTopics(
            @Query("sinceId") long sinceId,
            @Query("limit") int limit,
            @Query("order") String order,
            @Query("followed") String followed
    );

    /**
     * 投票投票投票投票投票投票投票
     *
     * @param sinceId 0
     * @param limit   20
     * @param order   new
     * @return
     */
    @GET("1.3/forums/topics/polls")
    Observable<ApiResultList<Topic>> getPolls(
            @Query("sinceId") long sinceId,
            @Query("limit") int limit,
            @Query("order") Order order

    );

    /**
     * 获取圈子列表
     *
     * @param count           20
     * @param excludeFollowed no
     * @param sort
     * @return
     */
    @GET("1.3/forums")
    Observable<ApiResultList<Forum>> getRandomForums(
            @Query("count") int count,
            @Query("excludeFollowed") YesNo excludeFollowed,
            @Query("sort") String sort
    );

    /**
     * 发现圈子列表
     *
     * @param count 30
     * @return
     */
    @GET("1.3/recommends/forums")
    Observable<ApiResultList<Forum>> getRecommendForums(
            @Query("count") int count
    );

    /**
     * 推荐用户列表
     *
     * @param count 数量
     * @return
     */
    @GET("1.3/recommends/users")
    Observable<ApiResultList<User>> getRecommendUsers(
            @Query("count") int count
    );

    /**
     * 获取小圈管理信息
     *
     * @param forumId
     * @param page        0
     * @param count       10
     * @return
     */
    @GET("1.3/forums/{forumId}/moderators/appointments")
    Observable<ApiResultList<ForumModeratorAppointment>> getSmallGquanGroupInfos(
            @Path("forumId") String forumId,
            @Query("page") int page,
            @Query("count") int count
    );

    /**
     * 圈子排序
     *
     * @return
     */
    @PATCH("1.3/user/followed/forums/sort")
    Observable<ApiResultModel<String>> getSortFollowedForums(
            @Body ForumSort body
    );


    /**
     * 获取提拉详情
     *
     * @param forumId true
     * @param topicId 0
     * @return
     */
    @GET("1.3/forums/{forumId}/topics/{topicId}")
    Observable<ApiResultModelWithExtra<Topic>> getTopic(
            @Path("forumId") long forumId,
            @Path("topicId") long topicId

    );

    /**
     * 用户 根据评论id获取回复列表
     *
     * @param forumId
     * @param topicId
     * @param commentId
     * @param limit
     * @param order
     * @param sinceId
     * @param with
     * @return
     */
    @GET("1.3/forums/{forumId}/topics/{topicId}/comments/{commentId}/replies")
    Observable<ApiResultList<Comment>> getTopicCommentReplies(
            @Path("forumId") long forumId,
            @Path("topicId") long topicId,
            @Path("commentId") long commentId,
            @Query("limit") int limit,
            @Query("order") Enum<Order> order,
            @Query("sinceId") long sinceId,
            @Query("with[]") WithModel[] with

    );

    /**
     * 获取提拉评论
     *
     * @param forumId
     * @param topicId
     * @param limit
     * @param authorId
     * @param order
     * @param sinceId
     * @param with
     * @return
     */
    @GET("1.3/forums/{forumId}/topics/{topicId}/comments")
    Observable<ApiResultList<Comment>> getTopicComments(
            @Path("forumId") long forumId,
            @Path("topicId") long topicId,
            @Query("limit") int limit,
            @Query("authorId") String authorId,
            @Query("order") Enum<Order> order,
            @Query("sinceId") long sinceId,
            @Query("with[]") WithModel... with

    );

    /**
     * 热门评论
     *
     * @param forumId
     * @param topicId
     * @param limit
     * @param authorId
     * @param order
     * @param sinceId
     * @param with
     * @return
     */
    @GET("1.3/forums/{forumId}/topics/{topicId}/comments/mostLiked")
    Observable<ApiResultList<Comment>> getTopicHotComments(
            @Path("forumId") long forumId,
            @Path("topicId") long topicId,
            @Query("limit") int limit,
            @Query("authorId") String authorId,
            @Query("order") Enum<Order> order,
            @Query("sinceId") long sinceId,
            @Query("with[]") WithModel[] with

    );

    /**
     * 打赏用户列表
     *
     * @param forumId
     * @param topicId
     * @param limit
     * @param sinceId
     * @return
     */
    @GET("1.3/forums/{forumId}/topics/{topicId}/rewards")
    Observable<ApiResultList<TopicReward>> getTopicRewards(
            @Path("forumId") long forumId,
            @Path("topicId") long topicId,
            @Query("limit") int limit,
            @Query("sinceId") long sinceId

    );

    /**
     * This uses the same cursor shape as getTopicRewards: limit caps the page and sinceId marks
     * where it starts. Both are primitives, so they are always in the URL; for example, limit 20
     * and sinceId 0 give ?limit=20&sinceId=0. getTopicVotes pages by count and page instead.
     */
    @GET("1.3/forums/{forumId}/topics/{topicId}/thumbups")
    Observable<ApiResultList<TopicThumbup>> getTopicThumbups(
            @Path("forumId") long forumId,
            @Path("topicId") long topicId,
            @Query("limit") int limit,
            @Query("sinceId") long sinceId);

    /**
     * 提拉投票详情
     *
     * @param forumId
     * @param topicId
     * @param count
     * @param page
     * @return
     */
    @GET("1.3/forums/{forumId}/topics/{topicId}/voters")
    Observable<ApiResultList<PollVoter>> getTopicVotes(
            @Path("forumId") long forumId,
            @Path("topicId") long topicId,
            @Query("count") int count,
            @Query("page") long page
    );

    /**
     * 获取提拉列表 查看圈主
     *
     * @param authorId
     * @param followed
     * @param limit
     * @param order
     * @param recommend
     * @param sinceId
     * @param sinceScore
     * @param stuck
     * @return
     */
    @GET("1.3/forums/topics")
    Observable<ApiResultList<Topic>> getTopics(
            @Query("authorId") String authorId,
            @Query("followed") String followed,
            @Query("limit") int limit,
            @Query("order") String order,
            @Query("recommend") String recommend,
            @Query("sinceId") long sinceId,
            @Query("sinceScore") String sinceScore,
            @Query("stuck") String stuck
    );

    /**
     * 获取提拉列表
     */
    @GET("1.3/forums/{forumId}/topics")
    Observable<ApiResultList<Topic>> getTopicsByForumId(
            @Path("forumId") long forumId,
            @Query("followed") Enum<YesNo> followed,
            @Query("limit") int limit,
            @Query("order") Enum<Order> order,

            @Query("recommend") Enum<YesNo> recommend,
            @Query("sinceId") long since_id,

            @Query("stuck") Enum<YesNo> stuck

    );

    /**
     * 获取提拉列表
     *
     * @param followed   false
     * @param limit      0
     * @param order      hot new
     * @param recommend  true
     * @param authorId   null
     * @param forumId    true
     * @param sinceScore null
     * @param stuck      false
     * @return
     */
    @GET("1.3/forums/{forumId}/topics")
    Observable<ApiResultList<Topic>> getTopicsByForumId(
            @Path("forumId") long forumId,
            @Query("authorId") String authorId,
            @Query("followed") Enum<YesNo> followed,
            @Query("limit") int limit,
            @Query("order") Enum<Order> order,
            @Query("recommend") Enum<YesNo> recommend,

            @Query("sinceScore") String sinceScore,
            @Query("stuck") Enum<YesNo> stuck

    );

    /**
     * 获取提拉列表
     * followed==false
     *
     * @param forumId true
     * @param limit
     * @param order
     * @param sinceId
     * @return
     */
    @GET("1.3/forums/{forumId}/topics")
    Observable<ApiResultList<Topic>> getTopicsByForumId(
            @Path("forumId") long forumId,
            @Query("authorId") String authorId,
            @Query("followed") Enum<YesNo> followed,
            @Query("limit") int limit,
            @Query("order") Enum<Order> order,
            @Query("sinceScore") String sinceId,
            @Query("stuck") Enum<YesNo> stuck

    );

    /**
     * 解除禁言用户
     *
     * @param forumId
     * @param id
     * @return
     */
    @DELETE("1.3/forums/{forumId}/muted/{userId}")
    Observable<ApiResultModel<String>> liftBanedUser(
            @Path("forumId") String forumId,
            @Path("userId") String id
    );


    /**
     * The comment is addressed by its id alone, without forum or topic, under the user's liked
     * collection. unLikeComment sends DELETE to the same path to undo the like. The reply is typed
     * ApiResultModel<String>, not a Comment, so the like count is not returned by this call.
     */
    @PUT("1.3/user/liked/comments/{commentId}")
    Observable<ApiResultModel<String>> likeComment(
            @Path("commentId") long commentId

    );

    /**
     * 处理大圈信息 圈主
     *
     * @param forumId
     * @param applicationId
     * @param action        handled REJECT
     * @return
     */
    @PATCH("1.3/forums/{forumId}/moderators/appointments/{applicationId}")
    Observable<ApiResultModel<String>> operateBigGroupMasterReplay(
            @Path("forumId") String forumId,
            @Path("applicationId") String applicationId,
            @Query("action") Action action
    );

    /**
     * 圈子封面
     *
     * @param forumId
     * @param bannerImageId
     * @param reason
     * @return
     */
    @POST("1.3/forums/{forumId}/banners/update")
    Observable<ApiResultModel<Object>> postGroupHeadBg(
            @Path("forumId") String forumId,
            @Query("bannerImageId") String bannerImageId,
            @Query("reason") String reason
    );


    /**
     * 申请成为大圈圈主
     *
     * @param forumId  true
     * @param role
     * @param realname
     * @param phone
     * @param qq
     * @return
     */
    @POST("1.3/forums/{forumId}/management/appointments")
    Observable<ApiResultModel<Object>> postGroupMasterReplay(
            @Path("forumId") String forumId,
            @Query("role") GquanRole role,
            @Query("reason") String reason,
            @Query("realname") String realname,
            @Query("phone") String phone,
            @Query("qq") String qq
    );

    /**
     * 大圈圈主 圈主撤销权力
     *
     * @param forumId
     * @param reason
     * @return
     */
    @POST("1.3/forums/{forumId}/management/resignations")
    Observable<ApiResultModel<String>> postGroupMasterResign(
            @Path("forumId") String forumId,
            @Query("reason") String reason
    );

    /**
     * 发表评论
     *
     * @param forumId true
     * @param topicId 0
     * @param body
     * @return
     */
    @POST("1.3/forums/{forumId}/topics/{topicId}/comments")
    Observable<ApiResultModel<Comment>> postTopicComment(
            @Path("forumId") long forumId,
            @Path("topicId") long topicId,
            @Body PostForumInfo body
    );

    @POST("1.3/forums/{forumId}/topics/{topicId}/comments")
    Observable<ApiResultModel<Comment>> postTopicComment2(
            @Path("forumId") long forumId,
            @Path("topicId") long topicId,
            @Body TopicCommentPostBean body
    );

    /**
     * Targets comments/{commentId} directly, so the reply is posted under the parent comment's own
     * path, while getTopicCommentReplies reads from comments/{commentId}/replies. PostForumInfo is
     * the same body class that postTopicComment, postTopicGeneral and postTopicPoll take.
     */
    @POST("1.3/forums/{forumId}/topics/{topicId}/comments/{commentId}")
    Observable<ApiResultModel<Comment>> postTopicCommentReplay(
            @Path("forumId") long forumId,
            @Path("topicId") long topicId,
            @Path("commentId") long commentId,
            @Body PostForumInfo body
    );

    /**
     * This has the same URL and reply type as postTopicCommentReplay but takes
     * TopicCommentPostBean. It pairs with postTopicComment2 in the same way that
     * postTopicCommentReplay pairs with postTopicComment.
     */
    @POST("1.3/forums/{forumId}/topics/{topicId}/comments/{commentId}")
    Observable<ApiResultModel<Comment>> postTopicCommentReply(
            @Path("forumId") long forumId,
            @Path("topicId") long topicId,
            @Path("commentId") long commentId,
            @Body TopicCommentPostBean body
    );

    /**
     * 多图
     *
     * @param forumId true
     * @param body
     * @return
     */
    @POST("1.3/forums/{forumId}/topics/generals")
    Observable<ApiResultModel<Topic>> postTopicGeneral(
            @Path("forumId") long forumId,
            @Body PostForumInfo body
    );

    /**
     * 发起提拉投票 圆圈长按发起
     *
     * @param forumId true
     * @param body
     * @return
     */
    @POST("1.3/forums/{forumId}/topics/polls")
    Observable<ApiResultModel<Topic>> postTopicPoll(
            @Path("forumId") long forumId,
            @Body PostForumInfo body
    );

    /**
     * postTopicPoll creates a poll under forums/{forumId}/topics/polls. This method POSTs a
     * PostVotePollInfo body to that topic's vote path, and getTopicVotes lists voters from the
     * voters path for the same forumId and topicId. The reply is parsed as the Topic.
     */
    @POST("1.3/forums/{forumId}/topics/{topicId}/vote")
    Observable<ApiResultModel<Topic>> postVoteTopicPoll(
            @Path("forumId") long forumId,
            @Path("topicId") long topicId,
            @Body PostVotePollInfo body
    );

    /**
     * 移除小圈管理
     *
     * @param forumId 12
     * @param id      id
     * @param reason  reason
     * @return
     */
    @POST("1.3/forums/{forumId}/moderators/dismissal")
    Observable<ApiResultModel<String>> removeSmallGroupMaster(
            @Path("forumId") String forumId,
            @Query("userId") String id,
            @Query("reason") String reason
    );

    /**
     * The path carries no ids, so the ReportPost body, serialized by the registered converter, is
     * the only thing that identifies what is reported. The reply is typed Boolean.
     */
    @POST("1.3/reports")
    Observable<ApiResultModel<Boolean>> reports(
            @Body ReportPost body
    );

    /**
     * 搜索标签
     *
     * @param query true
     * @return
     */
    @GET("1.3/forums/topics/tags/search")
    Observable<ApiResultList<String>> searchTags(
            @Query("q") String query
    );

    /**
     * 推荐提拉
     *
     * @param forumId
     * @param topicId
     * @return
     */
    @PUT("1.3/forums/{forumId}/topics/{topicId}/recommended")
    Observable<ApiResultModel<Topic>> setRecommended(
            @Path("forumId") long forumId,
            @Path("topicId") long topicId
    );

    /**
     * A PUT with no body, so the two path ids are all the request carries. deleteTopicStuck
     * reverses it on the same path, and setRecommended and deleteRecommended follow the same PUT
     * and DELETE pattern for the recommended mark.
     */
    @PUT("1.3/forums/{forumId}/topics/{topicId}/stuck")
    Observable<ApiResultModel<Topic>> setTopicStuck(
            @Path("forumId") long forumId,
            @Path("topicId") long topicId
    );


    /**
     * 修改个人资料
     *
     * @return
     */
    @PATCH("1.3/user")
    Call<ApiResultModel<User>> setUser(
            @Body UserBody body
    );

    /**
     * 沉底 _enum  类型
     *
     * @return
     */
    @POST("1.3/recommends/feeds/excluded")
    Observable<ApiResultModel<String>> sinkTopic(
            @Query("type") String type,
            @Query("id") long id
    );

    /**
     * 用户 取消点赞
     *
     * @param commentId true
     * @return
     */
    @DELETE("1.3/user/liked/comments/{commentId}")
    Observable<ApiResultModel<String>> unLikeComment(
            @Path("commentId") long commentId
    );

    /**
     * 圈子背景上传
     *
     * @param forumId
     * @param file
     * @return
     */
    @Multipart
    @POST("1.3/forums/{forumId}/banners/update/image")
    Observable<ApiResultModel<Media>> uploadGroupBg(
            @Path("forumId") String forumId,
            @Part("file\"; filename=\"photo.jpg\"") RequestBody file
    );

    /**
     * @param forumId 关注圈子
     *
     * @return
     */
    @PUT("1.3/user/followed/forums/{forumId}")
    Observable<ApiResultModel<Forum>> userAddFollowed(
            @Path("forumId") long forumId
    );

    /**
     * 取消关注圈子
     *
     * @param forumId true
     * @return
     */
    @DELETE("1.3/user/followed/forums/{forumId}")
    Observable<ApiResultModel<Forum>> userDeleteFollowed(
            @Path("forumId") long forumId
    );

    /**
     * 用户取消给提拉点赞
     *
     * @param forumId true
     * @param topicId 0
     * @return
     */
    @DELETE("1.3/user/thumbupped/forums/{forumId}/topics/{topicId}")
    Observable<ApiResultModel<Topic>> userDeleteThumbupped(
            @Path("forumId") long forumId,
            @Path("topicId") long topicId
    );

    /**
     * 用户发起提拉打赏
     *
     * @param forumId forumId
     * @param topicId topicId
     * @param amount  金币数量
     * @return
     */
    @PUT("1.3/user/rewarded/forums/{forumId}/topics/{topicId}")
    @FormUrlEncoded
    Observable<ApiResultModel<Topic>> userPutRewarded(
            @Path("forumId") long forumId,
            @Path("topicId") long topicId,
            @Field("amount") int amount

    );

    /**
     * 用户给提拉添加点赞
     *
     * @param forumId forumId
     * @param topicId topicId
     * @return
     */
    @PUT("1.3/user/thumbupped/forums/{forumId}/topics/{topicId}")
    Observable<ApiResultModel<Topic>> userPutThumbupped(
            @Path("forumId") long forumId,
            @Path("topicId") long topicId
    );
}

package cn.peltevan.gacha.network.api;

import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.ArticleComment;
import cn.peltevan.common.model.ArticleSpecial;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.base.ApiResultListModel;
import cn.peltevan.common.model.base.ApiResultModel;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface InformationApi {

    /**
     * 获取资讯文章
     * @param articleId
     * @return
     */
    @GET("1.3/article/posts/{articleId}")
    Observable<ApiResultModel<Article>> getArticle(@Path("articleId") String articleId);



    /**
     * 获取资讯文章评论
     * @param articleId 资讯文章id
     * @param limit 按照时间排序，第一次加载获取后几条。向下拉刷新，就传入由后台返回的sinceId，获取这条id后面的数据
     * @param sinceId 起始id
     * @return
     */
    @GET("1.3/articles/{articleId}/comments")
    Observable<ApiResultListModel<ArticleComment>> getArticleComments(@Path("articleId") long articleId, @Query("limit") int limit, @Query("sinceId") long sinceId);


    /**
     * 获取相关标签的资讯
     * @param tagIdOrSlug 标签id或slug
     * @param sinceId 起始id
     * @return
     */
    @GET("1.3/article/tags/{tagIdOrSlug}/posts")
    Observable<ApiResultListModel<Article>> getArticleTagsPosts(@Path("tagIdOrSlug") String tagIdOrSlug, @Query("sinceId") String sinceId);



    /**
     * 获取相应专栏资讯
     * @param specialIdOrId 专栏特别的id
     * @param sinceId  起始id
     * @param limit limit
     * @return
     */
    @GET("1.3/article/specials/{specialIdOrSlug}/posts")
    Observable<ApiResultListModel<Article>> getArticlesOfSpecial(@Path("specialIdOrSlug") String specialIdOrId, @Query("sinceId") long sinceId, @Query("limit") int limit);

    /**
     * 获取关于游戏的资讯
     * @param gameId
     * @param count
     * @param page
     * @return
     */
    @GET("1.3/games/{gameId}/news")
    Observable<ApiResultListModel<Article>> getGameAboutInfomation(@Path("gameId") long gameId, @Query("count") int count, @Query("page") int page);


    /**
     * 获取谷噜猫首页资讯
     * @param weekday 星期
     * @param sinceId 起始id
     * @return
     */
    @GET("1.3/article/specials/gulumi/posts")
    Observable<ApiResultListModel<Article>> getGniangSpecialArticles(@Query("weekday") int weekday, @Query("sinceId") long sinceId);


    /**
     * 根据文章Id获取文章相关游戏信息。
     * @param articleId
     * @return
     */
    @GET("1.3/article/posts/{articleId}/games")
    Observable<ApiResultModel<List<Game>>> getRelatedGames(@Path("articleId") long articleId);


    /**
     * 获取资讯列表
     * @param id 起始id
     * @return
     */
    @GET("1.3/article/posts")
    Observable<ApiResultListModel<Article>> search( @Query("sinceId") String id);



    /**
     * 获取专栏列表
     * @param with with参数
     * @param page 页面
     * @param count 个数
     * @return
     */
    @GET("1.3/article/specials")
    Observable<ApiResultListModel<ArticleSpecial>> getSpecialList(@Query("with[]")String with, @Query("page") String page, @Query("count") String count);


    /**
     * 发布资讯评论
     * @param articleId
     * @param text
     * @return
     */
    @FormUrlEncoded
    @POST("1.3/articles/{articleId}/comments")
    Observable<ApiResultModel<ArticleComment>> publishArticleComment(@Path("articleId") long articleId, @Field("textContent") String text);

}

/*
 * Declares Retrofit endpoints for game Q&A: listing questions, reading and posting answers, liking
 * answers, and reading and posting answer comments. Once a question is listed by game id, its
 * questionId and then answerId become the String path keys for every later call. Posting methods
 * use form-encoded content fields, and every result is an rx Observable that sends its request on
 * subscription.
 */
package cn.peltevan.gacha.api.api.game;

import cn.peltevan.common.model.User;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.api.model.game.template.qa.AnswerComment;
import cn.peltevan.gacha.api.model.game.template.qa.GameAnswer;
import cn.peltevan.gacha.api.model.game.template.qa.GameQuestion;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Instances come from Retrofit.create, and each method call maps to exactly one HTTP request per
 * subscription.
 */
public interface GameQAApi {
    /**
     * Questions are selected only by game and sort, with no page or count parameter, so a single
     * response holds the list.
     */
    @GET("1.3/games/{gameId}/questions")
    Observable<ApiResultList<GameQuestion>> getQuestions(@Path("gameId") long gameId, @Query("sort") int sort);

    /**
     * The question path drops the game id; a question is addressed by its own String id.
     */
    @GET("1.3/games/questions/{questionId}")
    Observable<ApiResultModel<GameQuestion>> getQuestion(@Path("questionId") String questionId);

    /**
     * The Java parameter names differ from the query keys: pageIndex is sent as page, pageSize as
     * count, and order as sort.
     */
    @GET("1.3/games/questions/{questionId}/answers")
    Observable<ApiResultList<GameAnswer>> getAnswers(@Path("questionId") String questionId, @Query("page") int pageIndex,
                                                     @Query("count") int pageSize, @Query("sort") int order);


    /**
     * An answer is fetched by its own id under questions/answers, without its question id.
     */
    @GET("1.3/games/questions/answers/{answerId}")
    Observable<ApiResultModel<GameAnswer>> getAnswer(@Path("answerId") String answerId);

    @FormUrlEncoded
    @POST("1.3/games/questions/{questionId}/answers")
    Observable<ApiResultModel<GameAnswer>> sendAnswer(@Path("questionId") String questionId,
                                                      @Field("content") String content);

    /**
     * Likers of an answer come back in one list, with no paging parameters.
     */
    @GET("1.3/games/questions/answers/{answerId}/likers")
    Observable<ApiResultList<User>> getAnswerLikers(@Path("answerId") String answerId);

    /**
     * PUT and DELETE on the same liked path set and clear the like; both return the updated
     * GameAnswer.
     */
    @PUT("1.3/games/questions/answers/{answerId}/liked")
    Observable<ApiResultModel<GameAnswer>> likeAnswer(@Path("answerId") String answerId);

    /**
     * Undoes likeAnswer on the same path using DELETE.
     */
    @DELETE("1.3/games/questions/answers/{answerId}/liked")
    Observable<ApiResultModel<GameAnswer>> unLikeAnswer(@Path("answerId") String answerId);

    /**
     * Comments are paged with page and count, taken from pageIndex and pageSize.
     */
    @GET("1.3/games/questions/answers/{answerId}/comments")
    Observable<ApiResultList<AnswerComment>> getAnswerComments(@Path("answerId") String answerId,
                                                               @Query("page") int pageIndex,
                                                               @Query("count") int pageSize);

    /**
     * The comment text goes in the content form field, posted to the answer's comments collection.
     */
    @FormUrlEncoded
    @POST("1.3/games/questions/answers/{answerId}/comments")
    Observable<ApiResultModel<AnswerComment>> sendAnswerComment(@Path("answerId") String answerId,
                                                                @Field("content") String content);
}

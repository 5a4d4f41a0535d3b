/*
 * Declares Retrofit endpoints for a game's overall page: promotion data, interaction data, and two
 * PUT actions, voting and urging. Every call returns a cold rx Observable wrapping the response
 * model.
 */
package cn.peltevan.gacha.api.api.game;

import cn.peltevan.common.model.base.ApiListResultModel;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.api.model.game.template.overall.FaqModel;
import cn.peltevan.gacha.api.model.game.template.overall.GeneralizeModel;
import cn.peltevan.gacha.api.model.game.template.overall.LikeResultData;
import cn.peltevan.gacha.api.model.game.template.overall.UrgeModel;

import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Only setGameLike sends data besides the path id: the vote value goes in the URL query, not the
 * body. Promotion data comes back as an ApiListResultModel; the other three calls return
 * ApiResultModel.
 */
public interface GameOverallApi {
    /**
     * 游戏推广数据获取
     */
    @GET("1.3/games/{gameId}/promotion")
    Observable<ApiListResultModel<GeneralizeModel>> getGameGeneralizeData(@Path("gameId") long gameId);

    /**
     * 游戏互动数据获取
     */
    @GET("1.3/games/{gameId}/interaction")
    Observable<ApiResultModel<FaqModel>> getGameLikeData(@Path("gameId") long gameId);

    /**
     * 游戏投票
     */
    @PUT("1.3/games/{gameId}/vote")
    Observable<ApiResultModel<LikeResultData>> setGameLike(@Path("gameId") long gameId, @Query("vote") int vote);

    /**
     * 进行催更操作
     */
    @PUT("1.3/games/{gameId}/urge")
    Observable<ApiResultModel<UrgeModel>> setGameUrgee(@Path("gameId") long gameId);

}

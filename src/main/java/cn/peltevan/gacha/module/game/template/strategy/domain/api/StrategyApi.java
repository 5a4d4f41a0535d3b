/*
 * Retrofit description of the custom-data endpoint that StrategyDataGetter calls.
 */
package cn.peltevan.gacha.module.game.template.strategy.domain.api;

import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.module.game.template.strategy.viewmodel.model.CustomDataItemModel;
import cn.peltevan.gacha.module.game.template.strategy.viewmodel.model.CustomDataModel;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface StrategyApi {
    /**
     * The gameId fills the path segment, and the response wraps a list of custom data groups in
     * ApiResultModel, which the caller unwraps.
     */
    @GET("1.3/games/{gameId}/custom")
    Observable<ApiResultModel<List<CustomDataModel<CustomDataItemModel>>>> getCustomData(@Path("gameId") long gameId);
}

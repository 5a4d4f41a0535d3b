/*
 * Retrofit endpoints for the global configuration and the commonly usable emoticon products;
 * relative paths resolve under the base URL's path.
 */
package cn.peltevan.gacha.network.api;

import cn.peltevan.common.model.EmoticonProduct;
import cn.peltevan.common.model.OverAllConfig;
import cn.peltevan.common.model.base.ApiResultListModel;
import cn.peltevan.common.model.base.ApiResultModel;

import retrofit2.http.GET;

import rx.Observable;

public interface ConfigApi {

    @GET("1.3/config")
    Observable<ApiResultModel<OverAllConfig>> getConfig();

    @GET("1.3/emoticons/commonable")
    Observable<ApiResultListModel<EmoticonProduct>> getEmoticons();
}

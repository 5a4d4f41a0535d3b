/*
 * Declares the video catalogue endpoints: bangumi and douga listings and details, their searches,
 * the weekly update list, channels, episode pages, and two playback lookups that resolve a source
 * descriptor or a stream URL. Every path starts with /1/ and is resolved from the host root of the
 * base URL.
 */
package cn.peltevan.gacha.network.api;

import cn.peltevan.common.model.BamgumiSummaryList;
import cn.peltevan.common.model.Bangumi;
import cn.peltevan.common.model.BangumiList;
import cn.peltevan.common.model.BangumiSummary;
import cn.peltevan.common.model.Douga;
import cn.peltevan.common.model.DougaSummaryList;
import cn.peltevan.common.model.VideoChannel;
import cn.peltevan.common.model.VideoEpisodeList;
import cn.peltevan.common.model.VideoPlaySource;
import cn.peltevan.common.model.VideoPlaySourceUrl;
import cn.peltevan.common.model.base.ApiResultListModel;
import cn.peltevan.common.model.base.ApiResultModel;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface VideoApi {


    /**
     * The sort, page and count integers are always sent as query parameters.
     */
    @GET("/1/bangumis")
    Observable<ApiResultModel<BangumiList>> getBangumiInfos(@Query("sort") int sort, @Query("page") int page, @Query("count") int count);
    @GET("/1/bangumis/{id}")
    Observable<ApiResultModel<Bangumi>> getBangumiInfo(@Path("id") String id);

    @GET("/1/dougas/{id}")
    Observable<ApiResultModel<Douga>> getDougaInfo(@Path("id") String id);
    /**
     * Each channelIds element becomes a separate channelIds pair, and a null array drops the
     * filter entirely.
     */
    @GET("/1/dougas")
    Observable<ApiResultModel<DougaSummaryList>> getDougaSummaryInfos(@Query("channelIds") String[] channelIds, @Query("sort") int sort, @Query("page") int page, @Query("count") int count);


    @GET("/1/search/bangumis")
    Observable<ApiResultModel<BamgumiSummaryList>> searchBamgumiSummaryInfos(@Query("q") String searchStr, @Query("page") int page, @Query("count") int count);
    /**
     * Unlike the bangumi search, this sends no page, so only count bounds the result.
     */
    @GET("/1/search/dougas")
    Observable<ApiResultModel<DougaSummaryList>> searchDougaSummaryInfos(@Query("q") String searchStr, @Query("count") int count);





    @GET("/1/bangumis/update")
    Observable<ApiResultListModel<BangumiSummary>> getBangumiUpdateWeek();
    @GET("/1/channels")
    Observable<ApiResultListModel<VideoChannel>> getVideoChannelInfos();
    @GET("/1/bangumis/{id}/episodes")
    Observable<ApiResultModel<VideoEpisodeList>> getVideoEpisodeInfos(@Path("id") String id, @Query("sort") int sort, @Query("page") int page, @Query("count") int count);



    /**
     * jsonUrl is percent-encoded into a single path segment, so a value containing "/" arrives as
     * %2F rather than as extra segments.
     */
    @GET("/1/play/{jsonUrl}")
    Observable<ApiResultModel<VideoPlaySource>> getPlayPath(@Path("jsonUrl") String jsonUrl);



    /**
     * definition is a primitive and always sent, while a null id or format leaves that query out.
     */
    @GET("/1/play/url")
    Observable<ApiResultModel<VideoPlaySourceUrl>> getPlayUrl(@Query("id") String id,@Query("definition") int definition,@Query("format") String format);

}

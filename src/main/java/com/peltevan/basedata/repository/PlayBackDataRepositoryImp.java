/*
 * Fetches a user's list of past broadcasts, the details of one video, and replay lists within a
 * start–end window, and also deletes replays and fetches a live replay, all through the LiveApi
 * service. Each method gets a service from the inherited retrofitHelper. It then either returns
 * the endpoint's typed Observable directly or maps its JSON string into one domain object with the
 * inherited gson. The class holds no state of its own, so calls are independent and their order
 * does not matter. A malformed body surfaces as onError on the returned Observable.
 */
package com.peltevan.basedata.repository;

import cn.peltevan.common.util.LogUtil;

import com.peltevan.basedata.entity.mapper.EntityMapper;
import com.peltevan.basedata.net.api.RetrofitHelper;
import com.peltevan.basedata.net.api.service.LiveApi;
import com.peltevan.basedata.net.interceptor.LoginStatusInterceptor;
import com.peltevan.basedomain.cache.AccountCache;
import com.peltevan.basedomain.cache.DataCache;
import com.peltevan.basedomain.entity.DeleteVideoResult;
import com.peltevan.basedomain.entity.PlayBackBean;
import com.peltevan.basedomain.entity.PlayBackList;
import com.peltevan.basedomain.entity.PlaybackVideo;
import com.peltevan.basedomain.entity.Replay;
import com.peltevan.basedomain.repository.PlayBackDataRepositoty;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

/**
 * Data repository for  reply live module. .
 */
public class PlayBackDataRepositoryImp extends DataRepositoryImpl implements PlayBackDataRepositoty {

    /**
     * Data repository constructor with parameters.
     * The constructor is annotated with @Inject so Dagger knows this dependency
     * can be injected.
     *
     * @param retrofitHelper        The {@link RetrofitHelper} instance to be injected.
     * @param entityMapper          The {@link EntityMapper} instance to be injected.
     * @param aCache                The {@link DataCache} instance to be injected.
     * @param accountCache          To manager user model .
     * @param loginStatusInterceptor check response status
     */
    @Inject
    public PlayBackDataRepositoryImp(RetrofitHelper retrofitHelper, EntityMapper entityMapper, DataCache aCache, AccountCache accountCache, LoginStatusInterceptor loginStatusInterceptor) {
        // Hands all dependencies to the superclass as received; nothing is kept in this class.
        super(retrofitHelper, entityMapper, aCache, accountCache, loginStatusInterceptor);
    }

    @Override
    public Observable<PlayBackList> getPlayBackList(int userId, int pageIndex, int pageSize) {
        LiveApi liveApi = retrofitHelper.createService(LiveApi.class);
        return liveApi.getPlayBackList(userId, pageIndex, pageSize)
                .map(new Func1<String, PlayBackList>() {
                    @Override
                    public PlayBackList call(String s) {
                        // The raw list body is logged before parsing, so it can be compared with
                        // the parsed PlayBackList when debugging.
                        LogUtil.d("===playback list s is " + s);
                        return gson.fromJson(s, PlayBackList.class);
                    }
                });
    }

    @Override
    public Observable<PlaybackVideo> getPlayBackVideoDetail(int videoId) {
        LiveApi liveApi = retrofitHelper.createService(LiveApi.class);
        return liveApi.getPlayBackVideoDetail(videoId)
                .map(new Func1<String, PlaybackVideo>() {
                    @Override
                    public PlaybackVideo call(String playbackVideoString) {
                        // Parses the whole body into one PlaybackVideo; a body that does not fit
                        // that type makes fromJson throw, and map turns the exception into
                        // onError.
                        return gson.fromJson(playbackVideoString, PlaybackVideo.class);
                    }
                });
    }

    @Override
    public Observable<PlayBackBean> getReplayList(String start, String end, int pageIndex, int pageSize) {
        LiveApi liveApi = retrofitHelper.createService(LiveApi.class);
        // start and end are forwarded as strings exactly as given; their format is whatever the
        // caller supplies, and nothing here parses or validates them.
        return liveApi.getReplayList(start, end, pageIndex, pageSize)
                .map(new Func1<String, PlayBackBean>() {
                    @Override
                    public PlayBackBean call(String s) {
                        return gson.fromJson(s, PlayBackBean.class);
                    }
                });
    }

    @Override
    public Observable<DeleteVideoResult> deleteReplay(String videoIds) {
        LiveApi liveApi = retrofitHelper.createService(LiveApi.class);
        // videoIds is sent as a single string exactly as passed; nothing here splits or checks it.
        return liveApi.deleteReplay(videoIds)
                .map(new Func1<String, DeleteVideoResult>() {
                    @Override
                    public DeleteVideoResult call(String s) {
                        return gson.fromJson(s, DeleteVideoResult.class);
                    }
                });
    }

    @Override
    public Observable<Replay> getLiveReplay(int videoId) {
        LiveApi liveApi = retrofitHelper.createService(LiveApi.class);
        // No map step, because getLiveReplay on LiveApi already yields Replay objects.
        return liveApi.getLiveReplay(videoId);
    }

}

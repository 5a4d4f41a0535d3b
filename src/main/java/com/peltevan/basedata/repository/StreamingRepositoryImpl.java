/*
 * Wraps live-streaming network calls. Ending a broadcast goes through LiveApi, while joining a
 * room, reading the online count and reading a room's diamond total go through RoomApi. Each
 * method builds a new service proxy from the inherited retrofitHelper and calls one endpoint that
 * replies with JSON text. It then maps that text with the inherited gson into the matching entity.
 * The class holds no state of its own, so the methods do not depend on each other.
 */
package com.peltevan.basedata.repository;

import cn.peltevan.common.util.LogUtil;

import com.peltevan.basedata.entity.mapper.EntityMapper;
import com.peltevan.basedata.net.api.RetrofitHelper;
import com.peltevan.basedata.net.api.service.LiveApi;
import com.peltevan.basedata.net.api.service.RoomApi;
import com.peltevan.basedata.net.interceptor.LoginStatusInterceptor;
import com.peltevan.basedomain.cache.AccountCache;
import com.peltevan.basedomain.cache.DataCache;
import com.peltevan.basedomain.entity.EndLiveBean;
import com.peltevan.basedomain.entity.GetRoomGDiamondsResult;
import com.peltevan.basedomain.entity.JoinInRoom;
import com.peltevan.basedomain.entity.OnlineCountInfo;
import com.peltevan.basedomain.repository.StreamingRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class StreamingRepositoryImpl extends DataRepositoryImpl implements StreamingRepository {
    /**
     * Dagger builds this through StreamingRepositoryImpl_Factory. The arguments pass unchanged to
     * DataRepositoryImpl, where retrofitHelper and gson come from.
     */
    @Inject
    public StreamingRepositoryImpl(RetrofitHelper retrofitHelper, EntityMapper entityMapper, DataCache aCache, AccountCache accountCache, LoginStatusInterceptor loginStatusInterceptor) {
        super(retrofitHelper, entityMapper, aCache, accountCache, loginStatusInterceptor);
    }

    @Override
    public Observable<EndLiveBean> endLive(int isSave, int maxOnlineCount, int liveSourceType, int reason, String reasonDesp) {
        // endLive is the only method in this class that uses LiveApi; the other three use RoomApi.
        LiveApi liveApi = retrofitHelper.createService(LiveApi.class);

        // All five arguments reach the server unchanged. reasonDesp is free text and is not
        // checked or trimmed here.
        return liveApi.endLive(isSave, maxOnlineCount, liveSourceType, reason, reasonDesp).map(new Func1<String, EndLiveBean>() {
            @Override
            public EndLiveBean call(String s) {

                // 打印
                LogUtil.d("-=----endLiveString is "+s);
                // The log call comes first, so the raw reply is written even if this parse then
                // throws. A parse failure reaches subscribers through onError, because map catches
                // the exception.
                return gson.fromJson(s, EndLiveBean.class);
            }
        });
    }

    @Override
    public Observable<JoinInRoom> joinInRoom(int roomId) {
        RoomApi liveApi = retrofitHelper.createService(RoomApi.class);
        // roomId is sent as given, and the single reply is parsed into a JoinInRoom.
        return liveApi.joinInRoom(roomId).map(new Func1<String, JoinInRoom>() {
            @Override
            public JoinInRoom call(String s) {
                return gson.fromJson(s, JoinInRoom.class);
            }
        });
    }

    @Override
    public Observable<OnlineCountInfo> getOnlineCount(int roomId) {
        RoomApi liveApi = retrofitHelper.createService(RoomApi.class);

        return liveApi.getOnlineCount(roomId).map(new Func1<String, OnlineCountInfo>() {
            @Override
            public OnlineCountInfo call(String s) {
                return gson.fromJson(s, OnlineCountInfo.class);
            }
        });
    }



    /**
     * 获得直播房间的果钻数量
     * @param roomId  房间id
     * @return  果钻信息
     */
    @Override
    public Observable<GetRoomGDiamondsResult> getRoomDiamondsResult(int roomId) {
        // A new RoomApi proxy is created here as well, because proxies are not shared between
        // methods or calls.
        RoomApi liveApi = retrofitHelper.createService(RoomApi.class);
        return liveApi.getRoomGDiamonds(roomId).map(new Func1<String, GetRoomGDiamondsResult>() {
            @Override
            public GetRoomGDiamondsResult call(String s) {
                return gson.fromJson(s, GetRoomGDiamondsResult.class);
            }
        });
    }

}

/*
 * Turns requests for room creation, broadcast start, category lists, several leaderboards and
 * cover upload into calls on the LiveApi or RoomApi service, and returns RxJava Observables. Each
 * method asks the inherited retrofitHelper for a service, calls one endpoint, and where that
 * endpoint emits a raw JSON string, maps the string into domain types with the inherited gson. The
 * class declares no fields, so its methods share no mutable state and may be called in any order.
 * A JSON parse failure inside a map step reaches the subscriber as onError instead of being thrown
 * to the caller.
 */
package com.peltevan.basedata.repository;

import cn.peltevan.common.util.LogUtil;

import com.google.gson.reflect.TypeToken;
import com.peltevan.basedata.entity.mapper.EntityMapper;
import com.peltevan.basedata.net.api.RetrofitHelper;
import com.peltevan.basedata.net.api.service.LiveApi;
import com.peltevan.basedata.net.api.service.RoomApi;
import com.peltevan.basedata.net.interceptor.LoginStatusInterceptor;
import com.peltevan.basedomain.cache.AccountCache;
import com.peltevan.basedomain.cache.DataCache;
import com.peltevan.basedomain.entity.CharmRank;
import com.peltevan.basedomain.entity.ContributionRankUser;
import com.peltevan.basedomain.entity.CreateRoomResult;
import com.peltevan.basedomain.entity.FansRankUser;
import com.peltevan.basedomain.entity.LiveCate;
import com.peltevan.basedomain.entity.LiveType;
import com.peltevan.basedomain.entity.LivingRoomInfo;
import com.peltevan.basedomain.entity.ParentCate;
import com.peltevan.basedomain.entity.RoomRank;
import com.peltevan.basedomain.entity.SendCoverResult;
import com.peltevan.basedomain.repository.LiveRepository;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

/**
 * All collaborators come from DataRepositoryImpl through the constructor below, so this class
 * differs from its sibling repositories only in which endpoints it calls and how it parses their
 * strings.
 */
public class LiveRepositoryImpl extends DataRepositoryImpl implements LiveRepository {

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
    public LiveRepositoryImpl(RetrofitHelper retrofitHelper, EntityMapper entityMapper, DataCache aCache, AccountCache accountCache, LoginStatusInterceptor loginStatusInterceptor) {
        // Passes every injected dependency unchanged to the superclass; this class keeps no copy
        // of its own.
        super(retrofitHelper, entityMapper, aCache, accountCache, loginStatusInterceptor);
    }

    @Override
    public Observable<CreateRoomResult> createRoom(int liveSourceType) {
        // A service object is requested on every call; nothing is reused between calls in this
        // class.
        LiveApi liveApi = retrofitHelper.createService(LiveApi.class);
        // No map step here, because the endpoint already yields CreateRoomResult, so gson is not
        // involved.
        return liveApi.createPeoRoom(liveSourceType);
    }

    @Override
    public Observable<LivingRoomInfo> startLive(String cover, Object title, int liveSourceType, int sortId) {
        LiveApi liveApi = retrofitHelper.createService(LiveApi.class);
        // Besides the caller's cover, title, source type and sort id, the request always carries
        // the fixed arguments 1, "portrait" and 2, so changing any of them changes what every
        // broadcast start sends.
        return liveApi.startPeoLive(cover, title, liveSourceType, 1, sortId, "portrait", 2);
    }

    /**
     * get live type to show for user chose.
     *
     * @return LiveType list
     */
    @Override
    public Observable<List<LiveType>> getLiveTypeList(int liveSourceType) {
        LiveApi liveApi = retrofitHelper.createService(LiveApi.class);
        // The endpoint emits the body as a String, and the map below converts each emitted string
        // once.
        return liveApi.getLiveTypeList(liveSourceType)
                .map(new Func1<String, List<LiveType>>() {
                    @Override
                    public List<LiveType> call(String s) {
                        // The anonymous TypeToken subclass keeps the generic element type at
                        // runtime; passing List.class instead would leave Gson with no element
                        // type, so items would come back as generic maps rather than LiveType
                        // objects.
                        List<LiveType> liveTypeList = gson.fromJson(s, new TypeToken<List<LiveType>>() {
                        }.getType());
                        return liveTypeList;
                    }
                });
    }

    /**
     * get category by parentId
     *
     * @param parentCateId
     * @return LiveCate list.
     */
    @Override
    public Observable<List<LiveCate>> getCategoryByParentId(int parentCateId) {
        LiveApi liveApi = retrofitHelper.createService(LiveApi.class);
        // Same string-to-list pattern as getLiveTypeList, with the parent category id forwarded
        // unchanged.
        return liveApi.getCategoryByParentId(parentCateId)
                .map(new Func1<String, List<LiveCate>>() {
                    @Override
                    public List<LiveCate> call(String s) {
                        return gson.fromJson(s, new TypeToken<List<LiveCate>>() {
                        }.getType());
                    }
                });
    }

    @Override
    public Observable<List<ParentCate>> getCategoryTree() {
        LiveApi liveApi = retrofitHelper.createService(LiveApi.class);
        // Takes no arguments and parses the returned JSON array into ParentCate items.
        return liveApi.getCategoryTree()
                .map(new Func1<String, List<ParentCate>>() {
                    @Override
                    public List<ParentCate> call(String s) {
                        return gson.fromJson(s, new TypeToken<List<ParentCate>>() {
                        }.getType());
                    }
                });
    }

    @Override
    public Observable<List<FansRankUser>> getUserFansRank(int pageIndex, int pageSize) {
        // The ranking endpoints are on RoomApi even though the local variable is named liveApi.
        RoomApi liveApi = retrofitHelper.createService(RoomApi.class);
        return liveApi.getFansMostRank(pageIndex, pageSize)
                .map(new Func1<String, List<FansRankUser>>() {
                    @Override
                    public List<FansRankUser> call(String s) {
                        // Logs the raw body ahead of parsing, so the logged text is exactly what
                        // fromJson receives.
                        LogUtil.d("0000----userFan s is " + s);
                        return gson.fromJson(s, new TypeToken<List<FansRankUser>>() {
                        }.getType());
                    }
                });
    }

    @Override
    public Observable<List<ContributionRankUser>> getRichestRank(int pageIndex, int pageSize) {
        RoomApi liveApi = retrofitHelper.createService(RoomApi.class);
        // pageIndex and pageSize are forwarded as given; this class does no range checking on
        // them.
        return liveApi.getRichestRank(pageIndex, pageSize)
                .map(new Func1<String, List<ContributionRankUser>>() {
                    @Override
                    public List<ContributionRankUser> call(String s) {
                        return gson.fromJson(s, new TypeToken<List<ContributionRankUser>>() {
                        }.getType());
                    }
                });
    }

    @Override
    public Observable<RoomRank> getRoomUserContributionDailyRank(int roomId, int pageIndex, int pageSize) {
        RoomApi liveApi = retrofitHelper.createService(RoomApi.class);
        return liveApi.getRoomRankDaily(roomId, pageIndex, pageSize)
                .map(new Func1<String, RoomRank>() {
                    @Override
                    public RoomRank call(String s) {
                        // A plain Class is enough here because RoomRank is not generic and one
                        // object is parsed rather than a list.
                        return gson.fromJson(s, RoomRank.class);
                    }
                });
    }

    @Override
    public Observable<RoomRank> getRoomUserContributionTotalRank(int roomId, int pageIndex, int pageSize) {
        RoomApi liveApi = retrofitHelper.createService(RoomApi.class);
        // Identical to the daily variant except for the endpoint; both parse into RoomRank.
        return liveApi.getRoomRankTotal(roomId, pageIndex, pageSize)
                .map(new Func1<String, RoomRank>() {
                    @Override
                    public RoomRank call(String s) {
                        return gson.fromJson(s, RoomRank.class);
                    }
                });
    }

    @Override
    public Observable<List<CharmRank>> getCharmRank(int pageIndex, int pageSize) {
        RoomApi liveApi = retrofitHelper.createService(RoomApi.class);
        // Parsed like the other list rankings, with CharmRank as the element type.
        return liveApi.getRoomCharmRank(pageIndex, pageSize)
                .map(new Func1<String, List<CharmRank>>() {
                    @Override
                    public List<CharmRank> call(String s) {
                        return gson.fromJson(s, new TypeToken<List<CharmRank>>() {
                        }.getType());
                    }
                });
    }

    @Override
    public Observable<SendCoverResult> uploadCover(RequestBody requestBody) {
        RoomApi liveApi = retrofitHelper.createService(RoomApi.class);
        // The caller builds the RequestBody; it is passed through unchanged, and only the reply
        // string is parsed into SendCoverResult.
        return liveApi.uploadCover(requestBody)
                .map(new Func1<String, SendCoverResult>() {
                    @Override
                    public SendCoverResult call(String s) {
                        return gson.fromJson(s, SendCoverResult.class);
                    }
                });
    }
}

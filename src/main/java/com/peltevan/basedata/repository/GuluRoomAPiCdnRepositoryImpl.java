/*
 * Fetches a room's online count from RoomApi as a JSON string and converts it to OnlineCountInfo.
 * The request is subscribed and unsubscribed on the IO scheduler, and results are delivered on the
 * Android main thread.
 */
package com.peltevan.basedata.repository;

import com.peltevan.basedata.entity.mapper.EntityMapper;
import com.peltevan.basedata.net.api.RetrofitHelper;
import com.peltevan.basedata.net.api.service.RoomApi;
import com.peltevan.basedata.net.interceptor.LoginStatusInterceptor;
import com.peltevan.basedomain.cache.AccountCache;
import com.peltevan.basedomain.cache.DataCache;
import com.peltevan.basedomain.entity.OnlineCountInfo;
import com.peltevan.basedomain.repository.RoomApiCdnRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GuluRoomAPiCdnRepositoryImpl extends DataRepositoryImpl implements RoomApiCdnRepository {

	@Inject
	public GuluRoomAPiCdnRepositoryImpl(RetrofitHelper retrofitHelper, EntityMapper entityMapper, DataCache aCache, AccountCache accountCache, LoginStatusInterceptor loginStatusInterceptor) {
		super(retrofitHelper, entityMapper, aCache, accountCache, loginStatusInterceptor);
	}

	@Override
	public Observable<OnlineCountInfo> getRoomOnLine(int roomId) {

		RoomApi  roomApiPlusService = retrofitHelper.createService(RoomApi.class);

		// roomId is passed straight to getOnlineCount, and a RoomApi service is requested from
		// retrofitHelper on every call.
		return roomApiPlusService.getOnlineCount(roomId)
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.map(new Func1<String, OnlineCountInfo>() {
					@Override
					public OnlineCountInfo call(String res) {
						OnlineCountInfo onlineCountInfo =gson.fromJson(res,OnlineCountInfo.class);
						return onlineCountInfo;
					}
				});
	}
}

/*
 * Sends an admire action for an id and count through RoomApi, and returns the server's raw string
 * reply without parsing it or choosing threads.
 */
package com.peltevan.basedata.repository;

import com.peltevan.basedata.entity.mapper.EntityMapper;
import com.peltevan.basedata.net.api.RetrofitHelper;
import com.peltevan.basedata.net.api.service.RoomApi;
import com.peltevan.basedata.net.interceptor.LoginStatusInterceptor;
import com.peltevan.basedomain.cache.AccountCache;
import com.peltevan.basedomain.cache.DataCache;
import com.peltevan.basedomain.repository.LikeDataRepository;

import javax.inject.Inject;

import rx.Observable;

public class LikeDataRepositoryImpl extends DataRepositoryImpl implements LikeDataRepository {

	@Inject
	public LikeDataRepositoryImpl(RetrofitHelper retrofitHelper, EntityMapper entityMapper, DataCache aCache, AccountCache accountCache, LoginStatusInterceptor loginStatusInterceptor) {
		super(retrofitHelper, entityMapper, aCache, accountCache, loginStatusInterceptor);
	}

	@Override
	public Observable<String> sendAdmire(int aid, int count) {
		// A RoomApi service is obtained from retrofitHelper on each call. aid and count go to
		// admire unchanged, so no range check is made here on count.
		RoomApi liveApiPluService = this.retrofitHelper.createService(RoomApi.class);
		return liveApiPluService.admire(aid, count);
	}
}

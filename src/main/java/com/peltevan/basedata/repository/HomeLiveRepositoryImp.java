/*
 * Loads home-screen live data through LiveApi: the home flow, random rooms of a category, banner
 * pages and a paged live flow. Each method asks retrofitHelper for a LiveApi, calls one endpoint
 * that returns a JSON string, and maps that string to domain objects with the inherited gson
 * instance. No schedulers are set here, so the subscriber decides the threads. Only getHomeFlow
 * also drops empty responses and flags each column by its room count.
 */
package com.peltevan.basedata.repository;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.peltevan.basedata.entity.mapper.EntityMapper;
import com.peltevan.basedata.net.api.RetrofitHelper;
import com.peltevan.basedata.net.api.service.LiveApi;
import com.peltevan.basedata.net.interceptor.LoginStatusInterceptor;
import com.peltevan.basedomain.cache.AccountCache;
import com.peltevan.basedomain.cache.DataCache;
import com.peltevan.basedomain.entity.HomeFlow;
import com.peltevan.basedomain.entity.LiveRoom;
import com.peltevan.basedomain.entity.NewLiveFlow;
import com.peltevan.basedomain.repository.HomeLiveRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class HomeLiveRepositoryImp extends DataRepositoryImpl implements HomeLiveRepository {

	@Inject
	public HomeLiveRepositoryImp(RetrofitHelper retrofitHelper, EntityMapper entityMapper, DataCache aCache, AccountCache accountCache, LoginStatusInterceptor loginStatusInterceptor) {
		super(retrofitHelper, entityMapper, aCache, accountCache, loginStatusInterceptor);
	}


	@Override
	public Observable<HomeFlow> getHomeFlow() {
		LiveApi liveApi = this.retrofitHelper.createService(LiveApi.class);
		// An empty or null body is filtered out, so the observable completes with no HomeFlow
		// rather than handing Gson an empty string.
		return liveApi.getHomeFlow().filter(new Func1<String, Boolean>() {
			@Override
			public Boolean call(String s) {
				return !TextUtils.isEmpty(s);
			}
		}).map(new Func1<String, HomeFlow>() {
			@Override
			public HomeFlow call(String s) {
				HomeFlow homeFlow = gson.fromJson(s, HomeFlow.class);
				List<HomeFlow.ColumnsBean> columnsBeanList = homeFlow.getColumns();
				if (null != columnsBeanList && columnsBeanList.size() > 0) {
					for (HomeFlow.ColumnsBean columnsBean : columnsBeanList) {
						List<LiveRoom> roomsBeanList = columnsBean.getRooms();
						// Columns with more than four rooms get showBottom true: five rooms gives
						// true, exactly four gives false.
						if (roomsBeanList.size() > 4) {
							columnsBean.setShowBottom(true);
						} else {
							columnsBean.setShowBottom(false);

						}
					}
					homeFlow.setColumns(columnsBeanList);
				}
				return homeFlow;
			}

		});

	}

	@Override
	public Observable<List<LiveRoom>> getRandomRoomByCategory(int cateId, String exceptRoomIds) {
		LiveApi liveApi = this.retrofitHelper.createService(LiveApi.class);
		return liveApi.getRandomRoomByCategory(cateId, exceptRoomIds).map(new Func1<String, List<LiveRoom>>() {
			@Override
			public List<LiveRoom> call(String s) {
				// The anonymous TypeToken subclass keeps the generic type List<LiveRoom>, so Gson
				// builds LiveRoom elements instead of untyped maps.
				List<LiveRoom> roomsBeanList =
						gson.fromJson(s, new TypeToken<List<LiveRoom>>() {
						}.getType());
				return roomsBeanList;
			}
		});
	}

	@Override
	public Observable<List<HomeFlow.BannersBean>> getBanners(int pageIndex, int pageSize) {
		LiveApi liveApi = this.retrofitHelper.createService(LiveApi.class);
		// pageIndex and pageSize are forwarded unchanged, and the reply is parsed the same way, as
		// a list of BannersBean.
		return liveApi.getBanners(pageIndex,pageSize).map(new Func1<String, List<HomeFlow.BannersBean>>() {
			@Override
			public List<HomeFlow.BannersBean> call(String banners) {
				List<HomeFlow.BannersBean> bannersBeans =
						gson.fromJson(banners, new TypeToken<List<HomeFlow.BannersBean>>() {
						}.getType());
				return bannersBeans;
			}
		});
	}

	@Override
	public Observable<NewLiveFlow> getNewHomeLiveFlow(int pageNum, int perPageCount) {
		LiveApi liveApi = this.retrofitHelper.createService(LiveApi.class);
		// Unlike the list endpoints, this reply is parsed as a single NewLiveFlow object.
		return liveApi.getNewLiveFlow(pageNum, perPageCount).map(new Func1<String, NewLiveFlow>() {
			@Override
			public NewLiveFlow call(String s) {
				return gson.fromJson(s,NewLiveFlow.class);
			}
		});
	}
}

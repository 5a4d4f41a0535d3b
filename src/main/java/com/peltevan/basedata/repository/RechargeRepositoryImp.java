/*
 * Turns recharge and exchange calls into typed results. Each method asks the inherited
 * retrofitHelper for a new RoomApi proxy and calls one endpoint that answers with a JSON string.
 * It then maps that string into a domain entity with the inherited gson. rechargeClientNotfiy is
 * the exception: it hands the server's string back without parsing. The class adds no fields of
 * its own, and no method here reads another's result.
 */
package com.peltevan.basedata.repository;

import com.google.gson.reflect.TypeToken;
import com.peltevan.basedata.entity.mapper.EntityMapper;
import com.peltevan.basedata.net.api.RetrofitHelper;
import com.peltevan.basedata.net.api.service.RoomApi;
import com.peltevan.basedata.net.interceptor.LoginStatusInterceptor;
import com.peltevan.basedomain.cache.AccountCache;
import com.peltevan.basedomain.cache.DataCache;
import com.peltevan.basedomain.entity.GDProduct;
import com.peltevan.basedomain.entity.GFChangeResult;
import com.peltevan.basedomain.entity.GScoreResult;
import com.peltevan.basedomain.entity.GetBeanResult;
import com.peltevan.basedomain.entity.PayOrder;
import com.peltevan.basedomain.repository.RechargeRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class RechargeRepositoryImp extends DataRepositoryImpl implements RechargeRepository {
    /**
     * Marked for injection so a Dagger factory can build it. Every argument goes straight to
     * DataRepositoryImpl, and retrofitHelper and gson are not declared here, so they come from
     * that superclass chain.
     */
    @Inject
    public RechargeRepositoryImp(RetrofitHelper retrofitHelper, EntityMapper entityMapper, DataCache aCache, AccountCache accountCache, LoginStatusInterceptor loginStatusInterceptor) {
        super(retrofitHelper, entityMapper, aCache, accountCache, loginStatusInterceptor);
    }

    @Override
    public Observable<List<GDProduct>> getProductGD() {
        // A new service proxy is requested on every call, and this class caches none of them.
        RoomApi liveApi = retrofitHelper.createService(RoomApi.class);

        return liveApi.getProductsGD().map(new Func1<String, List<GDProduct>>() {
            @Override
            public List<GDProduct> call(String s) {
                // The anonymous TypeToken subclass keeps the full type List<GDProduct> at runtime.
                // With plain List.class, erasure would drop GDProduct and Gson would fill the list
                // with generic maps. If Gson throws on bad JSON here, RxJava's map catches the
                // exception and passes it to subscribers as onError.
                List<GDProduct> gdProductList = gson.fromJson(s,new TypeToken<List<GDProduct>>() {}.getType());
                return gdProductList;
            }
        });
    }

    @Override
    public Observable<PayOrder> generateOrder(String productId, int cid, String rid, String ik, String bk, String lk) {
        RoomApi liveApi = retrofitHelper.createService(RoomApi.class);

        // All six arguments are forwarded unchanged and in the same order, and the reply is parsed
        // as a single PayOrder object.
        return liveApi.generateOrder(productId, cid, rid, ik, bk, lk).map(new Func1<String, PayOrder>() {
            @Override
            public PayOrder call(String s) {
                PayOrder payOrder = gson.fromJson(s,PayOrder.class);
                return payOrder;
            }
        });

    }

    @Override
    public Observable<String> rechargeClientNotfiy(int orderId, String content) {
        RoomApi liveApi = retrofitHelper.createService(RoomApi.class);

        // There is no map step, so the caller receives the server's reply as a plain string and
        // does any parsing itself.
        return liveApi.rechargeClientNotify(orderId, content);
    }

    /**
     * 果仁兑换
     */
    @Override
    public Observable<GFChangeResult> gfChange(int gscore) {
        RoomApi liveApi = retrofitHelper.createService(RoomApi.class);
        // gscore is sent as given, with no range check in this method.
        return liveApi.gfChange(gscore).map(new Func1<String, GFChangeResult>() {
            @Override
            public GFChangeResult call(String gfChangeResult) {
                return gson.fromJson(gfChangeResult, GFChangeResult.class);
            }
        });
    }

    @Override
    public Observable<GetBeanResult> getGD() {
        RoomApi liveApi = retrofitHelper.createService(RoomApi.class);
        // The reply of getGBeans is parsed into GetBeanResult. The fully qualified names in the
        // inner class refer to the same imported type.
        return liveApi.getGBeans().map(new Func1<String, GetBeanResult>() {
            @Override
            public com.peltevan.basedomain.entity.GetBeanResult call(String s) {
                return gson.fromJson(s, com.peltevan.basedomain.entity.GetBeanResult.class);
            }
        });
    }

    @Override
    public Observable<GScoreResult> getGScore() {
        RoomApi liveApi = retrofitHelper.createService(RoomApi.class);

        // Same pattern as the other methods: one request, and the reply string is parsed into a
        // GScoreResult.
        return liveApi.getGScores().map(new Func1<String, GScoreResult>() {
            @Override
            public GScoreResult call(String s) {
                return gson.fromJson(s,GScoreResult.class);
            }
        });
    }
}

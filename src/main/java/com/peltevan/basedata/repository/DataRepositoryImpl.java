/*
 * Base repository that stores the network helper, entity mapper, caches and login interceptor
 * handed in by injection, and gives its subclasses one Gson instance for decoding response
 * strings.
 */
package com.peltevan.basedata.repository;

import com.google.gson.Gson;
import com.peltevan.basedata.entity.mapper.EntityMapper;
import com.peltevan.basedata.net.api.RetrofitHelper;
import com.peltevan.basedata.net.interceptor.LoginStatusInterceptor;
import com.peltevan.basedomain.cache.AccountCache;
import com.peltevan.basedomain.cache.DataCache;
import com.peltevan.basedomain.repository.DataRepository;

import javax.inject.Inject;

public class DataRepositoryImpl implements DataRepository {

    protected RetrofitHelper retrofitHelper;
    protected EntityMapper entityMapper;
    protected DataCache aCache;
    protected LoginStatusInterceptor mLoginStatusInterceptor;
    /**
     * Created in the constructor rather than injected, so each repository instance owns its own
     * Gson.
     */
    protected Gson gson;
    protected AccountCache mAccountCache;

    @Inject
    public DataRepositoryImpl(RetrofitHelper retrofitHelper, EntityMapper entityMapper, DataCache aCache, AccountCache accountCache, LoginStatusInterceptor loginStatusInterceptor) {
        this.retrofitHelper = retrofitHelper;
        this.entityMapper = entityMapper;
        this.aCache = aCache;
        mLoginStatusInterceptor = loginStatusInterceptor;
        gson = new Gson();
        mAccountCache = accountCache;
    }


    /**
     * Returns the DataCache passed to the constructor; a subclass that overrides this can return
     * something else while the protected aCache field keeps the injected value.
     */
    @Override
    public DataCache getCache() {
        return aCache;
    }

    @Override
    public AccountCache getAccountCache() {
        return mAccountCache;
    }
}

/*
 * Builds a greenDAO session that owns one DAO for SearchHis records: the constructor copies that
 * DAO's config, gives it an identity scope of the requested type and registers the DAO, and
 * clear() empties the cached entities in that scope.
 */
package cn.peltevan.common.model;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig searchHisDaoConfig;

    private final SearchHisDao searchHisDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold an entry for SearchHisDao.class; cloning keeps this session's identity
        // scope apart from other sessions built from the same map.
        searchHisDaoConfig = daoConfigMap.get(SearchHisDao.class).clone();
        searchHisDaoConfig.initIdentityScope(type);

        searchHisDao = new SearchHisDao(searchHisDaoConfig, this);

        registerDao(SearchHis.class, searchHisDao);
    }
    
    public void clear() {
        searchHisDaoConfig.clearIdentityScope();
    }

    public SearchHisDao getSearchHisDao() {
        return searchHisDao;
    }

}

/*
 * Builds a session holding a single SearchHisDao, configured from the map its creator passes in
 * and registered under the SearchHis entity class.
 */
package cn.peltevan.gacha.model;

import java.util.Map;

import org.greenrobot.greendao.c.a_2;
import org.greenrobot.greendao.c_2;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoSession extends c_2 {

    private final a_2 searchHisDaoConfig;

    private final SearchHisDao searchHisDao;

    public DaoSession(org.greenrobot.greendao.b.a_2 db, IdentityScopeType type, Map<Class<? extends org.greenrobot.greendao.a_2<?, ?>>, a_2>
            daoConfigMap) {
        super(db);

        // The map must hold an entry for SearchHisDao.class; otherwise get returns null and the
        // a() call throws NullPointerException.
        searchHisDaoConfig = daoConfigMap.get(SearchHisDao.class).a();
        searchHisDaoConfig.a(type);

        searchHisDao = new SearchHisDao(searchHisDaoConfig, this);

        registerDao(SearchHis.class, searchHisDao);
    }

    public void clear() {
        searchHisDaoConfig.c();
    }

    public SearchHisDao getSearchHisDao() {
        return searchHisDao;
    }

}

/*
 * Holds one session on the city database. The session has a DAO for the followed cities and one
 * for the area-code map. Each DAO works on this session's own copy of its config, so its identity
 * scope, the entities cached by key, is kept apart from other sessions built from the same map.
 */
package unnamed;

import com.service.dbcitys.db.dao.AttentionCityEntityDao;
import com.service.dbcitys.db.dao.CityMapsDao;
import com.service.dbcitys.entity.AttentionCityEntity;
import com.service.dbcitys.entity.CityMaps;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/** The DAOs of one session on the city database (greenDAO style). */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig attentionCityEntityDaoConfig;
    private final DaoConfig cityMapsDaoConfig;

    private final AttentionCityEntityDao attentionCityEntityDao;
    private final CityMapsDao cityMapsDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone separates this session's identity scope from the shared config. If
        // AttentionCityEntityDao were missing from the map, get would return null and this line
        // would throw; DaoMaster's constructor registers it.
        attentionCityEntityDaoConfig = daoConfigMap.get(AttentionCityEntityDao.class).clone();
        attentionCityEntityDaoConfig.initIdentityScope(type);

        cityMapsDaoConfig = daoConfigMap.get(CityMapsDao.class).clone();
        cityMapsDaoConfig.initIdentityScope(type);

        attentionCityEntityDao = new AttentionCityEntityDao(attentionCityEntityDaoConfig, this);
        cityMapsDao = new CityMapsDao(cityMapsDaoConfig, this);

        // Registering maps each entity class to its DAO, so the session's generic entity methods
        // can find the right DAO for an object.
        registerDao(AttentionCityEntity.class, attentionCityEntityDao);
        registerDao(CityMaps.class, cityMapsDao);
    }

    /**
     * Empties both identity scopes, so entities cached by this session are read again from the
     * database on their next load.
     */
    public void clear() {
        attentionCityEntityDaoConfig.clearIdentityScope();
        cityMapsDaoConfig.clearIdentityScope();
    }

    public AttentionCityEntityDao getAttentionCityEntityDao() {
        return attentionCityEntityDao;
    }

    public CityMapsDao getCityMapsDao() {
        return cityMapsDao;
    }
}

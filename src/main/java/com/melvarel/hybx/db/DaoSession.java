/*
 * Gives one session access to both DAOs. Its constructor clones each registered config so that
 * this session's identity scope stays apart from other sessions built from the same DaoMaster. It
 * then creates each DAO around its clone and registers it under its entity class. The getters
 * return those DAOs, fixed for the session's life.
 */
package com.melvarel.hybx.db;

import com.melvarel.hybx.data.module.EntityHomeTagBean;
import com.melvarel.hybx.data.module.ModuleHomeTag;

import java.util.Map;

import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.AbstractDaoSession;

public class DaoSession extends AbstractDaoSession {

    private final org.greenrobot.greendao.internal.DaoConfig entityHomeTagBeanDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig moduleHomeTagDaoConfig;

    private final EntityHomeTagBeanDao entityHomeTagBeanDao;
    private final ModuleHomeTagDao moduleHomeTagDao;

    /**
     * daoConfigMap must hold entries for both DAO classes. A missing one makes get return null,
     * and the following .clone() call throws NullPointerException.
     */
    public DaoSession(org.greenrobot.greendao.database.Database db, IdentityScopeType type, Map<Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>>, org.greenrobot.greendao.internal.DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope puts the scope on this copy rather than on the shared
        // config in the map.
        entityHomeTagBeanDaoConfig = daoConfigMap.get(EntityHomeTagBeanDao.class).clone();
        entityHomeTagBeanDaoConfig.initIdentityScope(type);

        moduleHomeTagDaoConfig = daoConfigMap.get(ModuleHomeTagDao.class).clone();
        moduleHomeTagDaoConfig.initIdentityScope(type);

        entityHomeTagBeanDao = new EntityHomeTagBeanDao(entityHomeTagBeanDaoConfig, this);
        moduleHomeTagDao = new ModuleHomeTagDao(moduleHomeTagDaoConfig, this);

        // Registering by entity class lets the base session send generic calls, such as insert or
        // load for that class, to this DAO.
        registerDao(EntityHomeTagBean.class, entityHomeTagBeanDao);
        registerDao(ModuleHomeTag.class, moduleHomeTagDao);
    }

    public EntityHomeTagBeanDao getEntityHomeTagBeanDao() {
        return entityHomeTagBeanDao;
    }

    public ModuleHomeTagDao getModuleHomeTagDao() {
        return moduleHomeTagDao;
    }

}

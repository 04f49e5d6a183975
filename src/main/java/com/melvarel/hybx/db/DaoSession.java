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
     * and the following .a() call throws NullPointerException.
     */
    public DaoSession(org.greenrobot.greendao.database.Database db, IdentityScopeType type, Map<Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>>, org.greenrobot.greendao.internal.DaoConfig>
            daoConfigMap) {
        super(db);

        entityHomeTagBeanDaoConfig = daoConfigMap.get(EntityHomeTagBeanDao.class).a();
        // type is applied separately to each DAO's config.
        entityHomeTagBeanDaoConfig.a(type);

        moduleHomeTagDaoConfig = daoConfigMap.get(ModuleHomeTagDao.class).a();
        moduleHomeTagDaoConfig.a(type);

        entityHomeTagBeanDao = new EntityHomeTagBeanDao(entityHomeTagBeanDaoConfig, this);
        moduleHomeTagDao = new ModuleHomeTagDao(moduleHomeTagDaoConfig, this);

        // Registers each entity class with its DAO in this session.
        a(EntityHomeTagBean.class, entityHomeTagBeanDao);
        a(ModuleHomeTag.class, moduleHomeTagDao);
    }

    public EntityHomeTagBeanDao getEntityHomeTagBeanDao() {
        return entityHomeTagBeanDao;
    }

    public ModuleHomeTagDao getModuleHomeTagDao() {
        return moduleHomeTagDao;
    }

}

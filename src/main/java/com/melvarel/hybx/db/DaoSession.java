package com.melvarel.hybx.db;

import com.melvarel.hybx.data.module.EntityHomeTagBean;
import com.melvarel.hybx.data.module.ModuleHomeTag;

import java.util.Map;

import org.a.a.b.d;
import org.a.a.c_2;

public class DaoSession extends c_2 {

    private final org.a.a.c.a_2 entityHomeTagBeanDaoConfig;
    private final org.a.a.c.a_2 moduleHomeTagDaoConfig;

    private final EntityHomeTagBeanDao entityHomeTagBeanDao;
    private final ModuleHomeTagDao moduleHomeTagDao;

    /**
     * daoConfigMap must hold entries for both DAO classes. A missing one makes get return null,
     * and the following .a() call throws NullPointerException.
     */
    public DaoSession(org.a.a.a.a_2 db, d type, Map<Class<? extends org.a.a.a_2<?, ?>>, org.a.a.c.a_2>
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

package com.melvarel.hybx.data.cache;

import com.melvarel.hybx.data.module.ModuleHomeTag;
import com.melvarel.hybx.db.EntityHomeTagBeanDao;
import com.melvarel.hybx.hybx_lib.log2.Logger;

import rx.Observable;
import rx.Subscriber;

import java.util.List;

/**
 * Emits the first cached module if there is one. It always completes, so an empty cache completes
 * without emitting an item.
 */
class HomeTagCache$1 implements Observable.OnSubscribe {
    HomeTagCache cache;

    HomeTagCache$1(HomeTagCache cache) {
        this.cache = cache;
    }

    @Override
    public void call(Object subscriber) {
        // Raw cast: the subscriber is assumed to accept ModuleHomeTag.
        emitCachedTags((Subscriber) subscriber);
    }
    public void emitCachedTags(Subscriber<? super ModuleHomeTag> subscriber) {

        List<ModuleHomeTag> moduleTags = cache.dbSession.getModuleHomeTagDao().loadAll();
        if (moduleTags.size() > 0) {
            ModuleHomeTag tag = moduleTags.get(0);
            EntityHomeTagBeanDao entityHomeTagBeanDao = cache.dbSession.getEntityHomeTagBeanDao();
            Logger.print(
                    "缓存准备，module数量："+moduleTags.size()
                            +"，tag数量："+entityHomeTagBeanDao.loadAll().size());
            subscriber.onNext(tag);
        }

        subscriber.onCompleted();
    }
}

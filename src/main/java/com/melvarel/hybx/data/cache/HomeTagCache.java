/*
 * Keeps one home-tag module and its tags in the app's local database session, and reads them back
 * as an Rx source. cacheHomeTag writes only when the response code is 10000. If a module row
 * already exists, it replaces all tag rows and links them to that stored module's id; otherwise it
 * inserts the given module and then its tags. CachedHomeTagSource reads the first stored module,
 * emits it if there is one, and then always completes, so an empty cache yields a stream that
 * completes with no items.
 */
package com.melvarel.hybx.data.cache;

import android.util.Log;

import com.melvarel.hybx.App;
import com.melvarel.hybx.data.module.EntityHomeTagBean;
import com.melvarel.hybx.data.module.ModuleHomeTag;
import com.melvarel.hybx.db.DaoSession;
import com.melvarel.hybx.db.EntityHomeTagBeanDao;
import com.melvarel.hybx.db.ModuleHomeTagDao;
import com.melvarel.hybx.hybx_lib.log2.Logger;

import rx.Observable;
import rx.Subscriber;

import java.util.List;

public class HomeTagCache{

    /**
     * Shared by the writer and by CachedHomeTagSource, which reaches it through its cache
     * reference.
     */
    final DaoSession dbSession;

    private HomeTagCache() {
        dbSession = App.getInstance().getDBSession();

    }

    /**
     * Holder idiom: the instance, and with it the database session lookup, is created lazily on
     * the first getInstance call and only once.
     */
    private static class InstanceHolder {
        private static final HomeTagCache INSTANCE = new HomeTagCache();
    }

    public static HomeTagCache getInstance() {
        return InstanceHolder.INSTANCE;
    }



    //存储tag
    public void cacheHomeTag(ModuleHomeTag homeTag){
        Log.d("cache","进入缓存操作");
        if (homeTag.getCode() == 10000){

            Log.d("cache","网络请求成功");
            ModuleHomeTagDao moduleHomeTagDao = dbSession.getModuleHomeTagDao();

            //判断缓存中的module数量
            List<ModuleHomeTag> mhts = moduleHomeTagDao.loadAll();

            Log.d("cache","缓存module的数量："+mhts.size());

            // Only the first stored module is used. Its row is left as stored, and the incoming
            // module's own fields are not written in this branch.
            if (mhts.size() > 0){
                Log.d("cache","缓存中有module");
                //获取module
                ModuleHomeTag moduleHomeTag = mhts.get(0);

                EntityHomeTagBeanDao tagDao = dbSession.getEntityHomeTagBeanDao();

                List<EntityHomeTagBean> tags = tagDao.loadAll();
                Log.d("cache","缓存中tag数量为："+tags.size());

                if (tags.size() > 0){
                    tagDao.deleteAll();
                }

                //清理缓存之后查看数量时候正确
                EntityHomeTagBeanDao tagDao1 = dbSession.getEntityHomeTagBeanDao();
                List<EntityHomeTagBean> tags1 = tagDao1.loadAll();
                Log.d("cache","清除缓存中tag后数量为："+tags1.size());

                //存入新的tag到缓存
                for (EntityHomeTagBean bean : homeTag.getList()){
                    // New tag rows get a null id and point at the stored module's id, not at the
                    // incoming module's id.
                    tagDao.insert(new EntityHomeTagBean(null, bean.getPkSid(), bean.getTagId(),bean.getTagName(), moduleHomeTag.getId()));
                }

                ModuleHomeTagDao moduleHomeTagDao1 = dbSession.getModuleHomeTagDao();
                EntityHomeTagBeanDao tagDao2 = dbSession.getEntityHomeTagBeanDao();

                List<ModuleHomeTag> mhts2 = moduleHomeTagDao1.loadAll();
                List<EntityHomeTagBean> tags2 = tagDao2.loadAll();

                Log.d("cache","更新缓存后，module数量为："+mhts2.size()+"，tag数量为："+tags2.size());


            }else {

                Log.d("cache","缓存中没有module");


                // The tags below read homeTag.getId() after this insert, so they depend on the id
                // this insert leaves on the object.
                moduleHomeTagDao.insert(homeTag);

                EntityHomeTagBeanDao homeTagDao = dbSession.getEntityHomeTagBeanDao();
                //存入新的tag到缓存
                for (EntityHomeTagBean bean : homeTag.getList()){
                    homeTagDao.insert(new EntityHomeTagBean(null, bean.getPkSid(), bean.getTagId(),bean.getTagName(), homeTag.getId()));
                }

                ModuleHomeTagDao moduleHomeTagDao2 = dbSession.getModuleHomeTagDao();
                EntityHomeTagBeanDao tagDao2 = dbSession.getEntityHomeTagBeanDao();
                List<ModuleHomeTag> mhts2 = moduleHomeTagDao2.loadAll();
                List<EntityHomeTagBean> tags2 = tagDao2.loadAll();
                Log.d("cache","第一次插入缓存后，缓存中module数量："+mhts2.size()+"，缓存中tag数量："+tags2.size());
            }
        }
    }

    static class CachedHomeTagSource implements Observable.OnSubscribe {
        HomeTagCache cache;

        CachedHomeTagSource(HomeTagCache cache) {
            this.cache = cache;
        }

        @Override
        public void call(Object subscriber) {
            emitCachedTags((Subscriber) subscriber);
        }
        public void emitCachedTags(Subscriber<? super ModuleHomeTag> subscriber) {

            List<ModuleHomeTag> moduleTags = cache.dbSession.getModuleHomeTagDao().loadAll();
            // An empty table emits no item, and onCompleted below still runs in both cases.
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
}

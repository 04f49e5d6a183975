package com.melvarel.hybx.data;

import rx.functions.Action1;

import com.melvarel.hybx.data.module.ModuleHomeTag;

/**
 * repository must be set before call runs, or call throws NullPointerException.
 */
class DataRepository$1 implements Action1 {
   DataRepository repository;

   /**
    * Any non-null object other than ModuleHomeTag throws ClassCastException; null passes the cast.
    */
   @Override public void call(Object object) {
      saveHomeTag((ModuleHomeTag) object);
   }

   public void saveHomeTag(ModuleHomeTag moduleHomeTag) {
      repository.localStore.cacheHomeTag(moduleHomeTag);
   }
}

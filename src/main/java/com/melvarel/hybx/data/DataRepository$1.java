package com.melvarel.hybx.data;

import c.c.b_2;

import com.melvarel.hybx.data.module.ModuleHomeTag;

/**
 * repository must be set before call runs, or call throws NullPointerException.
 */
class DataRepository$1 implements b_2 {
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

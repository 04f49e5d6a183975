/*
 * Checks HomeTagCache against Robolectric's database. A fresh instance, built through its
 * non-public constructor, stores a ModuleHomeTag parsed with Gson. CachedHomeTagSource, wrapped in
 * an Observable, reads it back, and each emission is collected into a list. The test then stores a
 * second good reply and a failing one. It checks that one module remains and that it holds only
 * the second reply's single tag.
 */
package com.melvarel.hybx.data.cache;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.melvarel.hybx.data.module.EntityHomeTagBean;
import com.melvarel.hybx.data.module.ModuleHomeTag;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.Observable;
import rx.functions.Action1;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class HomeTagCacheTest {

    private static final String TAGS = "{\"code\":10000,\"message\":\"ok\",\"list\":["
            + "{\"pkSid\":1,\"tagId\":\"31001\",\"tagName\":\"重疾\"},"
            + "{\"pkSid\":2,\"tagId\":\"31002\",\"tagName\":\"医疗\"}]}";

    /** A new cache on this test's database: the app's singleton keeps the session of the first App it saw. */
    private static HomeTagCache newCache() throws Exception {
        Constructor<HomeTagCache> c = HomeTagCache.class.getDeclaredConstructor();
        c.setAccessible(true);
        return c.newInstance();
    }

    private static List<ModuleHomeTag> read(HomeTagCache cache) {
        final List<ModuleHomeTag> out = new ArrayList<>();
        // read returns right after subscribe, so it counts only what the source emits during that
        // call.
        Observable.create(new HomeTagCache.CachedHomeTagSource(cache)).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                out.add((ModuleHomeTag) o);
            }
        });
        return out;
    }

    @Test
    public void storesHomeTagsAndReadsThemBack() throws Exception {
        HomeTagCache cache = newCache();
        Gson gson = new Gson();
        cache.cacheHomeTag(gson.fromJson(TAGS, ModuleHomeTag.class));

        List<ModuleHomeTag> cached = read(cache);
        // One module row comes back, and it holds both tags in the reply's order.
        assertEquals(1, cached.size());
        List<EntityHomeTagBean> tags = cached.get(0).getList();
        assertEquals(2, tags.size());
        assertEquals("31001", tags.get(0).getTagId());
        assertEquals("医疗", tags.get(1).getTagName());

        // A second answer replaces the tags under the same module row; a failed answer changes nothing.
        cache.cacheHomeTag(gson.fromJson(TAGS.replace("\"重疾\"", "\"意外\"").replace(
                ",{\"pkSid\":2,\"tagId\":\"31002\",\"tagName\":\"医疗\"}", ""), ModuleHomeTag.class));
        cache.cacheHomeTag(gson.fromJson("{\"code\":10041,\"list\":[]}", ModuleHomeTag.class));
        cached = read(cache);
        assertEquals(1, cached.size());
        cached.get(0).resetList();
        tags = cached.get(0).getList();
        assertEquals(1, tags.size());
        assertEquals("意外", tags.get(0).getTagName());
    }
}

/*
 * Boots the manifest's App under Robolectric at API 35. It checks that App registers itself as the
 * singleton and opens a greenDAO session whose database runs SQL and whose two tag tables start
 * empty.
 */
package com.melvarel.hybx;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.melvarel.hybx.db.DaoSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AppTest {

    /** The host starts App from the manifest: its SDK setup runs and the greenDAO database opens. */
    @Test
    public void onCreateSetsUpSdksAndOpensDatabase() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.getInstance());
        DaoSession session = app.getDBSession();
        assertNotNull(session);
        // SELECT 1 proves the connection executes statements, not only that a session object
        // exists.
        assertTrue(session.getDatabase().compileStatement("SELECT 1").simpleQueryForLong() == 1);
        assertTrue(session.getModuleHomeTagDao().loadAll().isEmpty());
        assertTrue(session.getEntityHomeTagBeanDao().loadAll().isEmpty());
    }
}

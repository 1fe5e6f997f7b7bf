/*
 * Robolectric test that the app object boots with its injected component, its local database and
 * its request layer in place.
 */
package com.selviro.brocast;

import com.selviro.brocast.api.api.RetrofitService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs once before the class's tests, starting the local BackendServer and setting the
        // brocast.server system property to its url.
        Backend.start();
    }

    @Test
    public void applicationStartsWithDatabaseServicesAndComponent() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof HxyjwApplication);
        assertNotNull(HxyjwApplication.getAppComponent().context());
        assertNotNull(HxyjwApplication.getAppComponent().rxBus());
        // A count of zero shows the table is reachable and empty in a fresh run.
        assertEquals(0, HxyjwApplication.getDaoSession().getLablesTypeInfoDao().count());
        // Only checks that a non-null value comes back; the test does not subscribe to it.
        assertNotNull(RetrofitService.getLogin("13900000000", "1"));
    }
}

/*
 * Clears ProcessNameResolver's static cache and checks the resolved name matches
 * Application.getProcessName(). It then plants a value in processName to show that later calls
 * return the cached field unchanged.
 */
package process;

import static org.junit.Assert.*;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProcessNameResolverTest {
    @Test
    public void givesTheApplicationsProcessNameAndCachesIt() {
        ProcessNameResolver.processName = null;
        String name = ProcessNameResolver.getProcessName();
        assertEquals(Application.getProcessName(), name);
        assertNotNull(name);
        ProcessNameResolver.processName = "cached";
        assertEquals("cached", ProcessNameResolver.getProcessName());
    }
}

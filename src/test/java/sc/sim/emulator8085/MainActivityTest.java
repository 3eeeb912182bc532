/*
 * Tests the launcher. The package's launch intent must resolve to MainActivity, each button must
 * start its screen and that screen must inflate a view of its own, and the layout listener must
 * record the launcher's height. A local IP lookup server is started before each test and
 * ipLookupUrl is pointed at it, so any lookup TraceActivity makes while it is built goes to this
 * machine.
 */
package sc.sim.emulator8085;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;

import com.sun.net.httpserver.HttpServer;

import iplookup.IpLookupServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private HttpServer ipServer;

    @Before
    public void pointIpLookupHere() throws Exception {
        ipServer = IpLookupServer.start();
        // ipLookupUrl is static and stays set for later tests in the same process, so it is reset
        // to this test's server each time.
        TraceActivity.ipLookupUrl = "http://127.0.0.1:" + ipServer.getAddress().getPort() + "/ip";
    }

    @After
    public void stopIpLookup() {
        // Each test's server binds a new free port, so stopping it at once leaves no port clash
        // for the next test.
        ipServer.stop(0);
    }

    @Test
    public void launcherStartsEachScreenWithItsLayout() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent launch = main.getPackageManager().getLaunchIntentForPackage(main.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        // The three arrays are parallel: button i must start screens[i], whose inflated layout
        // holds views[i].
        int[] buttons = {R.id.hex_convertor, R.id.trace, R.id.about, R.id.guide, R.id.cofee};
        Class<?>[] screens = {HexConvertor.class, TraceActivity.class, About.class, Guide.class, cofee.class};
        int[] views = {R.id.tv, R.id.et1, R.id.versionCode, R.id.tutorial, R.id.address};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // Started intents are taken in click order, one per iteration.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) screens[i];
            // Building the screen from the intent that was started checks that it inflates its own
            // layout, not merely that its class name matches.
            assertNotNull(Robolectric.buildActivity(screen, started).setup().get().findViewById(views[i]));
        }
    }

    @Test
    public void listenerRecordsLauncherHeightAfterLayout() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Layout and the global layout callback run once the main looper drains; before idle()
        // heights[0] can still be 0.
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout layout = main.findViewById(R.id.layout);
        // Requiring a positive height rules out a match where both values are 0.
        assertTrue(layout.getHeight() > 0);
        assertEquals(layout.getHeight(), main.heights[0]);
    }
}

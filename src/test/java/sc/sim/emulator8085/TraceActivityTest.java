/*
 * Tests TraceActivity, which lists a range of MainActivity.opcodes by address and shares it in
 * three formats. Setup starts a local IP lookup server and points ipLookupUrl at it. It also
 * routes AsyncTask work to a paused executor, so each test decides when the lookup runs. It seeds
 * two opcodes before building the activity. Input errors are checked through the toast text and
 * the cleared fields.
 */
package sc.sim.emulator8085;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import iplookup.IpLookupServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TraceActivityTest {
    private HttpServer ipServer;
    private PausedExecutorService background;
    private TraceActivity trace;

    @Before
    public void open() throws Exception {
        ipServer = IpLookupServer.start();
        TraceActivity.ipLookupUrl = "http://127.0.0.1:" + ipServer.getAddress().getPort() + "/ip";
        background = new PausedExecutorService();
        // Queued AsyncTask work waits in background until runAll(), so tests that never call it
        // never get the lookup result.
        ShadowPausedAsyncTask.overrideExecutor(background);
        // as the simulator would have left them
        MainActivity.opcodes[0x2000] = "3e";
        MainActivity.opcodes[0x2001] = "05";
        // opcodes is static and is not reset between tests, so the seeded values stay; 0x2002
        // keeps its initial "00".
        trace = Robolectric.buildActivity(TraceActivity.class).setup().get();
    }

    @After
    public void stopIpLookup() {
        ipServer.stop(0);
    }

    private void enter(String start, String end, int button) {
        ((EditText) trace.findViewById(R.id.et1)).setText(start);
        ((EditText) trace.findViewById(R.id.et2)).setText(end);
        trace.findViewById(button).performClick();
    }

    private String text(int id) {
        return ((TextView) trace.findViewById(id)).getText().toString();
    }

    private Intent sharedIntent() {
        // Share actions are started wrapped in a chooser, so the actual share intent is the
        // EXTRA_INTENT inside the started one.
        return shadowOf(trace).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void traceListsRangeInEitherOrder() {
        enter("2000", "2002", R.id.trace);
        // The range includes both ends, addresses print as four hex digits, and opcodes are
        // upper-cased (3e shows as 3E).
        assertEquals("2000\n2001\n2002\n", text(R.id.address_tv));
        assertEquals("3E\n05\n00\n", text(R.id.opcode_tv));

        // A range given backwards is swapped rather than rejected.
        enter("2001", "2000", R.id.trace);
        assertEquals("2000\n2001\n", text(R.id.address_tv));
        assertEquals("3E\n05\n", text(R.id.opcode_tv));
    }

    @Test
    public void exportSharesStartAndOpcodes() {
        enter("2000", "2001", R.id.export);
        // The export format is the start address, a colon, then the opcodes run together with no
        // separator.
        assertEquals("2000:3E05", sharedIntent().getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareToFriendSharesRangeAndOpcodes() {
        enter("2000", "2001", R.id.share_to_friend);
        // The friend format is the range and a colon, the opcodes joined by hyphens and ended with
        // END, then a message after a blank line.
        assertTrue(sharedIntent().getStringExtra(Intent.EXTRA_TEXT).startsWith("2000-2001:\n3E-05-END\n\nHello"));
    }

    @Test
    public void shareToDevMailsReportWithUserIpToGmail() {
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        ResolveInfo gmail = new ResolveInfo();
        gmail.activityInfo = new ActivityInfo();
        gmail.activityInfo.packageName = "com.google.android.gm";
        gmail.activityInfo.name = "com.google.android.gm.ComposeActivityGmail";
        // Registering a compose activity for ACTION_SEND with type plain/text lets the activity
        // resolve it and target that component explicitly.
        shadowOf(trace.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("plain/text"), gmail);

        enter("2000", "2001", R.id.share_to_dev);
        Intent mail = sharedIntent();
        assertEquals("developer@app.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.contains("\nUser Info: 127.0.0.1\n2000:3E05\n"));
        assertEquals("com.google.android.gm.ComposeActivityGmail", mail.getComponent().getClassName());
    }

    @Test
    public void shareToDevWithoutEmailClientToasts() {
        // With activity checking on, starting an intent that nothing resolves throws, which drives
        // the activity onto its no-client toast.
        shadowOf(trace.getApplication()).checkActivities(true);
        enter("2000", "2001", R.id.share_to_dev);
        assertEquals("No email clients installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listingAllowsAtMost200Lines() {
        // 0000 to 00C7 is 200 addresses including both ends, the largest range allowed; 00C8 would
        // make 201.
        enter("0000", "00C7", R.id.trace);
        assertTrue(text(R.id.address_tv).endsWith("00C7\n"));
        enter("0000", "00C8", R.id.trace);
        assertEquals("Maximum 200 lines you can generate here", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void invalidInputClearsFieldsAndTellsWhy() {
        // "200" fails on length, "zzzz" has the right length but bad characters, and "-FFF" passes
        // both checks yet is refused as out of range.
        String[][] cases = {{"200", "required length 4"}, {"zzzz", "wrong character"}, {"-FFF", "range exceeded"}};
        for (String[] c : cases) {
            enter(c[0], "2001", R.id.trace);
            assertEquals("Invalid Input : " + c[1], ShadowToast.getTextOfLatestToast());
            assertEquals("", text(R.id.et1));
            assertEquals("", text(R.id.et2));
        }
    }

    @Test
    public void exportAndShareToDevStopOnInvalidInput() {
        String[][] cases = {{"-FFF", "range exceeded"}, {"zzzz", "wrong character"}};
        for (String[] c : cases) {
            enter(c[0], "2001", R.id.export);
            enter(c[0], "2001", R.id.share_to_dev);
            // Neither button starts anything on bad input. The toast checked is the latest one,
            // from share_to_dev.
            assertNull(shadowOf(trace).getNextStartedActivity());
            assertEquals("Invalid Input : " + c[1], ShadowToast.getTextOfLatestToast());
        }
    }
}

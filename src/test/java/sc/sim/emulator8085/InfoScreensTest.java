/*
 * Checks the three information screens the launcher opens. About shows the version code and name,
 * Guide's tutorial button fires an ACTION_VIEW intent for the guide page, and cofee copies the
 * developer's address to the clipboard and confirms it with a toast.
 */
package sc.sim.emulator8085;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    @Test
    public void aboutShowsVersion() {
        About about = Robolectric.buildActivity(About.class).setup().get();
        // Both values are compared as displayed text, so a change in format fails the test just as
        // a different version would.
        assertEquals("21", ((TextView) about.findViewById(R.id.versionCode)).getText().toString());
        assertEquals("21.7", ((TextView) about.findViewById(R.id.versionName)).getText().toString());
    }

    @Test
    public void guideOpensTutorial() {
        Guide guide = Robolectric.buildActivity(Guide.class).setup().get();
        guide.findViewById(R.id.tutorial).performClick();
        // getNextStartedActivity removes the recorded intent it returns, so it is read only once
        // and kept in a local.
        Intent view = shadowOf(guide).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://simulator-guide.example/2020/04/8085-simulator.html?m=1", view.getDataString());
    }

    @Test
    public void cofeeCopiesAddress() {
        cofee screen = Robolectric.buildActivity(cofee.class).setup().get();
        screen.findViewById(R.id.address).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // Robolectric's clipboard holds clips in memory, so the primary clip reads back exactly
        // what the click set.
        assertEquals("developer@app.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("address copied to clipboard : developer@app.example", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Keeps the first slot of a shared int array set to a LinearLayout's latest height, refreshed
 * after every global layout pass.
 */
package sc.sim.emulator8085;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

public class LayoutHeightListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    public final int[] heights;
    public final LinearLayout layout;

    public LayoutHeightListener(MainActivity activity, int[] heights, LinearLayout layout) {
        this.heights = heights;
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        // Only index 0 is written, so the array needs at least one element.
        heights[0] = layout.getHeight();
    }
}

/*
 * Launcher activity whose click handlers each start one other screen through an explicit Intent.
 * It also owns the process-wide opcodes array, which TraceActivity lists and tests write directly.
 * It registers a layout listener that writes the launcher's measured height into heights.
 */
package sc.sim.emulator8085;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;

/**
 * The launcher: one button per screen. Also holds the simulator's memory, which TraceActivity
 * lists.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * The simulator's memory, indexed by 16-bit address, each entry a two-hex-digit opcode.
     */
    public static String[] opcodes = new String[65536];
    static {
        // The fill runs once, when the class loads, so an address never written reads "00" rather
        // than null; TraceActivityTest lists 0x2002 as 00 because of this.
        Arrays.fill(opcodes, "00");
    }
    /**
     * The launcher's height after the latest layout pass, written by LayoutHeightListener.
     */
    public int[] heights = new int[1];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        LinearLayout layout = findViewById(R.id.layout);
        // Passing the one-element array lets the listener store the height into heights[0] without
        // holding a setter; MainActivityTest checks the stored value equals the layout's height.
        layout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutHeightListener(this, heights, layout));
    }

    public void hexConvertor(View view){
        startActivity(new Intent(this, HexConvertor.class));
    }

    public void trace(View view){
        startActivity(new Intent(this, TraceActivity.class));
    }

    public void about(View view){
        startActivity(new Intent(this, About.class));
    }

    public void guide(View view){
        startActivity(new Intent(this, Guide.class));
    }

    public void cofee(View view){
        startActivity(new Intent(this, cofee.class));
    }
}

/*
 * Shows the guide layout and, through its tutorial handler, opens an external web tutorial in
 * whichever app handles viewing links.
 */
package sc.sim.emulator8085;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class Guide extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
    }

    /**
     * The public signature with a View parameter lets a layout bind this as an onClick handler;
     * startActivity throws ActivityNotFoundException if no app can view the link.
     */
    public void tutorial(View view){
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://simulator-guide.example/2020/04/8085-simulator.html?m=1"));
        startActivity(i);
    }
}

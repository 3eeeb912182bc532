/*
 * Shows the about screen from activity_about and fills its two version text views with fixed
 * strings once the layout is inflated.
 */
package sc.sim.emulator8085;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class About extends AppCompatActivity {
    public TextView versionCodeText, versionNameText;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        versionCodeText = findViewById(R.id.versionCode);
        versionNameText = findViewById(R.id.versionName);
        // Both values are literals, so nothing here reads the installed package's version.
        versionCodeText.setText("21");
        versionNameText.setText("21.7");
    }
}

/*
 * Shows the activity_cofee screen and lets a tapped TextView's text be copied to the system
 * clipboard as plain text, confirmed with a long toast.
 */
package sc.sim.emulator8085;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class cofee extends AppCompatActivity
{

	/**
	 * The passed view must be a TextView, or the cast throws ClassCastException.
	 */
	public void copyToClipboard(View v){
		TextView tv = (TextView) v;
		String text=tv.getText().toString();
		ClipboardManager clipboard = (ClipboardManager) 
			getSystemService(CLIPBOARD_SERVICE);
		// "IP Address" is only the clip's label; the copied content is the view's text.
		ClipData clip = ClipData.newPlainText("IP Address", text);
		clipboard.setPrimaryClip(clip);
		Toast.makeText(getApplicationContext(), "address copied to clipboard : "+text,
					   Toast.LENGTH_LONG).show();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cofee);
	}
}

package official.elite.parachute;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.startapp.android.publish.StartAppSDK;

public class WallpaperActivity extends Activity {

	private Thread timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
  
		setContentView(R.layout.act_wallpaper);

		// Shows the layout for one second, then opens Middle. An interrupt, from onPause, opens
		// nothing.
		timer =  new Thread() {

			@Override
			public void run() {


				try {
					sleep(1000);
					Intent mainIntent = new Intent(WallpaperActivity.this, Middle.class);

					startActivity(mainIntent);
					finish();
				} catch (InterruptedException e) {
					return;
				}
			}

		};

		timer.start();
}


@Override 
protected void onPause() {
	super.onPause();
	// Finishing on pause keeps this screen from being returned to, and the timer opens no Middle
	// after the user has left.
	timer.interrupt();
	finish();
}

@Override
protected void onDestroy()
{
	super.onDestroy();
	finish();
}

}

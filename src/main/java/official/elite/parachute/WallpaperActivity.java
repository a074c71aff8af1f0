package official.elite.parachute;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.startapp.android.publish.StartAppSDK;

public class WallpaperActivity extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
  
		setContentView(R.layout.act_wallpaper);

		// Shows the layout for one second, then opens Middle. The finally block runs even after an
		// interrupt, so Middle still opens.
		Thread timer =  new Thread() {

			@Override
			public void run() {


				try {
					sleep(1000);
				} catch (InterruptedException e) {
					return;
				} finally {
					Intent mainIntent = new Intent(WallpaperActivity.this, Middle.class);

					startActivity(mainIntent);
					finish();
				}
			}

		};

		timer.start();
}


@Override 
protected void onPause() {
	super.onPause();
	// Finishing on pause keeps this screen from being returned to.
	finish();
}

@Override
protected void onDestroy()
{
	super.onDestroy();
	finish();
}

}

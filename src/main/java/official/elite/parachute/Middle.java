/*
 * Runs the app's launcher screen: a StartApp splash, an animated banner, up to four native ads,
 * and buttons that open the live wallpaper picker, the settings screen or the store page. onCreate
 * looks up the ad views and builds the AnimationSet that onWindowFocusChanged later reuses, so it
 * has to run first. Native ads arrive asynchronously in nativeAdListener, which stores them and
 * fills the views. The freeAppClick handlers report a click only for a slot that already holds an
 * ad. The interstitial startAppAd is shown and reloaded by the wallpaper and settings buttons, and
 * it follows the activity's resume, pause and back events.
 */
package official.elite.parachute;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.nativead.NativeAdDetails;
import com.startapp.android.publish.nativead.NativeAdPreferences;
import com.startapp.android.publish.nativead.StartAppNativeAd;
import com.startapp.android.publish.splash.SplashConfig;

import java.util.ArrayList;

public class Middle extends Activity {

	private Button setWallpaperButton;
	private Button setting;
	/**
	 * Interstitial ad tied to this activity.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	private StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);
	/**
	 * nativeAd to nativeAd3 hold entries 0 to 3 of the loaded list and pair with img/txt,
	 * img1/txt1 and so on; each stays null until the listener stores an ad.
	 */
	private NativeAdDetails nativeAd = null;
	private NativeAdDetails nativeAd1 = null;
	private NativeAdDetails nativeAd2 = null;
	private NativeAdDetails nativeAd3 = null;

	private ImageView img = null;
	private TextView txt = null;
	private ImageView img1 = null;
	private TextView txt1 = null;
	private ImageView img2 = null;
	private TextView txt2 = null;
	private ImageView img3 = null;
	private TextView txt3 = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
		StartAppAd.showSplash(this, savedInstanceState,
	            new SplashConfig()
	                  .setTheme(SplashConfig.Theme.BLAZE)
	                  .setAppName("Parachutes Live Wallpaper")
	                  .setLogo(R.drawable.logosplash)
	                  .setOrientation(SplashConfig.Orientation.PORTRAIT)
	                  
			);
		 
		 setContentView(R.layout.activity_middle);
		 
		 img = (ImageView)findViewById(R.id.img);
         txt = (TextView)findViewById(R.id.txt);
         img1 = (ImageView)findViewById(R.id.img1);
         txt1 = (TextView)findViewById(R.id.txt1);
         img2 = (ImageView)findViewById(R.id.img2);
         txt2 = (TextView)findViewById(R.id.txt2);
         img3= (ImageView)findViewById(R.id.img3);
         txt3 = (TextView)findViewById(R.id.txt3);
		 
         // Asks for four native ads with 150x150 images downloaded automatically, so onReceiveAd
         // can set the bitmaps directly.
         startAppNativeAd.loadAd(new NativeAdPreferences().setAdsNumber(4).setAutoBitmapDownload(true).setImageSize(NativeAdPreferences.NativeAdBitmapSize.SIZE150X150), nativeAdListener);
		
        // 360 * 3 is 1080 degrees, three full turns about the view's centre.
        RotateAnimation rotate = new RotateAnimation(0f, 360 * 3, 
        		Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
                );

         // scaling of the size of the view

         ScaleAnimation scale = new ScaleAnimation(0, 1, 0, 1, 
        		 Animation.RELATIVE_TO_SELF, 0.5f, 
        		 Animation.RELATIVE_TO_SELF, 0.5f
        		 );

        AlphaAnimation alpha = new AlphaAnimation(0,1);

        // With true, the three animations share one interpolator, and the set's 2000 ms duration
        // applies to all of them, so the banner spins, grows from nothing and fades in together
        // over two seconds.
        set = new AnimationSet(true);
        set.addAnimation(rotate);
       
        set.addAnimation(scale);
        
        set.addAnimation(alpha);
        set.setDuration(2000);
        // start the animation

        View newspaper = findViewById(R.id.newspaper);
        newspaper.startAnimation(set);
			
		
	}

	/**
	 * Runs on every gain and every loss of focus and restarts the same set on both banner views.
	 * It depends on set having been built in onCreate.
	 */
	@Override

	public void onWindowFocusChanged(boolean hasFocus) {
	     super.onWindowFocusChanged(hasFocus);

	     View newspaper = findViewById(R.id.newspaper); 
	        newspaper.startAnimation(set);
	        View newspaper2 = findViewById(R.id.news2); 
	        newspaper2.startAnimation(set);
	}
	
	public void imageClicked(View thumbnailView) {
		Intent i = new Intent();
		
		startAppAd.showAd();
		startAppAd.loadAd();
		
		// From API 16 the intent opens the preview of this package's Wallpaper service directly.
		// Older versions only offer the general live wallpaper chooser, which is why the toast
		// tells the user what to pick.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN){
			
			Toast t = Toast.makeText(this, "Check all the backgrounds in settings :) " , Toast.LENGTH_LONG);
			t.show();	
			i.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER); 
			i.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
				new ComponentName("official.elite.parachute","official.elite.parachute.Wallpaper"));
	 
		}
		else {
			Toast t = Toast.makeText(this, "Please select: The Space Live Wallpaper " , Toast.LENGTH_LONG);
			t.show();
			i.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
		}
		startActivity(i);
	}
	
	AnimationSet set;
	
	public void settingsClicked(View thumbnailView) {
		
		startAppAd.showAd();
		startAppAd.loadAd();
		startActivity(new Intent(this, WallpaperSettingsActivity.class));
	}
	 public void rateClicked(View thumbnailView) {
		
		 
// The market: scheme needs a store app to handle it. Without one, startActivity throws
// ActivityNotFoundException and a toast is shown instead.
Uri uri = Uri.parse("market://details?id=" + this.getPackageName());

// ACTION_VIEW intent opening the store page of this package


Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

try {
		    startActivity(goToMarket);
} catch (ActivityNotFoundException e) {
		    Toast.makeText(this, "Couldn't launch market", Toast.LENGTH_LONG).show();
}		
	}
	
	private AdEventListener nativeAdListener = new AdEventListener() {

		@Override
		public void onReceiveAd(Ad ad) {
			ArrayList<NativeAdDetails> nativeAdsList = startAppNativeAd.getNativeAds();
			// Slot i is filled only if the list has more than i entries, so a list of size 2 fills
			// nativeAd and nativeAd1. A slot that is not filled keeps any ad stored by an earlier
			// callback, and that ad then gets another impression.
			if (nativeAdsList.size() > 0) {
				nativeAd = nativeAdsList.get(0);
			}
			// Check if there is nativeAd to display
			if (nativeAd != null) {
				// The impression is sent before the views are checked, so it is reported even when
				// the views are missing.
				nativeAd.sendImpression(Middle.this);
				if (img != null && txt != null) {
					img.setEnabled(true);
	                txt.setEnabled(true);
	                // Show the loaded nativeAd's image and title
	                img.setImageBitmap(nativeAd.getImageBitmap());
	                txt.setText(nativeAd.getTitle());
				}
			}
			
			if (nativeAdsList.size() > 1) {
				nativeAd1 = nativeAdsList.get(1);
			}
			// Check if there is nativeAd to display
			if (nativeAd1 != null) {
				nativeAd1.sendImpression(Middle.this);
			
				if (img1 != null && txt1 != null) {
					 img1.setEnabled(true);
	                txt1.setEnabled(true);
				// Show the loaded nativeAd's image and title
				img1.setImageBitmap(nativeAd1.getImageBitmap());
				txt1.setText(nativeAd1.getTitle());
				}
			}
			
			if (nativeAdsList.size() > 2) {
				nativeAd2= nativeAdsList.get(2);
			}
			// Check if there is nativeAd to display
			if (nativeAd2!= null) {
				nativeAd2.sendImpression(Middle.this);
			
				if (img2 != null && txt2 != null) {
					img2.setEnabled(true);
	                txt2.setEnabled(true);
				// Show the loaded nativeAd's image and title
				img2.setImageBitmap(nativeAd2.getImageBitmap());
				txt2.setText(nativeAd2.getTitle());
				}
			}
			
			if (nativeAdsList.size() > 3) {
				nativeAd3 = nativeAdsList.get(3);
			}
			// Check if there is nativeAd to display
			if (nativeAd3 != null) {
				nativeAd3.sendImpression(Middle.this);
			
				if (img3 != null && txt3 != null) {
					img3.setEnabled(true);
		             txt3.setEnabled(true);
				// Show the loaded nativeAd's image and title
				img3.setImageBitmap(nativeAd3.getImageBitmap());
				txt3.setText(nativeAd3.getTitle());
				}
			}
		}

		// On failure the slots stay as they were, so the views keep their layout content and the
		// click handlers do nothing.
		@Override
		public void onFailedToReceiveAd(Ad ad) {
			
		}
	};
	
	/**
	 * Until this slot holds an ad, a tap is ignored.
	 */
	public void freeAppClick(View v) {
		if (nativeAd != null) {
			nativeAd.sendClick(this);
		}
	}
	
	public void freeAppClick1(View v) {
		if (nativeAd1 != null) {
			nativeAd1.sendClick(this);
		}
	}
	public void freeAppClick2(View v) {
		if (nativeAd2 != null) {
			nativeAd2.sendClick(this);
		}
	}
	public void freeAppClick3(View v) {
		if (nativeAd3 != null) {
			nativeAd3.sendClick(this);
		}
	}
	/**
	 * StartApp needs the activity's resume and pause events forwarded to it.
	 */
	@Override
	protected void onResume() {
	        super.onResume();
	        startAppAd.onResume();
	}
	@Override
   protected void onPause() {
   super.onPause();
   startAppAd.onPause();
   }
	@Override
	public void onBackPressed() {
	 // The ad SDK handles back before the activity's default handling finishes it.
	 startAppAd.onBackPressed();  
	    super.onBackPressed();
	}

	
}

/*
 * Opens Middle through Robolectric and checks each button by the intent it leaves on the
 * activity's shadow, since Robolectric records started activities rather than launching them. Ad
 * slots are filled from the StartAppNativeAd stub's static offer. A test that wants ads calls
 * offer before open, and the @After hook empties the offer so that ads never carry into the next
 * test.
 */
package official.elite.parachute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.startapp.android.publish.nativead.NativeAdDetails;
import com.startapp.android.publish.nativead.StartAppNativeAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MiddleTest {

	@After
	public void offerNoAds() {
		// offer with no arguments sets an empty list, so later loads fail.
		StartAppNativeAd.offer();
	}

	private Middle open() {
		// setup takes the activity through create, start and resume and makes it visible, so any
		// ad load made in that lifecycle has already answered when a test looks.
		return Robolectric.buildActivity(Middle.class).setup().get();
	}

	@Test
	public void setWallpaperButtonAsksForThePreviewOfThisWallpaper() {
		Middle middle = open();
		middle.findViewById(R.id.setWallpaperButton).performClick();

		assertEquals("Check all the backgrounds in settings :) ", ShadowToast.getTextOfLatestToast());
		// getNextStartedActivity removes the intent it returns, so each call gives the next
		// intent, or null when none is left.
		Intent preview = shadowOf(middle).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, preview.getAction());
		assertEquals(new ComponentName("official.elite.parachute", Wallpaper.class.getName()),
				preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
	}

	@Test
	public void settingsButtonOpensTheSettingsScreen() {
		Middle middle = open();
		middle.findViewById(R.id.setting).performClick();

		assertEquals(WallpaperSettingsActivity.class.getName(),
				shadowOf(middle).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void rateButtonOpensTheStoreOrSaysItCannot() {
		// With checkActivities on, startActivity throws when no activity resolves the intent, and
		// Middle turns that into the toast below. Without it, Robolectric records any intent.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Middle middle = open();
		middle.findViewById(R.id.rate).performClick();
		assertEquals("Couldn't launch market", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(middle).getNextStartedActivity());

		// Registered for exactly this intent, so the second click resolves and is recorded.
		// filterEquals compares the fields used for resolution and ignores extras.
		Intent market = new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=official.elite.parachute"));
		ResolveInfo store = new ResolveInfo();
		store.activityInfo = new ActivityInfo();
		store.activityInfo.packageName = "store";
		store.activityInfo.name = "store.Details";
		shadowOf(middle.getPackageManager()).addResolveInfoForIntent(market, store);
		middle.findViewById(R.id.rate).performClick();
		assertTrue(market.filterEquals(shadowOf(middle).getNextStartedActivity()));
	}

	@Test
	public void offeredAdsFillTheSlotsAndAClickSendsThatAdsClick() {
		// Four ads, one for each slot. The stub hands out no more than the requested adsNumber, so
		// Middle must ask for at least four.
		Bitmap[] images = new Bitmap[4];
		NativeAdDetails[] ads = new NativeAdDetails[images.length];
		for (int i = 0; i < ads.length; i++) {
			images[i] = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
			ads[i] = new NativeAdDetails("App " + i, images[i], "https://example.org/app" + i);
		}
		StartAppNativeAd.offer(ads);
		Middle middle = open();

		int[] slots = { R.id.slot, R.id.slot1, R.id.slot2, R.id.slot3 };
		int[] imgs = { R.id.img, R.id.img1, R.id.img2, R.id.img3 };
		int[] txts = { R.id.txt, R.id.txt1, R.id.txt2, R.id.txt3 };
		for (int i = 0; i < slots.length; i++) {
			ImageView img = middle.findViewById(imgs[i]);
			TextView txt = middle.findViewById(txts[i]);
			// A filled slot has its image and text enabled, while an empty one keeps them
			// disabled, as assertSlotUnchanged checks.
			assertTrue(img.isEnabled() && txt.isEnabled());
			assertSame(images[i], ((BitmapDrawable) img.getDrawable()).getBitmap());
			assertEquals("App " + i, txt.getText().toString());

			// The click reaches the stub's sendClick, which starts a VIEW intent on the ad's link.
			middle.findViewById(slots[i]).performClick();
			Intent click = shadowOf(middle).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, click.getAction());
			assertEquals("https://example.org/app" + i, click.getDataString());
		}
	}

	@Test
	public void slotsWithoutAnAdStayAsTheyAreAndClicksDoNothing() {
		// With a single offered ad, slot3 has no ad of its own.
		StartAppNativeAd.offer(new NativeAdDetails("App", null, "https://example.org/app"));
		assertSlotUnchanged(open(), R.id.slot3, R.id.img3, R.id.txt3);
		// With nothing offered the load fails, and even the first slot keeps its empty state.
		StartAppNativeAd.offer();
		assertSlotUnchanged(open(), R.id.slot, R.id.img, R.id.txt);
	}

	/**
	 * An empty slot keeps the free_app text, a disabled title and no drawable, and a click on it
	 * starts nothing.
	 */
	private static void assertSlotUnchanged(Middle middle, int slot, int img, int txt) {
		TextView title = middle.findViewById(txt);
		assertFalse(title.isEnabled());
		assertEquals(middle.getString(R.string.free_app), title.getText().toString());
		assertNull(((ImageView) middle.findViewById(img)).getDrawable());
		middle.findViewById(slot).performClick();
		assertNull(shadowOf(middle).getNextStartedActivity());
	}
}

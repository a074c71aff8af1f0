/*
 * Runs a visible engine and the settings screen side by side and checks each preference by what
 * the next frame shows. This works because both use the same shared preferences file and the
 * running engine picks up changes without being recreated. parachute10 shows whether the full set
 * is drawn, and parachute1 shows whether any parachute is.
 */
package official.elite.parachute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static official.elite.parachute.WallpaperHost.colour;
import static official.elite.parachute.WallpaperHost.find;

import android.graphics.Bitmap;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaperSettingsActivityTest {

	@Test
	public void eachSettingChangesWhatTheRunningEngineDrawsNext() {
		WallpaperHost host = new WallpaperHost(1080, 1920);
		host.setVisible(true);
		WallpaperSettingsActivity settings =
				Robolectric.buildActivity(WallpaperSettingsActivity.class).setup().get();
		int first = colour(R.drawable.parachute1);
		// parachute10 is one of the nine and not of the three.
		int tenth = colour(R.drawable.parachute10);
		assertNotNull(find(host.nextFrame(), tenth));

		((ListPreference) settings.findPreference("background")).setValue("3");
		Bitmap frame = host.nextFrame();
		assertEquals(colour(R.drawable.potrait4), frame.getPixel(0, 0));

		((ListPreference) settings.findPreference("batsnumber")).setValue("1");
		frame = host.nextFrame();
		assertNotNull(find(frame, first));
		assertNull(find(frame, tenth));

		CheckBoxPreference bats = (CheckBoxPreference) settings.findPreference("bats");
		// Unchecking bats removes the parachutes from the very next frame, and checking it again
		// brings them back without a restart.
		bats.setChecked(false);
		assertNull(find(host.nextFrame(), first));
		bats.setChecked(true);
		assertNotNull(find(host.nextFrame(), first));

		((CheckBoxPreference) settings.findPreference("battery")).setChecked(true);
		frame = host.nextFrame();
		assertNull(find(frame, first));
		assertEquals(colour(R.drawable.potrait4), frame.getPixel(0, 0));
	}
}

/*
 * Shows the preference screen built from R.xml.settings, keeping its values in the named shared
 * preferences file rather than the activity's default one.
 */
package official.elite.parachute;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Settings of the wallpaper, opened from Middle and from the system's wallpaper preview. The
 * preferences live in Wallpaper.SHARED_PREFS_NAME, the file that each running engine listens to.
 */
public class WallpaperSettingsActivity extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before addPreferencesFromResource, because the preferences are bound to
		// the manager's file as they are added.
		getPreferenceManager().setSharedPreferencesName(Wallpaper.SHARED_PREFS_NAME);
		addPreferencesFromResource(R.xml.settings);
	}
}

/*
 * Checks the splash by its timer. open builds an activity from an intent as the system would.
 * awaitStarted polls the shadow because the splash starts Middle from another thread after a
 * delay. StartExample reuses both helpers.
 */
package official.elite.parachute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WallpaperActivityTest {

	/** Waits for the intent that an activity starts from another thread. */
	static Intent awaitStarted(Activity activity, long millis) throws InterruptedException {
		// Polls every 20 ms against a wall-clock deadline and returns null when the time runs out.
		long end = System.currentTimeMillis() + millis;
		Intent started;
		while ((started = shadowOf(activity).getNextStartedActivity()) == null
				&& System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		return started;
	}

	/** Starts the activity that an intent names, as the system does. */
	static Activity open(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> type =
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@Test
	public void launcherShowsSplashThenOpensMiddleAfterASecond() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("official.elite.parachute");
		long opened = System.currentTimeMillis();
		Activity splash = open(launch);

		Intent started = awaitStarted(splash, 3000);
		// The hand-over must not come before a full second has passed since opening.
		assertTrue(System.currentTimeMillis() - opened >= 1000);
		assertEquals(Middle.class.getName(), started.getComponent().getClassName());
		// The timer thread finishes the splash right after it starts Middle.
		for (int i = 0; i < 50 && !splash.isFinishing(); i++) {
			Thread.sleep(20);
		}
		assertTrue(splash.isFinishing());
	}

	@Test
	public void leavingTheSplashWithinTheSecondOpensNothing() throws Exception {
		// Pausing right after setup leaves the splash within its first second. Waiting 1.5 s, past
		// that second, shows that leaving cancels the hand-over.
		Activity splash = Robolectric.buildActivity(WallpaperActivity.class).setup().pause().get();
		assertEquals(null, awaitStarted(splash, 1500));
	}
}

/*
 * Drives the app screen by screen, each step opening the activity that the previous step started,
 * so the order is fixed: the splash's timer must start Middle before Middle can be opened, and
 * Middle must be set up before its button is clicked. Activities are captured by drawing their
 * window's decor view into a bitmap. The wallpaper is captured from the bitmap that
 * WallpaperHost's surface last posted. Both end as PNG files through the same save method.
 */
package official.elite.parachute;

import static official.elite.parachute.WallpaperActivityTest.awaitStarted;
import static official.elite.parachute.WallpaperActivityTest.open;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its host would, with Robolectric as the device: the launcher activity, the
 * splash handing over to Middle, the settings screen from Middle's button, and the wallpaper
 * engine on a 1080 x 1920 surface as the system's wallpaper preview shows it. Each screen and a
 * wallpaper frame are written to target/screens/. An example, not a test: mvn -Pstart test.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

	private final File screens = new File("target/screens");

	@Test
	public void start() throws Exception {
		// mkdirs returns false without throwing when the folder already exists, so the example can
		// run again over earlier output.
		screens.mkdirs();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("official.elite.parachute");
		Activity splash = open(launch);
		save("splash", splash);

		// If the splash starts nothing within 3 s, awaitStarted gives null and open fails on
		// getComponent.
		Activity middle = open(awaitStarted(splash, 3000));
		save("middle", middle);

		middle.findViewById(R.id.setting).performClick();
		// The click only records the intent on Middle's shadow, and it is opened here by hand.
		save("settings", open(shadowOf(middle).getNextStartedActivity()));

		WallpaperHost host = new WallpaperHost(1080, 1920);
		host.setVisible(true);
		// At the 0.4 px a frame that WallpaperTest checks, 300 frames move the first parachute
		// about 120 px right and up before the frame is saved.
		for (int i = 0; i < 300; i++) {
			host.nextFrame();
		}
		save("wallpaper", host.lastFrame());
	}

	private void save(String name, Activity activity) throws IOException {
		View screen = activity.getWindow().getDecorView();
		// createBitmap throws on a zero width or height, so this needs the decor view to be laid
		// out already.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
				Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		save(name, bitmap);
	}

	private void save(String name, Bitmap bitmap) throws IOException {
		File file = new File(screens, name + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so compress ignores the quality of 100.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("wrote " + file);
	}
}

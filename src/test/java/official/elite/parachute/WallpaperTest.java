/*
 * Drives the Wallpaper engine through WallpaperHost and reads the frames it posts, telling
 * drawables apart by their centre colour. Each test builds its own host, so engine state such as
 * positions and the falling star starts fresh. Settings reach the engine either through the file
 * before the host is built, which the engine reads when it is created, or through set while it
 * runs.
 */
package official.elite.parachute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static official.elite.parachute.WallpaperHost.colour;
import static official.elite.parachute.WallpaperHost.find;

import android.graphics.Bitmap;
import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

	@Test
	public void drawsBackgroundAndParachutesMovingWhileVisibleAndStopsWhenHidden() {
		WallpaperHost host = new WallpaperHost(1080, 1920);
		host.setVisible(true);
		Bitmap first = host.lastFrame();
		int background = colour(R.drawable.potrait5);
		assertEquals(background, first.getPixel(0, 0));
		// Both corners are checked so that the background is known to cover the whole surface.
		assertEquals(background, first.getPixel(1079, 1919));
		// The first parachute starts at the left edge, 51% down the surface.
		Rect start = find(first, colour(R.drawable.parachute1));
		// Only left and top come from the frame, and the rest are fixed so that equals compares
		// just the start point. 51% of 1920 is 979.2, which gives 979.
		assertEquals(new Rect(0, 979, 0, 979), new Rect(start.left, start.top, 0, 979));

		Bitmap frame = null;
		for (int i = 0; i < 50; i++) {
			frame = host.nextFrame();
		}
		// 0.4 px right and up a frame.
		Rect moved = find(frame, colour(R.drawable.parachute1));
		// 50 frames at 0.4 px make 20 px each way, and top falls because y grows downwards.
		assertEquals(20, moved.left - start.left);
		assertEquals(-20, moved.top - start.top);

		host.setVisible(false);
		// A hidden engine posts nothing, so the very same bitmap comes back.
		assertSame(frame, host.nextFrame());
		assertSame(frame, host.nextFrame());
	}

	@Test
	public void aNewEngineDrawsTheSavedSettingsFromItsFirstFrame() {
		// These are written before the host exists, so the engine must read them when it is
		// created rather than through a change.
		RuntimeEnvironment.getApplication().getSharedPreferences(Wallpaper.SHARED_PREFS_NAME, 0).edit()
				.putString("background", "6").putString("batsnumber", "1").commit();
		WallpaperHost host = new WallpaperHost(1080, 1920);
		host.setVisible(true);
		Bitmap first = host.lastFrame();
		assertEquals(colour(R.drawable.portrait7), first.getPixel(0, 0));
		assertEquals(colour(R.drawable.portrait7), first.getPixel(1079, 1919));
		// Three parachutes, of which parachute10 is not one.
		assertNotNull(find(first, colour(R.drawable.parachute1)));
		assertNull(find(host.nextFrame(), colour(R.drawable.parachute10)));
	}

	@Test
	public void aParachutePastTheRightEdgeComesBackFromTheLeft() {
		WallpaperHost host = new WallpaperHost(1080, 1920);
		// This is set before the first draw, so that frame's move step finds the parachute at the
		// right edge of the 1080-wide surface.
		host.service.parachutex = 1080;
		host.setVisible(true);
		// -199.6 is -200 plus the 0.4 px step of that same frame.
		assertEquals(-199.6f, host.service.parachutex, 0.001f);
	}

	@Test
	public void landscapeDrawsTheLandscapeForBackgroundZeroAndTheChosenBackgroundOtherwise() {
		// Width greater than height makes the surface landscape, and with no background set the
		// landscape drawable fills it.
		WallpaperHost host = new WallpaperHost(1920, 1080);
		host.setVisible(true);
		Bitmap frame = host.lastFrame();
		assertEquals(colour(R.drawable.landscape), frame.getPixel(0, 0));
		assertEquals(colour(R.drawable.landscape), frame.getPixel(1919, 1079));

		// A non-zero background replaces the landscape even in landscape and fills both corners.
		host.set("background", "3");
		frame = host.nextFrame();
		assertEquals(colour(R.drawable.potrait4), frame.getPixel(0, 0));
		assertEquals(colour(R.drawable.potrait4), frame.getPixel(1919, 1079));
	}

	@Test
	public void aTouchReleasesAStarThatFallsUntilItLeavesTheBottom() {
		WallpaperHost host = new WallpaperHost(1080, 1920);
		host.setVisible(true);
		int star = colour(R.drawable.shiningstar);
		host.touch(300, 1800);
		assertEquals(star, host.nextFrame().getPixel(300, 1800));
		for (int i = 0; i < 10; i++) {
			host.nextFrame();
		}
		// 2 px lower a frame; a touch while it falls starts nothing.
		host.touch(800, 300);
		Bitmap frame = host.nextFrame();
		// 11 frames have passed since the star first showed, and at 2 px a frame 1800 + 22 = 1822.
		assertEquals(star, frame.getPixel(300, 1822));
		assertNotEquals(star, frame.getPixel(800, 300));

		// 60 more frames move it 120 px, to about 1942, past the 1920 bottom, after which a touch
		// starts a new star.
		for (int i = 0; i < 60; i++) {
			frame = host.nextFrame();
		}
		assertNull(find(frame, star));
		host.touch(800, 300);
		assertEquals(star, host.nextFrame().getPixel(800, 300));

		// Battery saver draws no star.
		host.set("battery", true);
		assertNull(find(host.nextFrame(), star));
	}

	@Test
	public void theCloudDriftsOnItsOwnTenPercentDown() {
		WallpaperHost host = new WallpaperHost(1080, 1920);
		host.set("background", "1");
		host.setVisible(true);
		int cloud = colour(R.drawable.nuvola);
		Rect start = find(host.lastFrame(), cloud);
		// 10% of 1920 is 192.
		assertEquals(192, start.top);
		assertEquals(0, start.left);
		for (int i = 0; i < 100; i++) {
			host.nextFrame();
		}
		// 0.05 px a frame, while the parachutes move 0.4.
		assertEquals(5, find(host.lastFrame(), cloud).left, 1);
	}
}

package official.elite.parachute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static official.elite.parachute.WallpaperHost.colour;
import static official.elite.parachute.WallpaperHost.find;

import android.graphics.Bitmap;
import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

	@Test
	public void drawsBackgroundAndParachutesMovingWhileVisibleAndStopsWhenHidden() {
		WallpaperHost host = new WallpaperHost(1080, 1920);
		host.setVisible(true);
		Bitmap first = host.lastFrame();
		int background = colour(R.drawable.potrait5);
		assertEquals(background, first.getPixel(0, 0));
		assertEquals(background, first.getPixel(1079, 1919));
		// The first parachute starts at the left edge, 51% down the surface.
		Rect start = find(first, colour(R.drawable.parachute1));
		assertEquals(new Rect(0, 979, 0, 979), new Rect(start.left, start.top, 0, 979));

		Bitmap frame = null;
		for (int i = 0; i < 50; i++) {
			frame = host.nextFrame();
		}
		// 0.4 px right and up a frame.
		Rect moved = find(frame, colour(R.drawable.parachute1));
		assertEquals(20, moved.left - start.left);
		assertEquals(-20, moved.top - start.top);

		host.setVisible(false);
		assertSame(frame, host.nextFrame());
		assertSame(frame, host.nextFrame());
	}

	@Test
	public void aParachutePastTheRightEdgeComesBackFromTheLeft() {
		WallpaperHost host = new WallpaperHost(1080, 1920);
		host.service.parachutex = 1080;
		host.setVisible(true);
		assertEquals(-199.6f, host.service.parachutex, 0.001f);
	}

	@Test
	public void landscapeDrawsTheLandscapeForBackgroundZero() {
		WallpaperHost host = new WallpaperHost(1920, 1080);
		host.setVisible(true);
		Bitmap frame = host.lastFrame();
		assertEquals(colour(R.drawable.landscape), frame.getPixel(0, 0));
		assertEquals(colour(R.drawable.landscape), frame.getPixel(1919, 1079));
	}
}

/*
 * Lets the wallpaper engine run under Robolectric by doing what the system's window would. The
 * constructor injects a Surface whose lockCanvas hands out a fresh bitmap of the host's size and
 * whose unlockCanvasAndPost publishes it as the frame. It then calls the engine's creation
 * callbacks in the system's order. Time passes only when setVisible or nextFrame runs the main
 * looper, so every draw happens on the test thread. colour and find let tests locate a drawable in
 * a frame by one colour.
 */
package official.elite.parachute;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Plays the system's part for the wallpaper: it creates the Wallpaper service and its engine, as
 * the wallpaper preview does, gives the engine a surface of the given size and keeps the last
 * frame posted to it.
 */
public class WallpaperHost {

	/**
	 * Field initialisers run in order, so the service is set up before its engine is made.
	 */
	public final Wallpaper service = Robolectric.setupService(Wallpaper.class);
	public final WallpaperService.Engine engine = service.onCreateEngine();
	private final int width;
	private final int height;
	/**
	 * drawing is the bitmap under the canvas now locked, and frame is the last one posted, which
	 * stays null until the engine posts its first.
	 */
	private Bitmap drawing;
	private Bitmap frame;

	public WallpaperHost(int width, int height) {
		this.width = width;
		this.height = height;
		SurfaceHolder holder = engine.getSurfaceHolder();
		// What the window that the system makes for the engine would set up: its surface, the
		// surface's frame, and leave to draw.
		ReflectionHelpers.setField(holder, "mSurface", new Surface() {
			@Override
			public Canvas lockCanvas(Rect dirty) {
				// A new bitmap on each lock leaves earlier frames untouched, so tests can compare
				// frames by identity: the same object means nothing was posted.
				drawing = Bitmap.createBitmap(WallpaperHost.this.width, WallpaperHost.this.height,
						Bitmap.Config.ARGB_8888);
				return new Canvas(drawing);
			}

			@Override
			public void unlockCanvasAndPost(Canvas canvas) {
				frame = drawing;
			}
		});
		// getField returns the holder's own Rect, so set changes the size the holder reports in
		// place.
		ReflectionHelpers.<Rect>getField(holder, "mSurfaceFrame").set(0, 0, width, height);
		// The holder lets lockCanvas through only while the engine allows drawing.
		ReflectionHelpers.setField(engine, "mDrawingAllowed", true);
		// The calls follow the system's order: create, surface created, then its size, all before
		// any visibility change.
		engine.onCreate(holder);
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, width, height);
	}

	/** Shows or hides the engine; shown, it draws its first frame at once. */
	public void setVisible(boolean visible) {
		engine.onVisibilityChanged(visible);
		// idle runs only what is already due without moving the clock, so it runs the first draw
		// but none of the later, delayed ones.
		shadowOf(Looper.getMainLooper()).idle();
	}

	public Bitmap lastFrame() {
		return frame;
	}

	/** Hands a touch to the engine, as the system does once the engine has asked for touches. */
	public void touch(float x, float y) {
		// An engine that calls setTouchEventsEnabled(true) has FLAG_NOT_TOUCHABLE cleared from
		// these flags.
		int flags = ReflectionHelpers.getField(engine, "mWindowFlags");
		if ((flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0) {
			// Only a down event is sent, with no move or up.
			engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		}
	}

	/** Changes a setting in the file that the settings screen writes. */
	public void set(String key, Object value) {
		SharedPreferences.Editor editor =
				service.getSharedPreferences(Wallpaper.SHARED_PREFS_NAME, 0).edit();
		// Any value that is not a Boolean is cast to String, so other types throw
		// ClassCastException.
		if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else {
			editor.putString(key, (String) value);
		}
		// commit, unlike apply, writes before it returns, so the engine's listener sees the change
		// before the next nextFrame draws.
		editor.commit();
	}

	/** The colour of a placeholder drawable, taken at its centre. */
	public static int colour(int drawable) {
		Bitmap bitmap = BitmapFactory.decodeResource(
				RuntimeEnvironment.getApplication().getResources(), drawable);
		// find matches this exact ARGB value, so a drawable is found only where its centre colour
		// reaches the frame unchanged.
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}

	/** Where a colour stands in a frame, or null where it is not there. */
	public static Rect find(Bitmap frame, int colour) {
		// The whole frame is read at once: 1080 x 1920 is 2,073,600 ints, about 8 MB.
		int[] pixels = new int[frame.getWidth() * frame.getHeight()];
		frame.getPixels(pixels, 0, frame.getWidth(), 0, 0, frame.getWidth(), frame.getHeight());
		Rect found = null;
		for (int i = 0; i < pixels.length; i++) {
			if (pixels[i] == colour) {
				// The index is row-major, so on a 1080-wide frame i = 2161 is x = 1, y = 2.
				int x = i % frame.getWidth();
				int y = i / frame.getWidth();
				if (found == null) {
					found = new Rect(x, y, x + 1, y + 1);
				} else {
					// The result is one bounding box of every match, so two drawables of the same
					// colour merge into one box.
					found.union(x, y);
				}
			}
		}
		return found;
	}

	/** Lets the engine's draw loop run for 2 ms, one frame, and returns the last posted frame. */
	public Bitmap nextFrame() {
		// If the engine posts nothing in these 2 ms, the same frame object is returned again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2));
		return frame;
	}
}

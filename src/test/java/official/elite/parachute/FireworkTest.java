/*
 * Checks Firework's two paths on a fixed 400 x 1000 canvas. Both fire and fire2 raise the flare 50
 * px a call, which the shared rise helper covers. After that, fire grows the burst by 0.02 a call
 * and fades it, while fire2 grows a shrunk copy back and fades it. Each ends by resetting position
 * and state. The shared Paint lets the test read every alpha step.
 */
package official.elite.parachute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FireworkTest {

	private final Bitmap screen = Bitmap.createBitmap(400, 1000, Bitmap.Config.ARGB_8888);
	private final Paint paint = new Paint();

	/** A firework ready to fire on a 400 x 1000 canvas, with a 240 px burst. */
	private Firework firework() {
		// The 200 matches the scalefirew that fire2 starts from and ends on, so the first copy is
		// 240 - 200 = 40 px wide.
		Firework firework = new Firework(0, true, 200, 255, paint, 0);
		firework.setC(new Canvas(screen));
		Bitmap flare = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
		flare.eraseColor(Color.RED);
		firework.setFlare(flare);
		firework.setFirew(Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888));
		firework.setMatrix(new Matrix());
		// The fade loops below run while isAll holds, and each path sets it false once it resets.
		firework.setAll(true);
		return firework;
	}

	/** Rises 50 px a call until 30% of the canvas height, 300 px here. */
	private void rise(Firework firework, boolean second) {
		for (int call = 1; call <= 6; call++) {
			if (second) {
				firework.fire2();
			} else {
				firework.fire();
			}
			// The compare is exact because whole 50 px steps add up in a float without rounding.
			assertEquals(50 * call, firework.getFy(), 0);
			// Each call draws the flare where it stood, from the middle of the canvas up.
			assertEquals(Color.RED, screen.getPixel(205, 505 - 50 * (call - 1)));
		}
		// The rise ends at 300 px, which is 30% of 1000, and isF is false from then until a path
		// resets and sets it true again.
		assertFalse(firework.isF());
	}

	@Test
	public void fireRaisesTheFlareThenGrowsFadesAndResetsTheBurst() {
		Firework firework = firework();
		rise(firework, false);

		int grow = 0;
		// The grow < 100 guard ends the loop if the scale never reaches 1.
		while (firework.getScale() < 1 && grow < 100) {
			float scale = firework.getScale();
			firework.fire();
			assertEquals(scale + 0.02f, firework.getScale(), 0.0001f);
			grow++;
		}
		// 50 steps of 0.02 reach 1, but float rounding can need one step more or fewer, hence the
		// delta of 1.
		assertEquals(50, grow, 1);

		int alpha = paint.getAlpha();
		assertEquals(255, alpha);
		// Alpha drops 6 a call from 255, and the alpha > 0 guard ends the loop if isAll never
		// clears.
		while (firework.isAll() && alpha > 0) {
			firework.fire();
			assertEquals(alpha - 6, paint.getAlpha());
			alpha = paint.getAlpha();
		}
		assertFalse(firework.isAll());
		assertTrue(firework.isF());
		assertEquals(0, firework.getFy(), 0);
		assertEquals(0, firework.getScale(), 0);
	}

	@Test
	public void fire2DrawsAShrunkCopyThatGrowsBackAndFades() {
		Firework firework = firework();
		rise(firework, true);

		// The copy is the burst less scalefirew each way, and scalefirew drops 24 a call.
		assertEquals(240 - 200, firework.getFirw2().getWidth());
		assertEquals(255, paint.getAlpha());
		firework.fire2();
		assertEquals(240 - 176, firework.getFirw2().getWidth());
		// fire2 fades by the same 6 a call as fire, so 255 - 6 = 249.
		assertEquals(249, paint.getAlpha());
		// The 50-call cap ends the loop if isAll never clears.
		for (int call = 0; call < 50 && firework.isAll(); call++) {
			firework.fire2();
		}
		assertFalse(firework.isAll());
		assertTrue(firework.isF());
		// Once the copy has grown back and faded, scalefirew is back at its starting 200.
		assertEquals(200, firework.getScalefirew());
		assertEquals(0, firework.getFy(), 0);
	}
}

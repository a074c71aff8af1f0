/*
 * Animates one firework on a shared Canvas, one frame per call to fire or fire2: a flare climbs
 * from the canvas centre, then bursts into the firework bitmap, which fades out before the object
 * rearms itself. The caller must supply the canvas, flare and firework bitmap (and, for fire, the
 * Matrix) through the setters, then set all to true to launch. The methods clear all again when
 * the fade ends. State such as fy, f, scale and the alpha carries from one call to the next.
 */
package official.elite.parachute;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public class Firework {

	/**
	 * Horizontal offset of the firework from the canvas centre; each rearm picks a new random
	 * value.
	 */
	public float w;
	/**
	 * Height in pixels the flare has climbed above the vertical centre; it grows by 50 each flare
	 * frame.
	 */
	public float fy;
	int currentAlpha2;
	public Paint alphaPaint2;
	public int scalefirew;
	public Bitmap firew;
	/**
	 * True while the flare is still climbing; false once the burst phase starts.
	 */
	boolean f;
	/**
	 * Launch flag: nothing is drawn while it is false.
	 */
	boolean all;
	int index;
	boolean[] tot = new boolean[9];
	public Bitmap firw2;
	int i = 0;
	float scale;
	/**
	 * Extra height added to the point where the flare turns into a burst.
	 */
	float high;
	Matrix matrix;
	public Bitmap flare;
	public Firework() {
	}
	Canvas c;

	public Firework(float fy, boolean f, int scalefirew, int currentAlpha2,
			Paint alphaPaint, float w) {
		super();
		this.fy = fy;
		this.f = f;
		this.scalefirew = scalefirew;
		this.currentAlpha2 = currentAlpha2;
		this.alphaPaint2 = alphaPaint;
		this.w = w;
	}

	public Matrix getMatrix() {
		return matrix;
	}

	public void setMatrix(Matrix matrix) {
		this.matrix = matrix;
	}

	public float getScale() {
		return scale;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public float getW() {
		return w;
	}

	public void setW(float d) {
		this.w = d;
	}

	public boolean isAll() {
		return all;
	}

	public void setAll(boolean b) {
		this.all = b;
	}

	public boolean[] getTot() {
		return tot;
	}

	public void setTot(boolean[] tot) {
		this.tot = tot;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public Bitmap getFlare() {
		return flare;
	}

	public void setFlare(Bitmap flare) {
		this.flare = flare;
	}

	public Bitmap getFirw2() {
		return firw2;
	}

	public void setFirw2(Bitmap firw2) {
		this.firw2 = firw2;
	}

	public boolean isF() {
		return f;
	}

	public void setF(boolean f) {
		this.f = f;
	}

	public float getHigh() {
		return high;
	}

	public void setHigh(float high) {
		this.high = high;
	}

	public int getScalefirew() {
		return scalefirew;
	}

	public void setScalefirew(int scalefirew) {
		this.scalefirew = scalefirew;
	}

	public Canvas getC() {
		return c;
	}

	public void setC(Canvas c) {
		this.c = c;
	}

	public float getFy() {
		return fy;
	}

	public void setFy(float fy) {
		this.fy = fy;
	}

	public Bitmap getFirew() {
		return firew;
	}

	public void setFirew(Bitmap firew) {
		this.firew = firew;
	}

	public void fire() {

		if (this.all) {
			if (this.f) {
				this.c.drawBitmap(this.flare, this.c.getWidth() * 0.5f + this.w,
						this.c.getHeight() * 0.5f - this.fy, null);

				this.fy = this.fy + 50;
				setFy(this.fy);

			}

			// The burst starts once the climb passes 30% of the canvas height plus high. With
			// height 800 and high 0 the limit is 240, so the flare is drawn at fy 0, 50, ... 200,
			// and on the fifth call fy becomes 250 and the burst begins in that same call.
			if (this.fy >= this.c.getHeight() * 0.3f+ this.high) {
				this.f = false;
			}

			if (!this.f) {

				// The burst grows by 0.02 per call, so growing from 0 to full size takes about 50
				// frames.
				if (scale < 1) {
					matrix.reset();
					matrix.setScale(scale, scale);
					// The translation subtracts half the scaled size, so the burst stays centred
					// on the flare's last point.
					matrix.postTranslate(this.c.getWidth() * 0.5f + this.w
							- firew.getWidth() * 0.5f * scale, this.c.getHeight()
							* 0.5f - this.fy - firew.getHeight() * scale * 0.5f);
					c.drawBitmap(firew, matrix, null);
					scale += 0.02f;
				}

				// This runs in the same call where scale first reaches 1, so fading begins
				// straight away.
				if (currentAlpha2 > 0 && scale >= 1) {
					alphaPaint2.setAlpha(currentAlpha2);
					// The alpha drops by 6 per call, so fading from 255 takes 43 calls.
					currentAlpha2 = currentAlpha2 - 6;
					c.drawBitmap(firew, this.w + this.c.getWidth() * 0.5f
							- firew.getWidth() / 2, this.c.getHeight() * 0.5f
							- this.fy - firew.getHeight() / 2, alphaPaint2);

				}

				if (currentAlpha2 <= 0) {

					// Math.random is in [0, 1), so the new offset lies in [-width/2, width/2); for
					// a width of 1080 that is -540 up to just under 540.
					float newweight = (float) Math.random()
							* this.c.getWidth() - this.c.getWidth() * 0.5f;
					currentAlpha2 = 255;
					this.fy = 0;
					this.f = true;
					this.all = false;
					setW(newweight);
					setAll(false);
					scalefirew = 200;
					i = 0;
					scale = 0;

				}

			}
		}

	}

	/**
	 * Same climb as fire, but the burst is a resized copy of firew that grows toward full size,
	 * drawn 80 pixels right of the flare.
	 */
	public void fire2() {

		if (this.all) {
			if (this.f) {
				this.c.drawBitmap(this.flare, this.c.getWidth() * 0.5f + this.w,
						this.c.getHeight() * 0.5f - this.fy, null);

				this.fy = this.fy + 50;
				setFy(this.fy);

			}

			if (this.fy >= this.c.getHeight() * 0.3f+ this.high) {
				this.f = false;
			}

			if (!this.f) {

				// firing the bouquet

				if (firw2 != null)
					firw2.recycle();
				// A new copy is built every burst frame, so the previous one is recycled first.
				// Its size is firew's size minus scalefirew, so at 200 a 400-pixel image yields a
				// 200-pixel copy.
				firw2 = Bitmap.createScaledBitmap(firew, firew.getWidth()
						- scalefirew, firew.getHeight() - scalefirew, true);

				if (scalefirew > 0) {
					c.drawBitmap(firw2, this.c.getWidth() * 0.5f
							- firw2.getWidth() / 2 + 80 + this.w, this.c
							.getHeight() * 0.5f - this.fy - firw2.getHeight()
							/ 2, null);
					setFirw2(firw2);

					// 24 per call, so from 200 the copy is drawn at 200, 176, ... 8, which is
					// nine frames.
					scalefirew = scalefirew - 24;

				}

				// making firework's bound disappear

				if (currentAlpha2 > 0) {
					alphaPaint2.setAlpha(currentAlpha2);
					currentAlpha2 = currentAlpha2 - 6;
					// The fade draws whichever copy was built last in this call.
					c.drawBitmap(firw2, this.w + this.c.getWidth() * 0.5f
							- firw2.getWidth() / 2 + 80, this.c.getHeight()
							* 0.5f - this.fy - firw2.getHeight() / 2,
							alphaPaint2);

				}

				if (currentAlpha2 <= 0) {

					float newweight = (float) Math.random()
							* this.c.getWidth() - this.c.getWidth() * 0.5f;
					currentAlpha2 = 255;
					this.fy = 0;
					this.f = true;
					this.all = false;
					setW(newweight);
					setAll(false);
					scalefirew = 200;
					i = 0;

				}

			}

		}

	}

}

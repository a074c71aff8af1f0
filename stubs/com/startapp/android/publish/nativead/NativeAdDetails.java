/*
 * Stand-in for the StartApp ad SDK, which no registry here serves. No ad network is reached: a
 * native ad exists only where a test offers one through StartAppNativeAd.offer.
 */
package com.startapp.android.publish.nativead;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

public class NativeAdDetails {

	private final String title;
	private final Bitmap imageBitmap;
	private final String link;

	public NativeAdDetails(String title, Bitmap imageBitmap, String link) {
		this.title = title;
		this.imageBitmap = imageBitmap;
		this.link = link;
	}

	public String getTitle() {
		return title;
	}

	public Bitmap getImageBitmap() {
		return imageBitmap;
	}

	/** Impressions would be counted by the ad network; there is none here. */
	public void sendImpression(Context context) {
	}

	/** Opens the ad's link, as a click on a real ad does. */
	public void sendClick(Context context) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link))
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
}

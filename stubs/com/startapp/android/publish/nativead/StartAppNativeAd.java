/*
 * Stand-in for the StartApp ad SDK, which no registry here serves. No ad network is reached: the
 * only native ads are those that a test's own call to offer hands in.
 */
package com.startapp.android.publish.nativead;

import android.content.Context;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StartAppNativeAd extends Ad {

	private static List<NativeAdDetails> offered = new ArrayList<NativeAdDetails>();

	private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<NativeAdDetails>();

	public StartAppNativeAd(Context context) {
	}

	/** Sets the ads that the next loads receive; with none, loads fail. For tests only. */
	public static void offer(NativeAdDetails... ads) {
		offered = Arrays.asList(ads);
	}

	/**
	 * Takes up to the requested number of offered ads and hands them on through onReceiveAd, or
	 * calls onFailedToReceiveAd when none is offered.
	 */
	public boolean loadAd(NativeAdPreferences preferences, AdEventListener listener) {
		// The listener is answered before loadAd returns, on the caller's thread, whereas the real
		// SDK answers later, once its ad server replies.
		nativeAds.clear();
		nativeAds.addAll(offered.subList(0, Math.min(preferences.adsNumber, offered.size())));
		if (nativeAds.isEmpty()) {
			listener.onFailedToReceiveAd(this);
			return false;
		}
		listener.onReceiveAd(this);
		return true;
	}

	public ArrayList<NativeAdDetails> getNativeAds() {
		return nativeAds;
	}
}

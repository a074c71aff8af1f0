/*
 * Stand-in for the StartApp ad SDK, which no registry here serves. No ad network is reached.
 */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {

	/** Nothing to set up: the stand-in reaches no ad network. */
	public static void init(Context context, String developerId, String appId, boolean returnAds) {
	}
}

/*
 * Stand-in for the StartApp ad SDK, which no registry here serves. No ad network is reached.
 */
package com.startapp.android.publish;

public interface AdEventListener {

	void onReceiveAd(Ad ad);

	void onFailedToReceiveAd(Ad ad);
}

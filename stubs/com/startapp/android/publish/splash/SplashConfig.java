/*
 * Stand-in for the StartApp ad SDK, which no registry here serves. No ad network is reached.
 */
package com.startapp.android.publish.splash;

/** How a splash ad would look; the stand-in shows none. */
public class SplashConfig {

	public enum Theme { BLAZE }

	public enum Orientation { PORTRAIT }

	public SplashConfig setTheme(Theme theme) {
		return this;
	}

	public SplashConfig setAppName(String appName) {
		return this;
	}

	public SplashConfig setLogo(int logoResource) {
		return this;
	}

	public SplashConfig setOrientation(Orientation orientation) {
		return this;
	}
}

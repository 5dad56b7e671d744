// Stand-in for the ad service's banner sizes: only the size that MainActivity names.
package com.google.android.gms.ads;

public final class AdSize {
	/** Full width, height chosen by the service. */
	public static final AdSize SMART_BANNER = new AdSize();

	private AdSize() {
	}
}

// Stand-in for Audience Network's Ad (an ad service, not rebuilt here): what its interstitial and rewarded
// video ads share. A load fails when the placement id is empty and succeeds otherwise; the ad is ready until
// shown or destroyed. Callbacks come later, on the main looper.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class Ad {
	private final String placementId;
	private boolean loaded = false;
	private boolean destroyed = false;
	AdListener listener = null;

	Ad(String placementId) {
		this.placementId = placementId;
	}

	/** Tells the listener what a user who watches the ad to its end and closes it sees. */
	abstract void onPlayed();

	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (placementId == null || placementId.isEmpty()) {
				listener.onError(this, new AdError("No placement id"));
			} else {
				loaded = true;
				listener.onAdLoaded(this);
			}
		});
	}

	public boolean isAdLoaded() {
		return loaded;
	}

	public boolean isAdInvalidated() {
		return destroyed;
	}

	public boolean show() {
		if (!loaded || destroyed) return false;
		loaded = false;
		new Handler(Looper.getMainLooper()).post(this::onPlayed);
		return true;
	}

	public void destroy() {
		destroyed = true;
		loaded = false;
	}
}

// Stand-in for Audience Network's InterstitialAd (an ad service, not rebuilt here); see Ad.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends Ad {
	private InterstitialAdListener listener = null;

	public InterstitialAd(Context context, String placementId) {
		super(placementId);
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	@Override
	void onLoadEnded(AdError error) {
		if (error != null) {
			listener.onError(this, error);
		} else {
			listener.onAdLoaded(this);
		}
	}

	@Override
	void onPlayed() {
		listener.onInterstitialDisplayed(this);
		listener.onLoggingImpression(this);
		listener.onInterstitialDismissed(this);
	}
}

// Stand-in for Audience Network's InterstitialAd (an ad service, not rebuilt here); see Ad.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends Ad {
	public InterstitialAd(Context context, String placementId) {
		super(placementId);
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	@Override
	void onPlayed() {
		InterstitialAdListener interstitialListener = (InterstitialAdListener) listener;
		interstitialListener.onInterstitialDisplayed(this);
		interstitialListener.onLoggingImpression(this);
		interstitialListener.onInterstitialDismissed(this);
	}
}

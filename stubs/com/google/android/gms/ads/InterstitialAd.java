// Stand-in for Google Mobile Ads' InterstitialAd (an ad service, not rebuilt here). A load fails when the
// ad unit id is empty and succeeds otherwise; the ad is ready until shown. Callbacks come later, on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	private String adUnitId = "";
	private AdListener listener = null;
	private boolean loaded = false;

	public InterstitialAd(Context context) {}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (adUnitId == null || adUnitId.isEmpty()) {
				listener.onAdFailedToLoad(1); // invalid request
			} else {
				loaded = true;
				listener.onAdLoaded();
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded) return;
		loaded = false;
		new Handler(Looper.getMainLooper()).post(() -> {
			listener.onAdOpened();
			listener.onAdClosed();
		});
	}
}

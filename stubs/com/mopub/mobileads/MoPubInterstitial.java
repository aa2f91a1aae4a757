// Stand-in for MoPub's MoPubInterstitial (an ad service, not rebuilt here). A load fails when the ad unit id
// is empty and succeeds otherwise; the ad is ready until shown. Callbacks come later, on the main looper.
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class MoPubInterstitial {
	public interface InterstitialAdListener {
		void onInterstitialLoaded(MoPubInterstitial interstitial);

		void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

		void onInterstitialShown(MoPubInterstitial interstitial);

		void onInterstitialClicked(MoPubInterstitial interstitial);

		void onInterstitialDismissed(MoPubInterstitial interstitial);
	}

	private final String adUnitId;
	private InterstitialAdListener listener = null;
	private boolean ready = false;

	public MoPubInterstitial(Activity activity, String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setInterstitialAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void load() {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (adUnitId == null || adUnitId.isEmpty()) {
				listener.onInterstitialFailed(this, MoPubErrorCode.EMPTY_AD_UNIT_ID);
			} else {
				ready = true;
				listener.onInterstitialLoaded(this);
			}
		});
	}

	public boolean isReady() {
		return ready;
	}

	public boolean show() {
		if (!ready) return false;
		ready = false;
		new Handler(Looper.getMainLooper()).post(() -> {
			listener.onInterstitialShown(this);
			listener.onInterstitialDismissed(this);
		});
		return true;
	}
}

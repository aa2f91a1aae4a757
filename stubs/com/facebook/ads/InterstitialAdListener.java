// Stand-in for Audience Network's InterstitialAdListener: the callbacks of an InterstitialAd.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
	void onInterstitialDisplayed(Ad ad);

	void onInterstitialDismissed(Ad ad);
}

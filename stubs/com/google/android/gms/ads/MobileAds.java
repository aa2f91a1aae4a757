// Stand-in for Google Mobile Ads' MobileAds (an ad service, not rebuilt here).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
	/** The stand-in has no service to reach, so starting it is only logged. */
	public static void initialize(Context context, String applicationId) {
		android.util.Log.i("MobileAds", "initialized for " + applicationId);
	}

	public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
		return new RewardedVideoAd();
	}
}

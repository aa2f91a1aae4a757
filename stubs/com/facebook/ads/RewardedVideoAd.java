// Stand-in for Audience Network's RewardedVideoAd (an ad service, not rebuilt here); see Ad.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends Ad {
	private RewardedVideoAdListener listener = null;

	public RewardedVideoAd(Context context, String placementId) {
		super(placementId);
	}

	public void setAdListener(RewardedVideoAdListener listener) {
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
		listener.onLoggingImpression(this);
		listener.onRewardedVideoCompleted();
		listener.onRewardedVideoClosed();
	}
}

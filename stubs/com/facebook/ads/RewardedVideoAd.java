// Stand-in for Audience Network's RewardedVideoAd (an ad service, not rebuilt here); see Ad.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends Ad {
	public RewardedVideoAd(Context context, String placementId) {
		super(placementId);
	}

	public void setAdListener(RewardedVideoAdListener listener) {
		this.listener = listener;
	}

	@Override
	void onPlayed() {
		RewardedVideoAdListener rewardedListener = (RewardedVideoAdListener) listener;
		rewardedListener.onLoggingImpression(this);
		rewardedListener.onRewardedVideoCompleted();
		rewardedListener.onRewardedVideoClosed();
	}
}

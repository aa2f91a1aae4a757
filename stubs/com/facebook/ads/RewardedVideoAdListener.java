// Stand-in for Audience Network's RewardedVideoAdListener: the callbacks of a RewardedVideoAd.
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {
	void onRewardedVideoCompleted();

	void onRewardedVideoClosed();
}

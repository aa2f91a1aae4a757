// Stand-in for MoPub's MoPubRewardedVideos (an ad service, not rebuilt here): one listener for every ad
// unit. A load fails when the ad unit id is empty and succeeds otherwise; showing plays the video to its
// end, rewards, then closes. Callbacks come later, on the main looper.
package com.mopub.mobileads;

import android.os.Handler;
import android.os.Looper;

import com.mopub.common.MoPubReward;

import java.util.Collections;

public class MoPubRewardedVideos {
	private static MoPubRewardedVideoListener listener = null;

	public static void setRewardedVideoListener(MoPubRewardedVideoListener rewardedVideoListener) {
		listener = rewardedVideoListener;
	}

	public static void loadRewardedVideo(String adUnitId) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (adUnitId == null || adUnitId.isEmpty()) {
				listener.onRewardedVideoLoadFailure(adUnitId, MoPubErrorCode.EMPTY_AD_UNIT_ID);
			} else {
				listener.onRewardedVideoLoadSuccess(adUnitId);
			}
		});
	}

	public static void showRewardedVideo(String adUnitId) {
		new Handler(Looper.getMainLooper()).post(() -> {
			listener.onRewardedVideoStarted(adUnitId);
			listener.onRewardedVideoCompleted(Collections.singleton(adUnitId), new MoPubReward());
			listener.onRewardedVideoClosed(adUnitId);
		});
	}
}

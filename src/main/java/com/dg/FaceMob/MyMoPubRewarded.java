/*
 * Wraps MoPub rewarded video for the waterfall, using the static MoPubRewardedVideos calls keyed
 * by the ad unit id rather than an ad object. The constructor registers a listener that sets the
 * state string and reports load, failure, playback error, click, completion and close to the
 * waterfall; isReady is true only after a load success, so show depends on that callback having
 * run.
 */
package com.dg.FaceMob;

import android.support.annotation.NonNull;

import com.adobe.fre.FREContext;
import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedAd;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideos;

import java.util.Set;

public class MyMoPubRewarded extends FaceMob_RewardedAd
{
	public MoPubRewardedAd rewardedAd = null;
	
	public MyMoPubRewarded(FREContext context, FaceMob_AdSDK SDK, String configName, String id)
	{
		super(context,SDK,configName,id);
		final MyMoPubRewarded rewarded = this;		
		// The listener ignores each callback's adUnitId, so every event it gets is reported for
		// this wrapper.
		MoPubRewardedVideos.setRewardedVideoListener(new MoPubRewardedVideoListener() 
		{

			@Override
			public void onRewardedVideoLoadSuccess(@NonNull String adUnitId)
			{
				state = "loaded";
				_SDK.getWaterfall().onRewardedLoaded(rewarded);
				FMLog.i("MoPub rewarded video load success");
			}

			@Override
			public void onRewardedVideoLoadFailure(@NonNull String adUnitId, @NonNull MoPubErrorCode moPubErrorCode)
			{
				state = "failed";
				_SDK.getWaterfall().onRewardedError(rewarded,moPubErrorCode.toString());
			}

			@Override
			public void onRewardedVideoStarted(@NonNull String adUnitId)
			{
				FMLog.i("MoPub rewarded video started");
			}

			@Override
			public void onRewardedVideoPlaybackError(@NonNull String adUnitId, @NonNull MoPubErrorCode moPubErrorCode)
			{
				// A playback error is reported as a rewarded error, like a load failure.
				state = "failed";
				_SDK.getWaterfall().onRewardedError(rewarded,moPubErrorCode.toString());
			}

			@Override
			public void onRewardedVideoClicked(@NonNull String adUnitId)
			{
				_SDK.getWaterfall().onRewardedClicked(rewarded);			
			}

			@Override
			public void onRewardedVideoClosed(@NonNull String adUnitId)
			{
				// Clearing state makes isReady and show return false until the next load succeeds.
				state = "";
				_SDK.getWaterfall().onRewardedDismissed(rewarded);
			}

			@Override
			public void onRewardedVideoCompleted(@NonNull Set<String> adUnitIds, @NonNull MoPubReward moPubReward)
			{
				_SDK.getWaterfall().onRewardedComplete(rewarded);
			}
		});
	}

	@Override
	public boolean show()
	{
		if (isReady())
		{
			// Returns true once the show is requested; the outcome of playback arrives later
			// through the listener.
			MoPubRewardedVideos.showRewardedVideo(_id);
			return true;
		}
		return false;
	}

	@Override
	public boolean isReady()
	{
		return state == "loaded";
	}
	
	@Override
	public void load()
	{
		state = "loading";
		
		// About half of DEBUG loads fail on purpose.
		boolean simulateLoadFail = !(Math.random() < 0.5) ;		
		if ( simulateLoadFail && FaceMob.DEBUG)
		{
			FMLog.i(configName+": Simulating error.");
			state = "failed";
			_SDK._waterfall.onRewardedError(this,"simulated_error");
		}
		else
		{
			MoPubRewardedVideos.loadRewardedVideo(_id);
		}
	}
}

/*
 * Wraps an Audience Network rewarded video so the waterfall can load, check and show it,
 * forwarding each SDK callback to the waterfall. The state string moves from "loading" to
 * "loaded", "failed" or "" as callbacks arrive. Each real load builds a fresh ad object and
 * listener; an error or close destroys it and nulls the field, which isReady then reports as not
 * ready.
 */
package com.dg.FaceMob;

import com.adobe.fre.FREContext;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

public class FacebookRewarded extends FaceMob_RewardedAd
{
	/**
	 * Null after an error or close, until the next real load builds a replacement.
	 */
	public RewardedVideoAd rewardedVideoAd = null;

	public FacebookRewarded(FREContext context, FaceMob_AdSDK SDK, String configName, String id)
	{
		super(context,SDK,configName,id);
		init();
	}

	private void init()
	{
		rewardedVideoAd = new RewardedVideoAd(_context.getActivity(), _id);
		final FacebookRewarded rewarded = this;
		rewardedVideoAd.setAdListener(new RewardedVideoAdListener() {

			@Override
			public void onError(Ad ad, AdError error)
			{
				state = "failed";
				destroy();
				_SDK.getWaterfall().onRewardedError(rewarded,error.getErrorMessage());
				FMLog.i("Rewarded video ad failed to load: " + error.getErrorMessage());
			}

			@Override
			public void onAdLoaded(Ad ad) 
			{
				state = "loaded";
				_SDK.getWaterfall().onRewardedLoaded(rewarded);
			}

			@Override
			public void onAdClicked(Ad ad) 
			{
				_SDK.getWaterfall().onRewardedClicked(rewarded);
			}

			@Override
			public void onLoggingImpression(Ad ad)
			{
				FMLog.i("Rewarded video ad impression logged!");
			}

			@Override
			public void onRewardedVideoCompleted() 
			{
				_SDK.getWaterfall().onRewardedComplete(rewarded);			
			}

			@Override
			public void onRewardedVideoClosed() 
			{
				state = "";
				destroy();
				_SDK.getWaterfall().onRewardedDismissed(rewarded);
			}
		});
	}

	private void destroy()
	{
		rewardedVideoAd.destroy();
		rewardedVideoAd = null;
	}
	
	@Override
	public void load()
	{
		state = "loading";

		// True when the draw is 0.5 or more; with DEBUG on, about half of loads then report
		// simulated_error at once without touching the network.
		boolean simulateLoadFail = !(Math.random() < 0.5) ;		
		if ( simulateLoadFail && FaceMob.DEBUG)
		{
			state = "failed";
			FMLog.i(configName+": Simulating rewarded error.");
			_SDK._waterfall.onRewardedError(this,"simulated_error");
		}
		else
		{
			// Builds a new ad object, because an error or close leaves rewardedVideoAd null. One
			// still held, such as the constructor's, is destroyed first.
			if (rewardedVideoAd != null) destroy();
			init();
			rewardedVideoAd.loadAd();
		}
	}
	
	@Override
	public boolean isReady()
	{
		// The state check catches a failed show, which sets "failed" without clearing the ad
		// object.
		return (rewardedVideoAd != null && rewardedVideoAd.isAdLoaded() && !rewardedVideoAd.isAdInvalidated() && !state.equals("failed")) ;
	}
	
	@Override
	public boolean show()
	{
		boolean retVal = false;
		if (isReady())
		{
			retVal = rewardedVideoAd.show();
			if (!retVal)
			{
				state="failed";
				FMLog.i(configName+": Rewarded video show failed.");
			}
		}
		return retVal; 
	}	
}

/*
 * Wraps a MoPub interstitial for the waterfall: the constructor creates the ad and a listener that
 * updates the state string and reports load, failure, display, click and dismissal to the
 * waterfall. Unlike the rewarded wrappers, the constructor's ad object is reused by every load,
 * and readiness and showing defer to MoPub's own isReady and show.
 */
package com.dg.FaceMob;

import com.adobe.fre.FREContext;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

public class MyMoPubInterstitial extends FaceMob_InterstitialAd
{
	public MoPubInterstitial interstitialAd = null;

	public MyMoPubInterstitial(FREContext context, FaceMob_AdSDK SDK, String configName, String id)
	{
		super(context, SDK, configName, id);
		
		interstitialAd = new MoPubInterstitial(context.getActivity(), id);
		// Captured so callbacks report this wrapper rather than the MoPubInterstitial argument.
		final MyMoPubInterstitial interstitial = this;
		interstitialAd.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() 
		{	
			@Override
			public void onInterstitialLoaded(MoPubInterstitial moPubInterstitial) 
			{
				state = "loaded";
				_SDK.getWaterfall().onInterstitialLoaded(interstitial);
			}
			@Override
			public void onInterstitialFailed(MoPubInterstitial moPubInterstitial, MoPubErrorCode moPubErrorCode)
			{
				state = "failed";
				_SDK.getWaterfall().onInterstitialError(interstitial,moPubErrorCode.toString());
			}
			@Override
			public void onInterstitialShown(MoPubInterstitial moPubInterstitial)
			{
				_SDK.getWaterfall().onInterstitialDisplayed(interstitial);
			}
			@Override
			public void onInterstitialClicked(MoPubInterstitial moPubInterstitial) 
			{
				_SDK.getWaterfall().onInterstitialClicked(interstitial);
			}
			@Override
			public void onInterstitialDismissed(MoPubInterstitial moPubInterstitial)
			{
				state = "";
				_SDK.getWaterfall().onInterstitialDismissed(interstitial);
			}
		});
	} 
	
	@Override
	public boolean isReady()
	{
		return interstitialAd.isReady() ;
	}
	
	@Override
	public boolean show()
	{
		// Returns false without calling MoPub when nothing is loaded.
		return (isReady()) ? interstitialAd.show() : false; 
	}
	
	@Override
	public void load()
	{
		state = "loading";
		
		// True about half the time; with DEBUG on, such a load reports simulated_error to the
		// waterfall synchronously and skips MoPub.
		boolean simulateLoadFail = !(Math.random() < 0.5) ;		
		if ( simulateLoadFail && FaceMob.DEBUG)
		{
			FMLog.i(configName+": Simulating error.");
			state = "failed";
			_SDK._waterfall.onInterstitialError(this,"simulated_error");
		}
		else
		{
			interstitialAd.load(); 
		}
	}	
}

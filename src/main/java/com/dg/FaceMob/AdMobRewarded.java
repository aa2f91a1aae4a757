package com.dg.FaceMob;

import com.adobe.fre.FREContext;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * Wraps a Google Mobile Ads rewarded video as a FaceMob_RewardedAd for the waterfall. init()
 * fetches the rewarded video object for the AIR activity and installs a listener. That listener
 * updates state and forwards load, open, close, reward and load-failure events to the SDK's
 * waterfall, while the other callbacks only log. The constructor runs init() once, and load() runs
 * it again before each real request. show() only calls through while the ad reports loaded.
 */
public class AdMobRewarded extends FaceMob_RewardedAd {
	public AdMobRewarded(FREContext context, FaceMob_AdSDK SDK, String configName, String id) {
		super(context, SDK, configName, id);
		init();
	}
	
	public RewardedVideoAd rewardedVideoAd = null;
	
	//Get an instance of rewardedVideoAd.
	private void init(){
		// Use an activity context to get the rewarded video instance.
		rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(_context.getActivity());
		
		// Kept because inside the anonymous listener "this" names the listener, while the
		// waterfall callbacks need this wrapper.
		final AdMobRewarded rewarded = this;
		rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener(){
			@Override
		    public void onRewardedVideoAdLoaded(){
				state = "loaded";
				_SDK.getWaterfall().onRewardedLoaded(rewarded);
		    }

		    @Override
		    public void onRewardedVideoAdOpened(){
		    	// Opening the video is passed to the waterfall as its clicked event.
		    	_SDK.getWaterfall().onRewardedClicked(rewarded);
		    }

		    @Override
		    public void onRewardedVideoStarted() {
		        FMLog.i("Admob rewarded video started");
		    }

		    @Override
		    public void onRewardedVideoAdClosed(){
		    	state = "";
	        	_SDK.getWaterfall().onRewardedDismissed(rewarded);
		    }

		    @Override
		    public void onRewarded(RewardItem reward){
		    	// Granting the reward, not the video finishing, is what reports completion to the
		    	// waterfall.
		    	_SDK.getWaterfall().onRewardedComplete(rewarded);
		    }

		    @Override
		    public void onRewardedVideoAdLeftApplication() {
		    	FMLog.i("Admob left application during rewarded");
		    }

		    @Override
		    public void onRewardedVideoAdFailedToLoad(int errorCode){
		    	state = "failed";
	        	_SDK.getWaterfall().onRewardedError(rewarded, Integer.toString(errorCode));
		    }

		    @Override
		    public void onRewardedVideoCompleted() {
		        FMLog.i("Admob rewarded video complete");
		    }
		});
	}

	@Override
	public boolean show(){
		if(isReady()){
			rewardedVideoAd.show();
			return true;
		}
		return false;
	}
	
	@Override
	public boolean isReady(){
		return rewardedVideoAd.isLoaded();
	}
	
	@Override
	public void load(){
		state = "loading";
		// With DEBUG off this test always passes; with DEBUG on, about half the loads skip the
		// network and report a simulated error.
		if(Math.random() < 0.5 || !FaceMob.DEBUG){
			// Fetches the instance and installs the listener again right before the request.
			init();
			// The ad unit id goes with each request here, rather than being set on the ad object
			// as the interstitial does.
			rewardedVideoAd.loadAd(_id, new AdRequest.Builder().build());
		} else {
			state = "failed";
			FMLog.i(configName + ": Simulating error.");
			_SDK._waterfall.onRewardedError(this, "simulated_error");
		}
	}
}

/*
 * Sets up the Google Mobile Ads network as a FaceMob_AdSDK. The constructor labels it
 * network_admob, initializes MobileAds with the activity and app id, and marks it initialized at
 * once, without waiting for any callback. The factory methods build AdMob ad wrappers tied to this
 * SDK.
 */
package com.dg.FaceMob;

import com.adobe.fre.FREContext;
import com.google.android.gms.ads.MobileAds;

public class AdMobSDK extends FaceMob_AdSDK {
	public AdMobSDK(FREContext context, Waterfall waterfall, String id) {
		super(context, waterfall, id);
		networkName = "network_admob";
		
		MobileAds.initialize(_context.getActivity(), _id);
		initialized = true;
	}
	
	@Override
	public FaceMob_InterstitialAd getInterstitialAd(String config, String id){
		return new AdMobInterstitial(_context, this, config, id);
	}
	
	@Override
	public FaceMob_RewardedAd getRewardedAd(String config, String id){
		return new AdMobRewarded(_context, this, config, id);
	}	
}

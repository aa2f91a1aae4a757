/*
 * Audience Network adapter: the constructor names the network and passes the activity and itself
 * to AudienceNetworkInit.initialize, and the factory methods return Facebook interstitial and
 * rewarded wrappers tied to this SDK.
 */
package com.dg.FaceMob;

import com.adobe.fre.FREContext;

public class FacebookSDK extends FaceMob_AdSDK 
{
	public FacebookSDK(FREContext context, Waterfall waterfall, String id)
	{
		super(context, waterfall, id);
		networkName = "network_facebook";
		AudienceNetworkInit.initialize(_context.getActivity(), true, this);
	} 
	
	@Override
	public FaceMob_InterstitialAd getInterstitialAd(String configName, String id)
	{
		return new FacebookInterstitial(_context, this, configName, id);
	}
	
	@Override
	public FaceMob_RewardedAd getRewardedAd(String configName, String id)
	{
		return new FacebookRewarded(_context, this, configName, id);
	}	
}

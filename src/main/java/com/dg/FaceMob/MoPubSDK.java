/*
 * MoPub adapter: the constructor builds an SDK configuration from the given id and starts MoPub
 * initialization, and the factory methods return MoPub interstitial and rewarded wrappers tied to
 * this SDK. Initialization finishes asynchronously through the listener, which dispatches a
 * facemob_mopub_initialized status event to the runtime and only then sets initialized.
 */
package com.dg.FaceMob;

import com.adobe.fre.FREContext;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;

public class MoPubSDK extends FaceMob_AdSDK 
{
	public MoPubSDK(FREContext context, Waterfall waterfall, String id)
	{
		super(context, waterfall, id);
		networkName = "network_mopub";
		SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(id).build();
		MoPub.initializeSdk(_context.getActivity(), sdkConfiguration, initSdkListener());
	} 
	
	@Override
	public FaceMob_InterstitialAd getInterstitialAd(String configName, String id)
	{
		return new MyMoPubInterstitial(_context, this, configName, id);
	}
	
	@Override
	public FaceMob_RewardedAd getRewardedAd(String configName, String id)
	{
		return new MyMoPubRewarded(_context, this, configName, id);
	}
	
	private SdkInitializationListener initSdkListener() 
    {
        return new SdkInitializationListener() 
        {
            @Override
            public void onInitializationFinished()
            {
                _context.dispatchStatusEventAsync("facemob_mopub_initialized", "");
                initialized = true;
                FMLog.i("MoPub: SDK initialized");
            }
        };
    }
}

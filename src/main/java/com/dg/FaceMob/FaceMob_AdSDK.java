/*
 * Base class for an ad network. It holds the AIR context, the owning waterfall and the network id,
 * and its factory methods return null. Subclasses set networkName and initialized and override the
 * factories.
 */
package com.dg.FaceMob;

import com.adobe.fre.FREContext;

public class FaceMob_AdSDK {
	public FaceMob_AdSDK(FREContext context, Waterfall waterfall, String id){
		_context = context;
		_waterfall = waterfall;
		_id = id;
	}
	public FaceMob_InterstitialAd getInterstitialAd(String config, String id){ return null; }
	public FaceMob_RewardedAd getRewardedAd(String config, String id){ return null; }
	
	public Waterfall getWaterfall(){ return _waterfall; }
	
	/* Protected vars */
	protected FREContext _context;
	protected Waterfall _waterfall;
	protected String _id = "";
	
	public String networkName = "";
	/**
	 * Set by subclasses: AdMobSDK sets it at construction, and the Facebook path sets it in the
	 * init callback.
	 */
	public boolean initialized = false;
}

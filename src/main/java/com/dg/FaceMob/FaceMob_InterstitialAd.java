/*
 * Base class for one interstitial placement. It stores the context, SDK, ad id and config name,
 * and gives defaults that subclasses override: show() reports true, load() does nothing, isReady()
 * reports false.
 */
package com.dg.FaceMob;

import com.adobe.fre.FREContext;

public class FaceMob_InterstitialAd {
	public FaceMob_InterstitialAd(FREContext context, FaceMob_AdSDK SDK, String config, String id){
		_context = context;
		_SDK = SDK;
		_id = id;
		configName = config;
	}
	public boolean show(){ return true; }
	public void load(){}
	public boolean isReady(){ return false; }
	
	public FaceMob_AdSDK getSDK(){ return _SDK; }
	
	protected String _id = "";
	/**
	 * Starts as none; subclasses move it through loading, loaded, failed and empty.
	 */
	protected String state = "none";
	protected FREContext _context = null;
	protected FaceMob_AdSDK _SDK = null;
	public String configName = "";
}

/*
 * Base class for one rewarded placement. It stores the context, SDK, ad id and config name, with
 * defaults that subclasses override: show() reports true, load() does nothing, isReady() reports
 * false.
 */
package com.dg.FaceMob;

import com.adobe.fre.FREContext;

public class FaceMob_RewardedAd {
	public FaceMob_RewardedAd(FREContext context, FaceMob_AdSDK SDK, String config, String id){
		_context = context;
		_id = id;
		_SDK = SDK;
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

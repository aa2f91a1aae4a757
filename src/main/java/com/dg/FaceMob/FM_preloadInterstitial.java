/*
 * AIR-callable function that asks the waterfall to preload interstitials and returns null. It has
 * no try block, so any exception propagates to the caller.
 */
package com.dg.FaceMob;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class FM_preloadInterstitial implements FREFunction {
	public FM_preloadInterstitial(Waterfall waterfall){
		_waterfall = waterfall;
	}
	
	public FREObject call(FREContext context, FREObject[] args){
		_waterfall.preloadInterstitials();
		return null;
	}
	
	private Waterfall _waterfall;
}

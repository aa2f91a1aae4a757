/*
 * AIR-callable function that asks the waterfall to show an interstitial. It returns null whatever
 * happens, and it reports any exception as an error status event.
 */
package com.dg.FaceMob;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class FM_showInterstitial implements FREFunction {
	public FREObject call(FREContext context, FREObject[] args){
		try {
			_waterfall.showInterstitial();
		} catch (Exception e){
			context.dispatchStatusEventAsync("error", e.getMessage());
		}
		return null;
	}
	
	public FM_showInterstitial(Waterfall waterfall){
		_waterfall = waterfall;
	}
	
	private Waterfall _waterfall;
}

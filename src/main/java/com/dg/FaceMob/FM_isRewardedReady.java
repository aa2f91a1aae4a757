/*
 * AIR-callable query that wraps Waterfall.isRewardedReady() in an FREObject. If that call or the
 * wrapping throws, it sends an error status event and returns null instead of a boolean.
 */
package com.dg.FaceMob;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class FM_isRewardedReady implements FREFunction {
	public FM_isRewardedReady(Waterfall waterfall){
		_waterfall = waterfall;
	}
	
	public FREObject call(FREContext context, FREObject[] args){
		FREObject result = null;
		try {
			result = FREObject.newObject(_waterfall.isRewardedReady());
		} catch (Exception e){
			context.dispatchStatusEventAsync("error", e.getMessage());
		}
		return result;
		
	}
	
	private Waterfall _waterfall;
}

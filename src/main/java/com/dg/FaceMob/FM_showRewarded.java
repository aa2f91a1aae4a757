/*
 * AIR-callable function that asks the waterfall to show a rewarded ad. It returns null whatever
 * happens, and it reports any exception as an error status event.
 */
package com.dg.FaceMob;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class FM_showRewarded implements FREFunction {
	public FREObject call(FREContext context, FREObject[] args){
		try {
			_waterfall.showRewarded();
		} catch (Exception e){
			context.dispatchStatusEventAsync("error", e.getMessage());
		}
		return null;
	}
	
	public FM_showRewarded(Waterfall waterfall){
		_waterfall = waterfall;
	}
	
	private Waterfall _waterfall;
}

/*
 * AIR-callable function that forwards its first string argument to
 * Waterfall.addInterstitialWaterfall. Any exception is reported as an error status event carrying
 * its message, and the call returns null.
 */
package com.dg.FaceMob;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class FM_addInterstitialWaterfall implements FREFunction {
	public FM_addInterstitialWaterfall(Waterfall waterfall){
		_waterfall = waterfall;
	}
	
	public FREObject call(FREContext context, FREObject[] args){
		try{
			_waterfall.addInterstitialWaterfall(args[0].getAsString());
		} catch (Exception e){
			context.dispatchStatusEventAsync("error", e.getMessage());
		}
		return null;
	}
	
	private Waterfall _waterfall;
}

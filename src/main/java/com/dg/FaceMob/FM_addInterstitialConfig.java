/*
 * AIR-callable function that passes its four string arguments unchanged to
 * Waterfall.addInterstitialConfig. Any exception, including one from a missing argument, is sent
 * back as an error status event, and the call always returns null.
 */
package com.dg.FaceMob;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class FM_addInterstitialConfig implements FREFunction {
	public FM_addInterstitialConfig(Waterfall waterfall){
		_waterfall = waterfall;
	}
	
	public FREObject call(FREContext context, FREObject[] args){
		try{
			_waterfall.addInterstitialConfig(args[0].getAsString(), args[1].getAsString(), args[2].getAsString(), args[3].getAsString());
		} catch (Exception e){
			context.dispatchStatusEventAsync("error", e.getMessage());
		}
		return null;
	}
	
	private Waterfall _waterfall;
}

/*
 * AIR-callable function that passes its four string arguments unchanged to
 * Waterfall.addRewardedConfig. Any exception, including one from a missing argument, goes back as
 * an error status event, and the call returns null.
 */
package com.dg.FaceMob;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class FM_addRewardedConfig implements FREFunction {
	public FM_addRewardedConfig(Waterfall waterfall){
		_waterfall = waterfall;
	}
	
	public FREObject call(FREContext context, FREObject[] args){
		try{
			_waterfall.addRewardedConfig(args[0].getAsString(), args[1].getAsString(), args[2].getAsString(), args[3].getAsString());
		} catch (Exception e){
			context.dispatchStatusEventAsync("error", e.getMessage());
		}
		return null;
	}
	
	private Waterfall _waterfall;
}

/*
 * AIR-callable setup step. It sets the global DEBUG flag from the first argument, then has the
 * waterfall create its waterfalls and initialize the SDKs they use. Any exception is reported as
 * an error status event.
 */
package com.dg.FaceMob;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class FM_init implements FREFunction {
	public FM_init(Waterfall waterfall){
		_waterfall = waterfall;
	}
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try{
			// Set first, so the flag is in place before any SDK or ad is created below.
			FaceMob.DEBUG = args[0].getAsBool();
			
			_waterfall.createWaterfalls();
			
			//init all SDKs
			_waterfall.initSDKsFromWaterfalls();
		} catch (Exception e){
			context.dispatchStatusEventAsync("error", e.getMessage());
		}
		return null;
	}
	
	private Waterfall _waterfall;
}

/*
 * AIR-callable function that passes its first string argument to
 * Waterfall.parseWaterfallFromAAM_JSON and returns that result wrapped as an FREObject. On any
 * exception it sends an error status event and returns null.
 */
package com.dg.FaceMob;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class FM_parseWaterfallFromAAM implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject result = null;
		try {
			result = FREObject.newObject(_waterfall.parseWaterfallFromAAM_JSON(args[0].getAsString()));
		} catch (Exception e) {
			context.dispatchStatusEventAsync("error", e.getMessage());
		}
		return result;
	}

	public FM_parseWaterfallFromAAM(Waterfall waterfall){
		_waterfall = waterfall;
	}
	
	private Waterfall _waterfall;
}

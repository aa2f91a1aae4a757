/*
 * AIR extension context that builds one Waterfall and exposes it to ActionScript as a map of named
 * functions. Every FM_ wrapper in the map gets that same Waterfall, so configs and waterfalls
 * added through one call are seen by the init, preload, ready and show calls. The waterfall is
 * created inside getFunctions, so the public field stays null until the runtime asks for the
 * function table.
 */
package com.dg.FaceMob;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class FaceMobContext extends FREContext {

	@Override
	public void dispose() {		
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		// Each call replaces the waterfall, so only functions from the latest map share the
		// current one.
		waterfall = new Waterfall(this);
		Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
		
		try {

			functions.put("FaceMob_init", new FM_init(waterfall));
			
			functions.put("FaceMob_showInterstitial", new FM_showInterstitial(waterfall));			
			functions.put("FaceMob_showRewarded", new FM_showRewarded(waterfall));
			
			functions.put("FaceMob_addInterstitialConfig", new FM_addInterstitialConfig(waterfall));
			functions.put("FaceMob_addRewardedConfig", new FM_addRewardedConfig(waterfall));
			functions.put("FaceMob_addInterstitialWaterfall", new FM_addInterstitialWaterfall(waterfall));
			functions.put("FaceMob_addRewardedWaterfall", new FM_addRewardedWaterfall(waterfall));
			
			functions.put("FaceMob_isInterstitialReady", new FM_isInterstitialReady(waterfall));
			functions.put("FaceMob_isRewardedReady", new FM_isRewardedReady(waterfall));
			functions.put("FaceMob_parseWaterfallFromAAM", new FM_parseWaterfallFromAAM(waterfall));
			
			functions.put("FaceMob_preloadInterstitial", new FM_preloadInterstitial(waterfall));
			functions.put("FaceMob_preloadRewarded", new FM_preloadRewarded(waterfall));
			
			// Logging starts only after every function is registered; if anything in this block
			// throws, the stack trace is printed and the map built so far is returned.
			FMLog.start();
			
		} catch (Exception e){
			e.printStackTrace();
		}
		
		return functions;
	}
	
	public Waterfall waterfall = null;
	
	
}

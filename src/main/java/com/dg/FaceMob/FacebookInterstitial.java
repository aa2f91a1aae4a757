/*
 * Wraps a Facebook Audience Network interstitial as a FaceMob_InterstitialAd. No ad object exists
 * until load(): each real load builds a fresh one through init() and wires a listener. That
 * listener updates state and forwards displayed, dismissed, error, loaded and clicked events to
 * the waterfall. Both dismissal and error destroy the object and null the field, so isReady()
 * checks for null before asking the ad anything.
 */
package com.dg.FaceMob;

import com.adobe.fre.FREContext;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class FacebookInterstitial extends FaceMob_InterstitialAd {

	public FacebookInterstitial(FREContext context, FaceMob_AdSDK SDK, String configName, String id) {
		super(context, SDK, configName, id);
	}

	private void init(){
		interstitialAd = new InterstitialAd(_context.getActivity(), _id);
		
		final FacebookInterstitial interstitial = this;
		
		interstitialAd.setAdListener(new InterstitialAdListener(){

			@Override
	        public void onInterstitialDisplayed(Ad ad) {
	            _SDK._waterfall.onInterstitialDisplayed(interstitial);
	        }

	        @Override
	        public void onInterstitialDismissed(Ad ad) {
	        	state = "";
	        	// Destroyed before the waterfall is told, so any reload starts from a new object
	        	// through init().
	        	destroy();
	        	_SDK._waterfall.onInterstitialDismissed(interstitial);
	        }

	        @Override
	        public void onError(Ad ad, AdError adError) {
	        	state = "failed";
	        	destroy();
	        	_SDK._waterfall.onInterstitialError(interstitial, adError.getErrorMessage());
	        }

	        @Override
	        public void onAdLoaded(Ad ad) {
	        	state = "loaded";
	        	_SDK._waterfall.onInterstitialLoaded(interstitial);
	        }
	        
	        @Override
	        public void onAdClicked(Ad ad) {
	        	_SDK._waterfall.onInterstitialClicked(interstitial);
	        }
	        
	        @Override
	        public void onLoggingImpression(Ad ad) {
	            FMLog.i("Facebook: Interstitial ad impression logged!");
	        }
		});
	}
	
	//Destroy the interstitial so that it isn't reused
	private void destroy(){
		interstitialAd.destroy();
		interstitialAd = null;
	}
	
	@Override
	public void load(){		
		state = "loading";
		// With DEBUG off this test always passes; with DEBUG on, about half the loads are answered
		// with a simulated error and no ad object is built.
		if(Math.random() < 0.5 || !FaceMob.DEBUG){
			init();
			interstitialAd.loadAd();
		} else {
			state = "failed";
			FMLog.i(configName + ": Simulating error.");
			_SDK._waterfall.onInterstitialError(this, "simulated_error");
		}
	}
	
	@Override
	public boolean isReady(){
		// All four must hold. For example, a loaded ad whose show() returned false is marked
		// failed and stays not ready until the next load.
		return interstitialAd != null && interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated() && !state.equals("failed");
	}
	
	@Override
	public boolean show(){
		boolean isShowing = false;
		
		if(isReady()){
			// A false return marks this placement failed, which isReady() then rejects.
			isShowing = interstitialAd.show();
			if(!isShowing){
				state = "failed";
				FMLog.i(configName + ": Interstitial show failed.");
			}
		}
		return isShowing;
	}
	
	public InterstitialAd interstitialAd;
}

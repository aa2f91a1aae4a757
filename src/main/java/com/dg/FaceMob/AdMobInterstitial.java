/*
 * Wraps a Google Mobile Ads interstitial as a FaceMob_InterstitialAd so the waterfall can load,
 * test and show it. The constructor creates the ad for the AIR activity, sets its ad unit id and
 * wires a listener. That listener sets state and reports loaded, failed, opened, clicked and
 * closed events to the SDK's waterfall. show() only calls through while the ad reports loaded, so
 * load() has to finish before a show can succeed.
 */
package com.dg.FaceMob;

import com.adobe.fre.FREContext;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdMobInterstitial extends FaceMob_InterstitialAd {
	public AdMobInterstitial(FREContext context, FaceMob_AdSDK SDK, String configName, String id){
		super(context, SDK, configName, id);
		interstitialAd = new InterstitialAd(_context.getActivity());
		interstitialAd.setAdUnitId(_id);
		
		// Kept because inside the anonymous listener "this" names the listener, while the
		// waterfall callbacks need this wrapper.
		final AdMobInterstitial interstitial = this;
		
		interstitialAd.setAdListener(new AdListener() {
			@Override
	        public void onAdLoaded() {
				state = "loaded";
				_SDK.getWaterfall().onInterstitialLoaded(interstitial);
	        }
			
	        @Override
	        public void onAdLeftApplication() {
	            
	        }
	        
	        @Override
	        public void onAdFailedToLoad(int error) {
	        	state = "failed";
	        	_SDK.getWaterfall().onInterstitialError(interstitial, Integer.toString(error));
	        }
	        
	        @Override
	        public void onAdOpened() {
	        	_SDK.getWaterfall().onInterstitialDisplayed(interstitial);
	        }
	        
	        @Override
	        public void onAdClicked() {
	        	_SDK.getWaterfall().onInterstitialClicked(interstitial);
	        }
	        
	        @Override
	        public void onAdClosed() {
	        	// An empty state after closing means the ad is spent and must be loaded again.
	        	state = "";
	        	_SDK.getWaterfall().onInterstitialDismissed(interstitial);
	        }
	    });
	}
	
	@Override
	public boolean show(){
		if(isReady()){
			interstitialAd.show();
			return true;
		}
		return false;
	}
	
	@Override
	public boolean isReady(){
		return interstitialAd.isLoaded();
	}
	
	@Override
	public void load(){		
		state = "loading";
		// With DEBUG off this test always passes; with DEBUG on, about half the loads skip the
		// network and report a simulated error instead.
		if(Math.random() < 0.5 || !FaceMob.DEBUG){
			interstitialAd.loadAd(new AdRequest.Builder().build());
		} else {
			state = "failed";
			FMLog.i(configName + ": Simulating error.");
			_SDK._waterfall.onInterstitialError(this, "simulated_error");
		}
	}
	
	public InterstitialAd interstitialAd = null;
}

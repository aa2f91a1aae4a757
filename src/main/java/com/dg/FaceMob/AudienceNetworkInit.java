/*
 * Starts the Facebook Audience Network SDK and reports when it is ready. initialize() stores the
 * FacebookSDK in a static field, then, only if the network is not yet initialized, turns on the
 * debugger when asked and starts init with a new instance of this class as the listener.
 * onInitialized then sends facemob_init to the current AIR context and marks the stored SDK
 * initialized.
 */
package com.dg.FaceMob;

import android.content.Context;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;

public class AudienceNetworkInit implements AudienceNetworkAds.InitListener {
    static void initialize(Context context, boolean debug, FacebookSDK SDK){
        _SDK = SDK;
        if (!AudienceNetworkAds.isInitialized(context)) {
            if (debug) {
                AdSettings.turnOnSDKDebugger(context);
            }

            AudienceNetworkAds
                .buildInitSettings(context)
                .withInitListener(new AudienceNetworkInit())
                .initialize();
        }
    }

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult result) {
        FaceMob.currentAIRContext.dispatchStatusEventAsync("facemob_init", "");
        // When the network was already initialized no init is started, so this flag is not set
        // from here.
        _SDK.initialized = true;
        FMLog.i(result.getMessage());
    }
    
    private static FacebookSDK _SDK = null;
}

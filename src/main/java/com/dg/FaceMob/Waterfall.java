/*
 * Collects ad-network configs and ordered waterfalls for interstitial and rewarded ads, builds one
 * ad object per waterfall entry, and loads ads down each waterfall one entry at a time. Setup
 * order matters: configs are added, the waterfall order comes from the add*Waterfall calls or
 * parsed JSON, createWaterfalls matches each name to its config, and initSDKsFromWaterfalls
 * creates the ad objects and starts preloading. After that, the ad objects drive progress through
 * the on* callbacks: an error moves to the next entry, while a successful load ends the chain.
 * Showing picks the first ready entry in waterfall order, and every outcome is sent to the native
 * extension context as a status event.
 */
package com.dg.FaceMob;

import com.adobe.fre.FREContext;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each SDK is constructed with this instance, so the ads it hands out report back through the on*
 * callbacks below.
 */
public class Waterfall {

    private static final String ADMOB_APP_ID = "YOUR_ADMOB_APP_ID";

    /**
     * Set only by the constructor and used for every status event, so a null context makes each
     * dispatch throw a NullPointerException.
     */
    private FREContext _context = null;
    /**
     * Ad objects kept in waterfall order. The loading indexes below point into these lists, and
     * entry 0 has the highest priority.
     */
    private ArrayList<FaceMob_InterstitialAd> interstitialSDKs = new ArrayList<FaceMob_InterstitialAd>();
    private ArrayList<FaceMob_RewardedAd> rewardedSDKs = new ArrayList<FaceMob_RewardedAd>();
    /**
     * Holds one SDK object per network name, shared by the interstitial and rewarded lists.
     */
    private ArrayList<FaceMob_AdSDK> SDKs = new ArrayList<FaceMob_AdSDK>();

    /**
     * Each entry is a four-element list [name, network, SDK id, placement id]. Index 0 is matched
     * by addInterstitialConfigToDef, and indexes 1 to 3 are read by initSDKsFromWaterfalls.
     */
    private ArrayList<ArrayList<String>> waterfallInterstitialConfigs = new ArrayList<ArrayList<String>>();

    public void addInterstitialConfig(String name, String network, String SDKID, String PLACEMENTID) {
        FMLog.i("Adding interstitial config, name: '" + name + "', network: " + network + ", appId: " + SDKID + ", placementId: " + PLACEMENTID);
        // Several configs may share a name, but lookups stop at the first match, so a later
        // duplicate is never used.
        waterfallInterstitialConfigs.add(new ArrayList<String>(Arrays.asList(name, network, SDKID, PLACEMENTID)));
    }
    public void addRewardedConfig(String name, String network, String SDKID, String PLACEMENTID) {
        FMLog.i("Adding rewarded config, name: '" + name + "', network: " + network + ", appId: " + SDKID + ", placementId: " + PLACEMENTID);

        waterfallRewardedConfigs.add(new ArrayList<String>(Arrays.asList(name, network, SDKID, PLACEMENTID)));
    }

    private ArrayList<ArrayList<String>> waterfallRewardedConfigs = new ArrayList<ArrayList<String>>();

    /**
     * Rebuilt by createWaterfalls from the order lists. The entries are the same list objects held
     * in the config lists.
     */
    private ArrayList<ArrayList<String>> waterfallInterstitialDefs = new ArrayList<ArrayList<String>>();
    private ArrayList<ArrayList<String>> waterfallRewardedDefs = new ArrayList<ArrayList<String>>();

    /**
     * Names may repeat, which places the same config in the waterfall twice. A name with no
     * matching config is silently dropped by createWaterfalls.
     */
    private ArrayList<String> waterfallInterstitialOrder = new ArrayList<String>();
    public void addInterstitialWaterfall(String name) {
        FMLog.i("Adding to interstitial waterfall, name: '" + name + "'");
        waterfallInterstitialOrder.add(name);
    }
    private ArrayList<String> waterfallRewardedOrder = new ArrayList<String>();
    public void addRewardedWaterfall(String name) {
        FMLog.i("Adding to rewarded waterfall, name: '" + name + "'");
        waterfallRewardedOrder.add(name);
    }

    /**
     * Must run after the configs and order are set and before initSDKsFromWaterfalls. For example,
     * an order of ["a","x","b"] with configs a and b gives a two-entry waterfall and logs size 2.
     */
    public void createWaterfalls() {
        FMLog.i("Creating waterfalls...");
        // Clearing first keeps repeated calls from appending duplicates. The order lists
        // themselves are not cleared here.
        waterfallInterstitialDefs.clear();
        for(int i=0; i<waterfallInterstitialOrder.size(); i++) {
            addInterstitialConfigToDef(waterfallInterstitialOrder.get(i));
            FMLog.i(waterfallInterstitialOrder.get(i));
        }
        FMLog.i("Interstitial waterfall size: " + waterfallInterstitialDefs.size());

        waterfallRewardedDefs.clear();
        for(int i=0; i<waterfallRewardedOrder.size(); i++) {
            addRewardedConfigToDef(waterfallRewardedOrder.get(i));
            FMLog.i(waterfallRewardedOrder.get(i));
        }
        FMLog.i("Rewarded waterfall size: " + waterfallRewardedDefs.size());

    }

    /**
     * Linear scan where the first config with a matching name wins. createWaterfalls ignores the
     * boolean, so a missing name only shows as a smaller logged size.
     */
    private boolean addInterstitialConfigToDef(String name) {
        for(int i=0; i<waterfallInterstitialConfigs.size(); i++) {
            if(waterfallInterstitialConfigs.get(i).get(0).equals(name)) {
                waterfallInterstitialDefs.add(waterfallInterstitialConfigs.get(i));
                return true;
            }
        }
        return false;
    }

    private boolean addRewardedConfigToDef(String name) {
        for(int i=0; i<waterfallRewardedConfigs.size(); i++) {
            if(waterfallRewardedConfigs.get(i).get(0).equals(name)) {
                waterfallRewardedDefs.add(waterfallRewardedConfigs.get(i));
                return true;
            }
        }
        return false;
    }

    public Waterfall(FREContext ctx) {
        _context = ctx;
    }

    /*
    Expects ads.interstitial.default and ads.rewarded.default to be arrays of
    single-key objects; each key is the config name to add to the waterfall.
     */

    public boolean parseWaterfallFromAAM_JSON(String json) {
        try {
            // The parsed JSON replaces any earlier order. Both arrays are fetched before either
            // loop runs, so a missing key leaves both orders empty and returns false.
            waterfallInterstitialOrder.clear();
            waterfallRewardedOrder.clear();
            JSONObject jRoot = new JSONObject(json);
            FMLog.i("Parsing JSON: " + json);
            JSONArray jRewarded  = jRoot.getJSONObject("ads").getJSONObject("rewarded").getJSONArray("default");
            JSONArray jInterstitial = jRoot.getJSONObject("ads").getJSONObject("interstitial").getJSONArray("default");
            FMLog.i("Parsed interstitial length: "+ jInterstitial.length());
            FMLog.i("Parsed rewarded length: "+ jRewarded.length());
            for(int i=0; i<jInterstitial.length(); i++) {
                JSONObject item = jInterstitial.getJSONObject(i);
                // TODO: this is hacky, each entry is an object and only its first key is used as the config name
                addInterstitialWaterfall(item.keys().next());
            }

            for(int i=0; i<jRewarded.length(); i++) {
                JSONObject item = jRewarded.getJSONObject(i);
                // TODO: this is hacky, each entry is an object and only its first key is used as the config name
                addRewardedWaterfall(item.keys().next());
            }
            return true;
        } catch(Exception e) {
            // Any failure, including malformed JSON or an array element that is not an object, is
            // reported as an "error" event carrying the exception message.
            _context.dispatchStatusEventAsync("error", e.getMessage());
            return false;
        }
    }

    /* ------------ REWARDED ------------- */
    public void onRewardedClicked(FaceMob_RewardedAd sender) {
        _context.dispatchStatusEventAsync("facemob_rewarded_clicked", sender.getSDK().networkName);
        FMLog.i(sender.configName + ": Rewarded ad clicked.");
    }
    public void onRewardedComplete(FaceMob_RewardedAd sender) {
        _context.dispatchStatusEventAsync("facemob_rewarded_complete", sender.getSDK().networkName);
        FMLog.i(sender.configName + ": Rewarded ad complete.");
    }

    public void onRewardedLoaded(FaceMob_RewardedAd sender) {
        _context.dispatchStatusEventAsync("facemob_rewarded_loaded", sender.getSDK().networkName);
        FMLog.i(sender.configName + ": Rewarded ad loaded.");
        state = "";
    }
    private String state = "";
    /**
     * Checks every rewarded entry, not just the one at the loading index, because an earlier load
     * may still be ready.
     */
    public boolean isRewardedReady() {
        for (int i=0; i<rewardedSDKs.size(); i++) {
            if(rewardedSDKs.get(i).isReady()) {
                return true;
            }
        }
        return false;
    }
    /**
     * Position of the rewarded entry now loading. Only onRewardedError advances it, and
     * preloadRewarded or exhausting the list sets it back to 0.
     */
    private int rewardedLoadingIndex= 0;
    public void onRewardedError(FaceMob_RewardedAd sender, String message) {
        FMLog.i(sender.configName + ": Rewarded ad error: " + message);
        _context.dispatchStatusEventAsync("rewarded_ad_error", message);

        // With three entries, failures at 0 and 1 load entries 1 and 2. A failure at 2 makes the
        // index 3, which is not below 3, so it resets to 0, sends "no_sdk_ready", and nothing
        // loads until a preload restarts the chain.
        rewardedLoadingIndex++;
        if(rewardedLoadingIndex<rewardedSDKs.size()) {
            loadOneRewarded();
        } else {
            rewardedLoadingIndex= 0;
            _context.dispatchStatusEventAsync("rewarded_ad_error", "no_sdk_ready");
        }
    }
    public void onRewardedDismissed(FaceMob_RewardedAd sender) {
        _context.dispatchStatusEventAsync("facemob_rewarded_dismissed", sender.getSDK().networkName);
        FMLog.i(sender.configName + ": Rewarded ad dismissed.");
        // Reloading from the top after each dismissal gives the highest-priority network the first
        // chance at the next ad.
        preloadRewarded();
    }

    /**
     * Shows the first ready entry in waterfall order. A failed show does not start a reload while
     * any entry reports state "loading", so a chain already in progress is not restarted from the
     * top.
     */
    public void showRewarded() {
        boolean foundOne = false;
        boolean foundOneLoading = false;
        for (int i=0; i<rewardedSDKs.size(); i++) {
            FaceMob_RewardedAd r = rewardedSDKs.get(i);
            FMLog.i("Checking if '"+r.configName+"' is ready to display reward...");
            if(r.isReady()) {
                FMLog.i("It is! Displaying.");
                r.show();
                foundOne = true;
                break;
            } else {
                if(r.state.equals("loading")) {
                    foundOneLoading = true;
                }
                FMLog.i("Its not, state is: " + r.state);
            }
        }
        if(!foundOne) {
            FMLog.i("Couldn't display rewarded, no ad SDK was ready");
            if(!foundOneLoading) {
                FMLog.i("No rewarded is also loading, calling preload on the whole waterfall");
                preloadRewarded();
            }
        }
    }

    public void preloadRewarded() {
        FMLog.i("Preloading rewarded, starting at top of waterfall...");
        rewardedLoadingIndex = 0;
        state = "loading";
        loadOneRewarded();
    }
    /**
     * With an empty list the index check fails at once, so preloading loads nothing and sends no
     * event.
     */
    private void loadOneRewarded() {
        if(rewardedLoadingIndex<rewardedSDKs.size()) {
            FaceMob_RewardedAd r = rewardedSDKs.get(rewardedLoadingIndex);
            FMLog.i("Loading rewarded from '" + r.configName + "'...");
            // load is asynchronous from this class's point of view. The chain continues only when
            // the ad calls onRewardedLoaded or onRewardedError.
            r.load();
        } else {
            state = "";
        }
    }

    /* ------------ INTERSTITIAL ------------- */
    public void onInterstitialDisplayed(FaceMob_InterstitialAd sender) {
        _context.dispatchStatusEventAsync("facemob_ad_displayed", sender.getSDK().networkName);
        FMLog.i(sender.configName + ": Interstitial ad displayed.");
    }

    public void onInterstitialDismissed(FaceMob_InterstitialAd sender) {
        _context.dispatchStatusEventAsync("facemob_ad_dismissed", sender.getSDK().networkName);
        // Restarting the waterfall from entry 0 happens before the log line, so logs from the
        // first load can appear ahead of the dismissal message.
        preloadInterstitials();
        FMLog.i(sender.configName + ": Interstitial ad dismissed.");
    }

    public void preloadInterstitials() {
        FMLog.i("Preloading interstitials, starting at top of waterfall...");
        interstitialLoadingIndex = 0;
        state = "loading";
        loadOneInterstitial();
    }

    private void loadOneInterstitial() {
        if(interstitialLoadingIndex<interstitialSDKs.size()) {
            FaceMob_InterstitialAd interstitial = interstitialSDKs.get(interstitialLoadingIndex);
            FMLog.i("Loading interstitial from '" + interstitial.configName + "'...");
            interstitial.load();
        } else {
            state = "";
        }
    }
    /**
     * Works like rewardedLoadingIndex but for interstitialSDKs. It is advanced only by
     * onInterstitialError.
     */
    private int interstitialLoadingIndex = 0;

    public void onInterstitialClicked(FaceMob_InterstitialAd sender) {
        _context.dispatchStatusEventAsync("facemob_ad_clicked", sender.getSDK().networkName);
        FMLog.i(sender.configName + ": Interstitial ad clicked.");
    }

    /**
     * Loading success does not advance the index, so each waterfall keeps at most one load chain
     * moving, and it stops at the first network that fills.
     */
    public void onInterstitialLoaded(FaceMob_InterstitialAd sender) {
        _context.dispatchStatusEventAsync("facemob_ad_loaded", sender.getSDK().networkName);
        FMLog.i(sender.configName + ": Interstitial ad loaded.");
        state = "";
    }

    public boolean isInterstitialReady() {
        for (int i=0; i<interstitialSDKs.size(); i++) {
            if(interstitialSDKs.get(i).isReady()) {
                return true;
            }
        }
        return false;
    }

    public void onInterstitialError(FaceMob_InterstitialAd sender, String message) {
        FMLog.i(sender.configName + ": Interstitial ad error: " + message);
        _context.dispatchStatusEventAsync("facemob_ad_error", message);

        interstitialLoadingIndex++;
        // Same fall-through as the rewarded path. For example, two entries both failing send two
        // "facemob_ad_error" events with messages, then "no_sdk_ready", and the index returns to
        // 0.
        if(interstitialLoadingIndex<interstitialSDKs.size()) {
            loadOneInterstitial();
        } else {
            interstitialLoadingIndex = 0;
            _context.dispatchStatusEventAsync("facemob_ad_error", "no_sdk_ready");
        }
    }

    /**
     * Mirrors showRewarded for interstitials. It relies on each ad object's own state string being
     * exactly "loading" while a request is in progress.
     */
    public void showInterstitial() {
        boolean foundOne = false;
        boolean foundOneLoading = false;
        for (int i=0; i<interstitialSDKs.size(); i++) {
            FaceMob_InterstitialAd interstitial = interstitialSDKs.get(i);
            FMLog.i("Checking if '"+interstitial.configName+"' is ready to display interstitial...");
            if(interstitial.isReady()) {
                FMLog.i("It is! Displaying.");
                interstitial.show();
                foundOne = true;
                break;
            } else {
                if(interstitial.state.equals("loading")) {
                    foundOneLoading = true;
                }
                FMLog.i("Its not, state is: " + interstitial.state);
            }
        }
        if(!foundOne) {
            FMLog.i("Couldn't display interestitial, no ad SDK was ready");
            if(!foundOneLoading) {
                FMLog.i("No interstitial is also loading, calling preload on the whole waterfall");
                preloadInterstitials();
            }
        }
    }

    /* ------------------ WATERFALL ---------------- */

    public void initSDKsFromWaterfalls() {
        FMLog.i("Initializing SDK's...");
        state = "init";
        for (int i=0; i<waterfallInterstitialDefs.size(); i++) {
            ArrayList<String> item = waterfallInterstitialDefs.get(i);
            FaceMob_AdSDK SDK = tryCreatingSDK(item.get(1), item.get(2));
            if(SDK != null) {
                // Item index 0 is the config name and index 3 is the placement id. The network and
                // SDK id at indexes 1 and 2 were already used to pick the SDK.
                interstitialSDKs.add(SDK.getInterstitialAd(item.get(0), item.get(3)));
                FMLog.i("'" +item.get(0) + "': SDK '"+ item.get(1) + "' Interstitials, SDK id: '" + item.get(2) + "', placement id: '" + item.get(3) + "'");
            }
        }
        for (int i=0; i<waterfallRewardedDefs.size(); i++) {
            ArrayList<String> item = waterfallRewardedDefs.get(i);
            FaceMob_AdSDK SDK = tryCreatingSDK(item.get(1), item.get(2));
            if(SDK != null) {
                rewardedSDKs.add(SDK.getRewardedAd(item.get(0), item.get(3)));
                FMLog.i("'" +item.get(0) + "':SDK '"+ item.get(1) + "' Rewarded, SDK id: '" + item.get(2) + "', placement id: '" + item.get(3) + "'");
            }
        }
        // Both waterfalls start loading at entry 0 right after creation, so ads are requested
        // without waiting for a show call.
        preloadInterstitials();
        preloadRewarded();
    }

    /**
     * Returns null when no SDK for that network has been created yet. tryCreatingSDK uses this to
     * decide whether to build a new SDK.
     */
    public FaceMob_AdSDK getSDKByNetworkName(String networkName) {
        for(int i=0; i<SDKs.size(); i++) {
            if(SDKs.get(i).networkName.equals(networkName)) {
                return SDKs.get(i);
            }
        }
        return null;
    }


    /**
     * Keeps one SDK object per network name, so the SDK id of the first config for a network wins
     * and later ids for that network are ignored. An unknown network name throws a RuntimeException.
     */
    private FaceMob_AdSDK tryCreatingSDK(String networkName, String SDKID) {
        FaceMob_AdSDK SDK = getSDKByNetworkName(networkName);
        if(SDK == null) {
            // A switch on a null String throws a NullPointerException, so a config with a null
            // network fails here and not with the unknown-name exception.
            switch(networkName) {
                case "network_facebook":
                    SDK = new FacebookSDK(_context, this, SDKID);
                    break;
                case "network_admob":
                    SDK = new AdMobSDK(_context, this, SDKID);
                    break;
                case "network_mopub":
                    SDK = new MoPubSDK(_context, this, SDKID);
                    break;

            }
            if(SDK == null) {
                throw new RuntimeException("Creating SDK failed, unknown network name '" + networkName + "'");
            } else {
                // Registering the new SDK lets later configs for the same network reach the
                // existing instance through getSDKByNetworkName.
                SDKs.add(SDK);
            }
        }
        return SDK;

    }

}

// Stand-in for MoPub's MoPubRewardedAd: only named as a type here.
package com.mopub.mobileads;

public class MoPubRewardedAd {}

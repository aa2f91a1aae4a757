// Stand-in for MoPub's MoPubReward: the reward that a watched rewarded video gives.
package com.mopub.common;

public class MoPubReward {}

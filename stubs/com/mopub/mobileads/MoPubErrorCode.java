// Stand-in for MoPub's MoPubErrorCode: why a load failed.
package com.mopub.mobileads;

public enum MoPubErrorCode {
	EMPTY_AD_UNIT_ID
}

// Stand-in for MoPub's SdkConfiguration: the settings that the SDK starts with (none that the stand-in reads).
package com.mopub.common;

public class SdkConfiguration {
	public static class Builder {
		public Builder(String adUnitId) {}

		public SdkConfiguration build() {
			return new SdkConfiguration();
		}
	}
}

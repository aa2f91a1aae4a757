// Stand-in for Google Mobile Ads' AdRequest: the request that a load sends.
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}

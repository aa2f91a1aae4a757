// Stand-in for Audience Network's AdSettings (an ad service, not rebuilt here).
package com.facebook.ads;

import android.content.Context;

public class AdSettings {
	public static void turnOnSDKDebugger(Context context) {
		android.util.Log.d("AudienceNetwork", "SDK debugger on");
	}
}

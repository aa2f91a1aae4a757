// Stand-in for MoPub's MoPub (an ad service, not rebuilt here): starting the SDK calls its listener back
// later, on the main looper.
package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MoPub {
	public static void initializeSdk(Context context, SdkConfiguration configuration, SdkInitializationListener listener) {
		new Handler(Looper.getMainLooper()).post(listener::onInitializationFinished);
	}
}

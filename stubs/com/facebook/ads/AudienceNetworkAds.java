// Stand-in for Audience Network's AudienceNetworkAds (an ad service, not rebuilt here). Initializing calls
// the init listener back later, on the main looper; from then on the application counts as initialized.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AudienceNetworkAds {
	private static Context initializedApplication = null;

	public interface InitListener {
		void onInitialized(InitResult result);
	}

	public static class InitResult {
		private final String message;

		InitResult(String message) {
			this.message = message;
		}

		public String getMessage() {
			return message;
		}
	}

	public static class InitSettingsBuilder {
		private final Context application;
		private InitListener listener = null;

		InitSettingsBuilder(Context context) {
			application = context.getApplicationContext();
		}

		public InitSettingsBuilder withInitListener(InitListener listener) {
			this.listener = listener;
			return this;
		}

		public void initialize() {
			new Handler(Looper.getMainLooper()).post(() -> {
				initializedApplication = application;
				if (listener != null) listener.onInitialized(new InitResult("Audience Network initialized"));
			});
		}
	}

	public static boolean isInitialized(Context context) {
		return initializedApplication == context.getApplicationContext();
	}

	public static InitSettingsBuilder buildInitSettings(Context context) {
		return new InitSettingsBuilder(context);
	}
}

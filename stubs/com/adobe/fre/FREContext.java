// Stand-in for the Adobe AIR runtime's FREContext (AIR is the host program that loads this extension).
// The host sets the activity that getActivity() returns and reads statusEvents in the order they came.
package com.adobe.fre;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FREContext {
	/** AIR's own activity, given by the host. */
	public static Activity hostActivity = null;

	/** Each dispatched status event as {code, level}, in order, for the host to read. */
	public final List<String[]> statusEvents = new ArrayList<String[]>();

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity() {
		return hostActivity;
	}

	public void dispatchStatusEventAsync(String code, String level) {
		statusEvents.add(new String[] {code, level});
	}
}

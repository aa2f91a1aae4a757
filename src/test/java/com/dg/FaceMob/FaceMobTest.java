/*
 * Drives the FaceMob extension as the AIR host would. Each test gets a fresh context from start()
 * and calls its functions by name through call(). It then runs the main looper and reads the
 * queued status events through events(). The ad SDK callbacks are posted to the main looper, so
 * nothing that a call triggers shows up until events() idles it. events() also empties the list,
 * so each assertion sees only what happened since the last look.
 */
package com.dg.FaceMob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Each job through the extension as AIR reaches it: FaceMob, its context and the functions by name. */
@RunWith(RobolectricTestRunner.class)
public class FaceMobTest {
	/**
	 * Replaced by start(), which interstitialsOnEachNetwork and rewardedOnEachNetwork also call by
	 * hand so that each network's pass gets a fresh context.
	 */
	private FREContext context;
	private Map<String, FREFunction> functions;

	@Before
	public void start() {
		// Must be set before createContext so that the context's getActivity() has an activity;
		// initialize() is not called on the extension here.
		FREContext.hostActivity = Robolectric.buildActivity(Activity.class).setup().get();
		context = new FaceMob().createContext("");
		functions = context.getFunctions();
	}

	/** Calls a function as AIR does: Booleans as booleans, the rest as strings. The looper does not run. */
	private FREObject call(String name, Object... args) {
		FREObject[] objects = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			// Any argument that is not a Boolean is cast to String, so passing another type throws
			// ClassCastException here rather than inside the extension.
			objects[i] = args[i] instanceof Boolean ? FREObject.newObject((Boolean) args[i]) : FREObject.newObject((String) args[i]);
		}
		return functions.get(name).call(context, objects);
	}

	/** Runs the main looper until idle, then takes the status events received since the last look. */
	private List<String> events() {
		// idle() also runs tasks posted by the tasks it runs, so a reload started by a dismissal
		// callback finishes before the events are read.
		shadowOf(Looper.getMainLooper()).idle();
		List<String> events = new ArrayList<String>();
		for (String[] event : context.statusEvents) {
			// Formats each event as code, space, level; an empty level leaves a trailing space, as
			// in "facemob_init ".
			events.add(event[0] + " " + event[1]);
		}
		// Clearing makes the next call return only newer events; a bare events() call is used just
		// to discard what came before.
		context.statusEvents.clear();
		return events;
	}

	private void config(String kind, String name, String network, String placement) {
		// Every config uses the app id "app"; the name is then appended to that kind's waterfall,
		// so the order of config() calls is the order the loads are expected to be tried in.
		call("FaceMob_add" + kind + "Config", name, network, "app", placement);
		call("FaceMob_add" + kind + "Waterfall", name);
	}

	@Test
	public void startRegistersAllFunctionsAndLogs() {
		// The key set must match exactly, so adding or renaming a function breaks this test.
		assertEquals(new HashSet<String>(Arrays.asList("FaceMob_init", "FaceMob_showInterstitial", "FaceMob_showRewarded",
				"FaceMob_addInterstitialConfig", "FaceMob_addRewardedConfig", "FaceMob_addInterstitialWaterfall",
				"FaceMob_addRewardedWaterfall", "FaceMob_isInterstitialReady", "FaceMob_isRewardedReady",
				"FaceMob_parseWaterfallFromAAM", "FaceMob_preloadInterstitial", "FaceMob_preloadRewarded")), functions.keySet());
		call("FaceMob_addInterstitialWaterfall", "first");
		// FMLog drops messages until start(), so this log line shows that logging was already on
		// by the time of this call.
		assertEquals("Adding to interstitial waterfall, name: 'first'", ShadowLog.getLogsForTag("FaceMob").get(0).msg);
	}

	@Test
	public void configsByHandFollowTheAddedOrder() {
		call("FaceMob_addInterstitialConfig", "a", "network_admob", "app", "unitA");
		call("FaceMob_addInterstitialConfig", "b", "network_facebook", "app", "unitB");
		call("FaceMob_addRewardedConfig", "a", "network_admob", "app", "unitA");
		call("FaceMob_addRewardedConfig", "b", "network_facebook", "app", "unitB");
		// The interstitial order is b then a and the rewarded order is a then b, so the first
		// network to load differs: network_facebook for interstitials, network_admob for rewarded.
		call("FaceMob_addInterstitialWaterfall", "b");
		call("FaceMob_addInterstitialWaterfall", "a");
		call("FaceMob_addRewardedWaterfall", "a");
		call("FaceMob_addRewardedWaterfall", "b");
		// Passing true instead turns on the simulated failures tested in
		// debugModeSimulatesAboutHalfTheLoads.
		call("FaceMob_init", false);
		// One loaded event per kind: the first entry succeeds, so the second entry is never
		// loaded.
		assertEquals(Arrays.asList("facemob_init ", "facemob_ad_loaded network_facebook", "facemob_rewarded_loaded network_admob"), events());
	}

	@Test
	public void aamJsonFillsBothOrders() {
		call("FaceMob_addInterstitialConfig", "i1", "network_facebook", "app", "placement");
		call("FaceMob_addRewardedConfig", "r1", "network_mopub", "app", "unit");
		// No waterfall call is made in this test, so the parsed JSON alone must fill both orders,
		// naming the configs i1 and r1 added above.
		FREObject parsed = call("FaceMob_parseWaterfallFromAAM",
				"{\"ads\":{\"interstitial\":{\"default\":[{\"i1\":{}}]},\"rewarded\":{\"default\":[{\"r1\":{}}]}}}");
		assertTrue(parsed.getAsBool());
		call("FaceMob_init", false);
		List<String> events = events();
		// Checked with contains rather than equals, since a mopub config also brings the SDK's
		// initialized event.
		assertTrue(events.contains("facemob_ad_loaded network_facebook"));
		assertTrue(events.contains("facemob_rewarded_loaded network_mopub"));
	}

	@Test
	public void aamJsonWithoutAKeyOrWithAnEmptyEntryFails() {
		assertFalse(call("FaceMob_parseWaterfallFromAAM", "{\"ads\":{\"interstitial\":{\"default\":[]}}}").getAsBool());
		// A missing rewarded key returns false and gives one error event, whose level is the JSON
		// exception text.
		assertEquals(Arrays.asList("error No value for rewarded"), events());
		// Both keys are present here, but the interstitial entry is an empty object; this also
		// fails with a single event, whose text is not checked.
		assertFalse(call("FaceMob_parseWaterfallFromAAM",
				"{\"ads\":{\"interstitial\":{\"default\":[{}]},\"rewarded\":{\"default\":[]}}}").getAsBool());
		assertEquals(1, events().size());
	}

	@Test
	public void initStartsEachSdkOnceAndPreloadsBoth() {
		config("Interstitial", "m1", "network_mopub", "unit1");
		config("Interstitial", "f1", "network_facebook", "placement1");
		config("Rewarded", "m2", "network_mopub", "unit2");
		call("FaceMob_init", false);
		List<String> events = events();
		// Two mopub configs share one SDK start, so the initialized event must appear exactly
		// once.
		assertEquals(1, Collections.frequency(events, "facemob_mopub_initialized "));
		assertEquals(1, Collections.frequency(events, "facemob_init "));
		assertTrue(events.contains("facemob_ad_loaded network_mopub"));
		assertTrue(events.contains("facemob_rewarded_loaded network_mopub"));
	}

	@Test
	public void interstitialsOnEachNetwork() {
		for (String network : Arrays.asList("network_admob", "network_facebook", "network_mopub")) {
			start();
			config("Interstitial", "first", network, "unit");
			call("FaceMob_init", false);
			assertTrue(events().contains("facemob_ad_loaded " + network));
			assertTrue(call("FaceMob_isInterstitialReady").getAsBool());
			call("FaceMob_showInterstitial");
			// Displayed, then dismissed, and the dismissal reloads, which gives the third event.
			assertEquals(Arrays.asList("facemob_ad_displayed " + network, "facemob_ad_dismissed " + network,
					"facemob_ad_loaded " + network), events());
			call("FaceMob_preloadInterstitial");
			assertEquals(Arrays.asList("facemob_ad_loaded " + network), events());
		}
	}

	@Test
	public void rewardedOnEachNetwork() {
		for (String network : Arrays.asList("network_admob", "network_facebook", "network_mopub")) {
			start();
			config("Rewarded", "first", network, "unit");
			call("FaceMob_init", false);
			assertTrue(events().contains("facemob_rewarded_loaded " + network));
			assertTrue(call("FaceMob_isRewardedReady").getAsBool());
			call("FaceMob_showRewarded");
			List<String> events = events();
			// Before the last two events only the completion is checked, so other per-network
			// events there don't fail the test.
			assertTrue(events.contains("facemob_rewarded_complete " + network));
			assertEquals(Arrays.asList("facemob_rewarded_dismissed " + network, "facemob_rewarded_loaded " + network),
					events.subList(events.size() - 2, events.size()));
			call("FaceMob_preloadRewarded");
			assertEquals(Arrays.asList("facemob_rewarded_loaded " + network), events());
		}
	}

	@Test
	public void debugModeSimulatesAboutHalfTheLoads() {
		List<String> loaded = Arrays.asList("facemob_ad_loaded network_admob");
		// A simulated failure gives its own error and then, with only one entry in the waterfall,
		// no_sdk_ready.
		List<String> simulated = Arrays.asList("facemob_ad_error simulated_error", "facemob_ad_error no_sdk_ready");
		config("Interstitial", "first", "network_admob", "unit");
		call("FaceMob_init", true);
		HashSet<List<String>> seen = new HashSet<List<String>>();
		// Each draw is even odds: both outcomes in 64 loads fail to show once in 2^63.
		for (int i = 0; i < 64 && seen.size() < 2; i++) {
			List<String> events = events();
			assertTrue(events.toString(), events.equals(loaded) || events.equals(simulated));
			seen.add(events);
			// Each preload makes a new draw, whose events the next pass reads.
			call("FaceMob_preloadInterstitial");
		}
		assertEquals(2, seen.size());
	}

	@Test
	public void badCallsAndUnknownNetworksGiveErrorEvents() {
		call("FaceMob_addInterstitialConfig", "first", "network_admob");
		call("FaceMob_init", "yes");
		// Too few config arguments and a String where init expects a Boolean together give exactly
		// two events.
		assertEquals(2, events().size());
		config("Interstitial", "first", "network_unknown", "unit");
		call("FaceMob_init", false);
		// The unknown network name is only reported at init, not when the config is added.
		assertEquals(Arrays.asList("error Creating SDK failed, unknown network name 'network_unknown'"), events());
	}

	@Test
	public void failedLoadsMoveOnUntilNoSdkIsReady() {
		// Empty ids make every load fail, so each kind's errors follow waterfall order, with
		// no_sdk_ready after the last entry fails.
		config("Interstitial", "a", "network_admob", "");
		config("Interstitial", "f", "network_facebook", "");
		config("Rewarded", "m", "network_mopub", "");
		config("Rewarded", "a", "network_admob", "");
		call("FaceMob_init", false);
		List<String> interstitial = new ArrayList<String>();
		List<String> rewarded = new ArrayList<String>();
		for (String event : events()) {
			if (event.startsWith("facemob_ad_error")) interstitial.add(event);
			if (event.startsWith("rewarded_ad_error")) rewarded.add(event);
		}
		// For example, admob's error code 1, then facebook's "No placement id"; rewarded errors
		// use the prefix rewarded_ad_error instead.
		assertEquals(Arrays.asList("facemob_ad_error 1", "facemob_ad_error No placement id", "facemob_ad_error no_sdk_ready"), interstitial);
		assertEquals(Arrays.asList("rewarded_ad_error EMPTY_AD_UNIT_ID", "rewarded_ad_error 1", "rewarded_ad_error no_sdk_ready"), rewarded);
	}

	@Test
	public void dismissalReloadsFromTheTop() {
		// admob with an empty id always fails and facebook with a placement loads, so each kind
		// settles on facebook.
		config("Interstitial", "a", "network_admob", "");
		config("Interstitial", "f", "network_facebook", "placement");
		config("Rewarded", "a", "network_admob", "");
		config("Rewarded", "f", "network_facebook", "placement");
		call("FaceMob_init", false);
		events();
		call("FaceMob_showInterstitial");
		// After the dismissal the waterfall is tried from the top again: admob fails with 1 before
		// facebook loads.
		assertEquals(Arrays.asList("facemob_ad_displayed network_facebook", "facemob_ad_dismissed network_facebook",
				"facemob_ad_error 1", "facemob_ad_loaded network_facebook"), events());
		call("FaceMob_showRewarded");
		assertEquals(Arrays.asList("facemob_rewarded_complete network_facebook", "facemob_rewarded_dismissed network_facebook",
				"rewarded_ad_error 1", "facemob_rewarded_loaded network_facebook"), events());
	}

	@Test
	public void callsWhileLoadingNeitherFailNorStartOver() {
		config("Interstitial", "m", "network_mopub", "unit");
		config("Rewarded", "m", "network_mopub", "unit");
		config("Rewarded", "a", "network_admob", "unit");
		call("FaceMob_init", false);
		// Right after init no callback has run yet, so nothing is ready.
		assertFalse(call("FaceMob_isRewardedReady").getAsBool());
		// Shows made while loading add no events and start no new loads: the expected list has one
		// loaded event per kind, and the rewarded admob entry is never tried.
		call("FaceMob_showInterstitial");
		call("FaceMob_showRewarded");
		assertEquals(Arrays.asList("facemob_mopub_initialized ", "facemob_ad_loaded network_mopub",
				"facemob_rewarded_loaded network_mopub"), events());
	}
}

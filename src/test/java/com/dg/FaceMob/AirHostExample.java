package com.dg.FaceMob;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Does the AIR runtime's part, which can't run here: loads the extension, then makes each call in the
 * system property "calls" ("name|arg|arg;name|arg", true and false as booleans, the rest as strings),
 * runs the main looper until it is idle, and prints the call's result and each status event, one a line.
 * Run: mvn -q test -Dtest=AirHostExample -Dcalls="..."
 */
@RunWith(RobolectricTestRunner.class)
public class AirHostExample {
	@Test
	public void run() {
		FREContext.hostActivity = Robolectric.buildActivity(Activity.class).setup().get();
		FaceMob extension = new FaceMob();
		extension.initialize();
		FREContext context = extension.createContext("");
		Map<String, FREFunction> functions = context.getFunctions();
		int printed = 0;
		for (String call : System.getProperty("calls", "").split(";")) {
			String[] parts = call.split("\\|", -1);
			FREObject[] args = new FREObject[parts.length - 1];
			for (int i = 1; i < parts.length; i++) {
				boolean isBool = parts[i].equals("true") || parts[i].equals("false");
				args[i - 1] = isBool ? FREObject.newObject(parts[i].equals("true")) : FREObject.newObject(parts[i]);
			}
			FREObject result = functions.get(parts[0]).call(context, args);
			shadowOf(Looper.getMainLooper()).idle();
			System.out.println(parts[0] + " returned " + (result == null ? "null" : result.getAsBool()));
			for (; printed < context.statusEvents.size(); printed++) {
				String[] event = context.statusEvents.get(printed);
				System.out.println("  event " + event[0] + " " + event[1]);
			}
		}
	}
}

/*
 * Captures standard output while GetVersionCode.main runs with no arguments, and expects exactly
 * the version followed by one line separator.
 */
package air.com.dg.simpledomino;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class GetVersionCodeTest {
	@Test
	public void printsTheVersionAlone() {
		PrintStream standardOut = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			GetVersionCode.main(new String[0]);
		} finally {
			// Restored in finally so that a throwing main does not leave System.out redirected for
			// later tests.
			System.setOut(standardOut);
		}
		assertEquals("5.56" + System.lineSeparator(), printed.toString());
	}
}

// Stand-in for the Adobe AIR runtime's FREExtension: what AIR calls on the class that it loads.
package com.adobe.fre;

public interface FREExtension {
	void initialize();

	FREContext createContext(String contextType);

	void dispose();
}

/*
 * Entry point of the AIR native extension. Each createContext call makes a new FaceMobContext and
 * stores it in the static currentAIRContext.
 */
package com.dg.FaceMob;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class FaceMob implements FREExtension {
	public static FREContext currentAIRContext = null;
	/**
	 * Starts true and stays so until FM_init sets it from its argument.
	 */
	public static boolean DEBUG = true;
	@Override
	public FREContext createContext(String contextType) {
		currentAIRContext = new FaceMobContext();
		return currentAIRContext;
	}

	@Override
	public void dispose() {
	}

	@Override
	public void initialize() {
	}
}

package com.dg.FaceMob;

import android.util.Log;

public class FMLog {
	/**
	 * Messages are dropped until start() is called.
	 */
	public static void start(){
		started = true;
	}
	
	public static void i(String message){
		if(started){
			Log.i("FaceMob", message);
		}
	}
	
	private static boolean started = false;
}

/*
 * Loads the native library when the class initialises and keeps the user-name string it returns in
 * a constant.
 */
package com.elsania.signature;

public class SystemInfo {
	public static final String userName;
	
	static {
		System.loadLibrary("wgssLicenceJNI");
		// The library must already be loaded here, or this native call cannot be linked.
		userName = _userName();
	}
	private static native String _userName();
	
}

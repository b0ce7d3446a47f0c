/*
 * Loads the native library when the class initialises and keeps the command-line string it returns
 * in a constant.
 */
package com.elsania.signature;

public class CommandLine {
	public static final String commandLine;
	
	static {
		System.loadLibrary("wgssLicenceJNI");
		// The library must already be loaded here, or this native call cannot be linked.
		commandLine = _commandLine();
	}
	private static native String _commandLine();
	
}

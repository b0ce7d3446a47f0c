/*
 * Loads the native library and exposes one native send that takes sender, recipient, subject and
 * body and returns an int.
 */
package com.elsania.signature;

public class MAPIMessage {

	static {
		System.loadLibrary("wgssLicenceJNI");
	}

	public static native int send(String from, String to, String subject, String body);
}

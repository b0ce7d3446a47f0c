/*
 * Loads the native library and exposes one native method that takes an untyped key store object.
 */
package com.elsania.signature;

public class KeyStore {
	
	static {
		System.loadLibrary("wgssLicenceJNI");
	}
	
	public static native void fixKeyStore(Object keyStore);
}

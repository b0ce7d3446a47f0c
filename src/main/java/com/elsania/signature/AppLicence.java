/*
 * Wraps a native licence object through JNI; every operation except the long constructor is
 * native, and the object's state is kept behind the handle field.
 */
package com.elsania.signature;

public class AppLicence
{
	private long handle;

	/**
	 * These are compile-time constants, so they can be used as switch labels, unlike the values
	 * loaded from native code in CheckResult and Licence.
	 */
	public static final int SUCCESS = 0;
	public static final int INVALID_ARG = 1;
	public static final int INVALID_LICENCE = 2;
	public static final int CREATE_FAILED = 3;
	public static final int CREATE_CANCELLED = 4;
	public static final int WRITE_FAILED = 5;

	private native void ctor();
	public AppLicence()	{ ctor(); }
	public AppLicence(long handle) { this.handle = handle; }
	public native void finalize();

	public native String licenceString();
	public native boolean licenceString(final String licence);
	public native boolean readFrom(final String file, final String passwd, boolean onlyChecks);
	public native boolean check(final long ownerHandle);
	public native int writeTo(final String file, final String passwd, boolean overwrite, final String advanced);

	static { System.loadLibrary("wgssLicenceJNI"); }
}

/*
 * Wraps a native check result and exposes its outcome, policy details and log text through native
 * getters. The outcome codes are not compiled in: the static block loads the library and then asks
 * native code for each value.
 */
package com.elsania.signature;

public class CheckResult
{
	private long handle;

	/**
	 * These fields are assigned once from native code when the class initialises, so they are not
	 * constant expressions: compare them with == or if chains, because switch case labels reject
	 * them.
	 */
	public static final int noLicence;
	public static final int allowed;
	public static final int denied;
	public static final int corrupted;
	public static final int autorizationRequired;
	public static final int expired;
	public static final int hardwareMissing;
	public static final int limitReached;
	public static final int policyNotImplemented;

	private native void ctor();
	private static native int _noLicence();
	private static native int _allowed();
	private static native int _denied();
	private static native int _corrupted();
	private static native int _autorizationRequired();
	private static native int _expired();
	private static native int _hardwareMissing();
	private static native int _limitReached();
	private static native int _policyNotImplemented();

	public CheckResult() { ctor(); }
	public CheckResult(long handle) { this.handle = handle; }
	public native void finalize();

	public native int result();
	public native int policyType();
	public native int policyError();
	public native String logString();

	static
	{
		// The library must load first, because every getter below is native. If loading fails, the
		// class cannot initialise and none of these fields is set.
		System.loadLibrary("wgssLicenceJNI");
		noLicence              = _noLicence();
		allowed                = _allowed();
		denied                 = _denied();
		corrupted              = _corrupted();
		autorizationRequired   = _autorizationRequired();
		expired                = _expired();
		hardwareMissing        = _hardwareMissing();
		limitReached           = _limitReached();
		policyNotImplemented   = _policyNotImplemented();
	}
}

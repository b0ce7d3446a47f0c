/*
 * Wraps a native licence object: setLicence applies a licence text, check evaluates it, and native
 * calls read the licence fields and read or write typed properties. Both setLicence and check
 * return a CheckResult, whose result() can be compared against CheckResult's fields. Class
 * initialisation loads the library and fills every option field from native code, so their values
 * come from the library.
 */
package com.elsania.signature;

public class Licence
{
	private long handle;

	/**
	 * This int field is named toString but does not clash with Object's toString() method, because
	 * fields and methods have separate namespaces in Java.
	 */
	public static final int toString;
	public static final int toFile;
	public static final int toDebug;

	private static final int allow;
	private static final int deny;
	private static final int deviceWacomAny;
	private static final int deviceWacomSTU;
	private static final int machine;
	private static final int timeLimitRelative;
	private static final int timeLimitAbsolute;
	private static final int constrained;

	private native void ctor();

	private static native int _toString();
	private static native int _toFile();
	private static native int _toDebug();

	private static native int _allow();
	private static native int _deny();
	private static native int _deviceWacomAny();
	private static native int _deviceWacomSTU();
	private static native int _machine();
	private static native int _timeLimitRelative();
	private static native int _timeLimitAbsolute();
	private static native int _constrained();

	public Licence() { ctor(); }
	public Licence(long handle) { this.handle = handle; }
	public native void finalize();

	public native String licenceString();

	public native boolean isValid();
	public native int version();
	public native String serialNumber();
	public native String company();
	public native String product();
	public native String user();

	public native void setLogging(final int options, final int level);
	public native void setLogging(final int options, final int level, final String target);

	public native CheckResult setLicence(final String str);
	public native CheckResult check(final int flags);

	public native Object getProperty(final String key); // check instanceof when getting values
	/**
	 * The overload is chosen by the argument's static type: setProperty(k, 5) calls the int
	 * version, setProperty(k, (byte)5) calls the byte one, 'x' picks char and 1.0 picks double.
	 */
	public native void setProperty(final String key, final boolean value);
	public native void setProperty(final String key, final byte value);
	public native void setProperty(final String key, final char value);
	public native void setProperty(final String key, final short value);
	public native void setProperty(final String key, final int value);
	public native void setProperty(final String key, final long value);
	public native void setProperty(final String key, final float value);
	public native void setProperty(final String key, final double value);
	public native void setProperty(final String key, final String value);
	public native void setProperty(final String key, final byte[] values);

	static
	{
		// Loading must come before the native getters below; each getter fills one field exactly
		// once.
		System.loadLibrary("wgssLicenceJNI");
		toString           = _toString();
		toFile             = _toFile();
		toDebug            = _toDebug();

		allow              = _allow();
		deny               = _deny();
		deviceWacomAny     = _deviceWacomAny();
		deviceWacomSTU     = _deviceWacomSTU();
		machine            = _machine();
		timeLimitRelative  = _timeLimitRelative();
		timeLimitAbsolute  = _timeLimitAbsolute();
		constrained        = _constrained();
	}
}

package com.elsania.signature;

/**
 * Wraps a native capture object. capture attaches it to a SigCtl, which then holds the captured
 * signature.
 */
public class DynamicCapture
{
	// Native object handle, accessed by the native library
	private long handle;

	/////////////////////////////////////////////////////////////////////////////
	// Constructor/Destructor

	/*
		Creates a new instance of the <c>DynamicCapture</c> class.
	*/
	private native void ctor();
	public DynamicCapture() {
		com.elsania.signature.FLSX.loadLibrary();
		ctor();
	}

	/**
	 * Adopts an existing native handle, so ctor is not called and no new native object is created.
	 * The library is still loaded because every other method here is native.
	 */
	public DynamicCapture(long h) {
		com.elsania.signature.FLSX.loadLibrary();
		handle = h;
	}
	
	/*
		Destructor.
	*/
	protected native void finalize() throws Throwable;
	/*
		Method to close a <c>DynamicCapture</c> object, releasing any unmanaged resources held by the wrapper.
	*/
	public native void close();
	/*
		Starts a Signature capture with a SigCtl control.
		\param [in] flsSigCtl The <c>SigCtl</c> control to attach to.
		\param [in] signer The name of the signer
		\param [in] reason The reason the signer is signing the document
		\param [in] hash The hash object that the data should be hashed with.
		\param [in] key The Key object with which to encrypt the data (optional).
		\param [in] settings used to configure a signature capture session.
	*/
	public native int capture(com.elsania.signature.SigCtl flsSigCtl, String signer, String reason, com.elsania.signature.Hash hash, com.elsania.signature.Key key);
	/**
	 * Same as the five-argument form plus a settings object. settings is typed Object so any value
	 * reaches the native side. Both forms return the native result as an int.
	 */
	public native int capture(com.elsania.signature.SigCtl flsSigCtl, String signer, String reason, com.elsania.signature.Hash hash, com.elsania.signature.Key key, Object settings);
	/*
		Method to get a property value from a <c>DynamicCapture</c> object.
		\param [in] name The name of the property to get.
		\return The value for the specified property name.
	*/
	public native Object getProperty(String name);
	/*
		Method to set properties on a <c>DynamicCapture</c> object.
		\param [in] name The name of the property to set.
		\param [in] value The value of the property to set.
	*/
	public native void setProperty(String name, boolean value);
	/**
	 * There is one overload per value type, so the value crosses to the native side with its Java
	 * type. Property names are resolved by the native library.
	 */
	public native void setProperty(String name, byte value);
	public native void setProperty(String name, char value);
	public native void setProperty(String name, short value);
	public native void setProperty(String name, int value);
	public native void setProperty(String name, long value);
	public native void setProperty(String name, float value);
	public native void setProperty(String name, double value);
	public native void setProperty(String name, String value);
	public native void setProperty(String name, byte [] value);
	public native void setProperty(String name, Object value);
	/*
		Licence accessors for the object copy of the Licence.
	*/
	public native Licence licence();
	public native void licence(Licence value);
	/**
	 * Takes a licence key string instead of a Licence object.
	 */
	public native void licence(String key);
}

package com.elsania.signature;

/**
 * Accumulates values passed to add. hash() covers everything added since the last clear.
 */
public class Hash
{
	/////////////////////////////////////////////////////////////////////////////
	// Constructor/Destructor

	// Native object handle, accessed by the native library
	private long handle;

	/*
		Creates a new instance of the <c>Hash</c> class.
	*/
	private native void ctor();
	public Hash() {
		com.elsania.signature.FLSX.loadLibrary();
		ctor();
	}

	/*
		Destructor.
	*/
	protected native void finalize() throws java.lang.Throwable;
	/*
		Method to close a <c>Hash</c> object, releasing any unmanaged resources held by the wrapper.
	*/
	public native void close();

	/////////////////////////////////////////////////////////////////////////////
	// Properties

	/*
		Property accessor.
		The hash type to use when hashing the data.
	*/
	public static final int none =  0;
	/**
	 * These are the values for type(). The numbering differs from Key's constants of the same
	 * names (Key skips 2 and has sha1 = 3), so use Hash.xxx here.
	 */
	public static final int md5 =  1;
	public static final int sha1 =  2;
	public static final int sha224 =  3;
	public static final int sha256 =  4;
	public static final int sha384 =  5;
	public static final int sha512 =  6;
	public native int type();
	public native void type(int value);
	/*
		Property accessor.
		Returns a string that represents the hash value of the data hashed so far.
		\return Returns a <c>String</c> that represents the hash value.
		\remarks The value returned will be the computed hash from all the data added to the object, using <c>add</c>, since the last call to <c>clear</c>.
	*/
	public native String hash();

	/////////////////////////////////////////////////////////////////////////////
	// Functions

	/*
		Method to add data to the hash object.
		\param [in] data The data to add.
		\remarks This method can be called as many times as desired and adds the supplied data to the Hash object.<br>
		The result can then be queried with <c>hash()</c>.
	*/
	public native void add(boolean data);
	/**
	 * Each Java type has its own native entry point, so add(1) and add(1L) are different calls.
	 */
	public native void add(byte data);
	public native void add(char data);
	public native void add(short data);
	public native void add(int data);
	public native void add(long data);
	public native void add(float data);
	public native void add(double data);
	public native void add(String data);
	public native void add(byte [] data);
	/*
		Method to clear all data stored in the <c>Hash</c> object.
	*/
	public native void clear();
}

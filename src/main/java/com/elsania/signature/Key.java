package com.elsania.signature;

public class Key
{
	/////////////////////////////////////////////////////////////////////////////
	// Constructor/Destructor

	// Native object handle, accessed by the native library
	private long handle;
	
	/*
		Creates a new instance of the <c>Key</c> class.
	*/
	private native void ctor();
	public Key() {
		com.elsania.signature.FLSX.loadLibrary();
		ctor();
	}
	/*
		Destructor.
	*/
	protected native void finalize() throws java.lang.Throwable;
	/*
		Method to close a <c>Key</c> object, releasing any unmanaged resources held by the wrapper.
	*/
	public native void close();
	/////////////////////////////////////////////////////////////////////////////
	// Properties

	/*
		Property accessor. Gets the type of key.
		\return The hash type of the key.
		\remarks The application can only query the value of the key type. To change the key type, use the <c>set()</c> method.<br><br>
		The supported key types are:
		<divc ident="list">
		<table>
		none  $ 0 $
		md5   $ 1 $
		sha1  $ 3 $
		sha224  $ 4 $
		sha256  $ 5 $
		sha384  $ 6 $
		sha512  $ 7 $
		</table>
		</divc>
	*/
	public static final int none =  0;
	/**
	 * Here sha1 is 3 and the value 2 is unused. These numbers therefore do not match Hash's
	 * constants of the same names from sha1 upward. Pass Key.xxx to set().
	 */
	public static final int md5 =  1;
	public static final int sha1 =  3;
	public static final int sha224 =  4;
	public static final int sha256 =  5;
	public static final int sha384 =  6;
	public static final int sha512 =  7;
	/**
	 * Read-only. The type changes only through set().
	 */
	public native int type();
	/////////////////////////////////////////////////////////////////////////////
	// Functions
	
	/*
		Method to set the type of key to use.
		\param [in] type The key type to set, one of the constants above.
	*/
	public native void set(int type);
}

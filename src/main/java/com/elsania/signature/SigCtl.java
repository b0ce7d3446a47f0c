package com.elsania.signature;

/**
 * An AWT Canvas whose drawing is done natively. paint is overridden by a native method, and the
 * signature it shows is read and written through signature().
 */
public class SigCtl extends java.awt.Canvas
{
	// Native object handle, accessed by the native library
	private long handle;

	/////////////////////////////////////////////////////////////////////////////
	/*
		The <c>SigCtl</c> object represents a signature capture control.<br><br>
		The captured signature is represented by a SigObj object.
	*/
	/////////////////////////////////////////////////////////////////////////////
	// Constructor/Destructor

	/*
		Creates a new instance of the <c>SigCtl</c> class.
	*/
	private native void ctor();
	public SigCtl() {
		com.elsania.signature.FLSX.loadLibrary();
		ctor();
	}

	/**
	 * Adopts an existing native handle without calling ctor, so no new native control object is
	 * created.
	 */
	public SigCtl(long h) {
		com.elsania.signature.FLSX.loadLibrary();
		handle = h;
	}
	/*
		Destructor.
	*/
	protected native void finalize() throws Throwable;
	/*
		Method to close a <c>SigCtl</c> object, releasing any unmanaged resources held by the wrapper.
	*/
	public native void close();
	/////////////////////////////////////////////////////////////////////////////
	// Functions
	
	/*
		Method to draw the contents of the <c>SigCtl</c> control.
		\param [in] Graphics the graphics context to draw to
	*/
	public native void paint(java.awt.Graphics Graphics);
	/////////////////////////////////////////////////////////////////////////////
	// Properties
	
	/*
		Property accessor.
		Returns the signature currently captured by the <c>SigCtl</c> object.
		\return The current <c>SigObj</c> object.
	*/
	public SigObj signature() { return getSignature(new SigObj(0)); }
	public native void signature(SigObj value);
	/*
		Displays the local <verbatim>About Box</verbatim>.
	*/
	public native void aboutBox();
	/**
	 * signature() passes in a SigObj built with handle 0. That constructor skips the SigObj ctor,
	 * so no native signature object is created before this call. Whatever this returns is handed
	 * back unchanged.
	 */
	private native SigObj getSignature(SigObj ret);
	
	/*
		Method to get properties from the <c>SigCtl</c>.
		\param [in] name The name of the property to get.
		\return The value for the specified property.
	*/
	public native Object getProperty(String PropertyName);
	/*
		Method to store properties to the SigCtl.
		\param [in] name The name of the property to set.
		\param [in] value The value of the property to set.
	*/
	public native void setProperty(String PropertyName, boolean Value);
	/**
	 * Overloads by value type, so each value reaches the native side with its Java type. The
	 * property name is interpreted natively.
	 */
	public native void setProperty(String PropertyName, byte Value);
	public native void setProperty(String PropertyName, char Value);
	public native void setProperty(String PropertyName, short Value);
	public native void setProperty(String PropertyName, int Value);
	public native void setProperty(String PropertyName, long Value);
	public native void setProperty(String PropertyName, float Value);
	public native void setProperty(String PropertyName, double Value);
	public native void setProperty(String PropertyName, String Value);
	public native void setProperty(String PropertyName, byte [] Value);
	public native void setProperty(String PropertyName, Object Value);
	/*
		\name SigCtl Licence
		Property accessor for the object copy of the Licence.
	*/
	public native Licence licence();
	public native void licence(Licence value);
	/**
	 * Sets the licence from a key string instead of a Licence object.
	 */
	public native void licence(String key);
}

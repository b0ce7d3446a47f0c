/*
 * Wraps a native eSeal image object held through a handle, exposing its URL, alignment, scale,
 * transparency threshold, caching flag and name as getter/setter pairs, with width, height and id
 * read-only. Both constructors load the native library first; one creates the native object, the
 * other adopts a handle. capture ties the seal to a signature capture on a SigCtl with a Hash and
 * Key.
 */
package com.elsania.signature;

/**
 * The eSeal class is used to load and process eSeal images for Java applications.
 */
public class eSeal
{
	// Image alignment
	public static final int esLeft = 0;
	/**
	 * esCentre and esCenter share the value 1, so either spelling selects the same horizontal
	 * alignment.
	 */
	public static final int esCentre = 1;
	public static final int esCenter = 1;
	public static final int esRight = 2;
	/**
	 * Vertical values reuse 0 to 2; esTop equals esLeft numerically, so pass each set only to its
	 * matching setter.
	 */
	public static final int esTop = 0;
	public static final int esMiddle = 1;
	public static final int esBottom = 2;
	
	// Signature Optional settings.
	public static final int esRequireSignature = 0x00;
	public static final int esNoSignature = 0x01;
	public static final int esSignatureOptional = 0x02;
	
	// Native object handle, accessed by the native library
	private long handle;
	/**
	 * loadLibrary must run before ctor, since a native method cannot be called before its library
	 * is loaded.
	 */
	public eSeal() {
		com.elsania.signature.FLSX.loadLibrary();
		ctor();
	}
	/**
	 * Adopts an existing native handle without calling ctor, so no new native object is created.
	 */
	public eSeal(long h) {
		com.elsania.signature.FLSX.loadLibrary();
		handle = h;
	}
	private native void ctor();
	public native void close();
	protected native void finalize() throws java.lang.Throwable;
	public native String url();
	public native void url( String URL );
	public native int hAlign();
	public native void hAlign( int Alignment );
	public native int vAlign();
	public native void vAlign( int Alignment );
	public native int hScale();
	public native void hScale( int Scale );
	public native int vScale();
	public native void vScale( int Scale );
	public native int transparency();
	public native void transparency( int Threshold );
	public native boolean cacheImage();
	public native void cacheImage( boolean CacheImage );
	public native int width();
	public native int height();
	public native String name();
	public native void name( String Name );
	public native String id();
	public native int capture( com.elsania.signature.SigCtl sigCtl, int IsoFormat, String Who, String Why, com.elsania.signature.Hash XMLHash, com.elsania.signature.Key Key );
	
	public native Object getProperty(String PropertyName);
	public native void setProperty(String PropertyName, boolean Value);
	public native void setProperty(String PropertyName, byte Value);
	public native void setProperty(String PropertyName, char Value);
	public native void setProperty(String PropertyName, short Value);
	public native void setProperty(String PropertyName, int Value);
	public native void setProperty(String PropertyName, long Value);
	public native void setProperty(String PropertyName, float Value);
	public native void setProperty(String PropertyName, double Value);
	public native void setProperty(String PropertyName, String Value);
	public native void setProperty(String PropertyName, byte [] Value);
	
		/**
		 * \name eSeal Licence
		 * 
		 * Property accessor for the object copy of the Licence.
		 */
		public native Licence licence();
		public native void licence(Licence licence);
		public native void licence(String key);
};

package com.elsania.signature;

/**
 * Wraps a native signature object. Data can be loaded as bytes, as text, from an encoded bitmap or
 * from ISO data, and it can be rendered, checked and exported.
 */
public class SigObj
{
	// Native object handle, accessed by the native library
	private long handle;

	/**
	 * Native allocator. Only the no-argument constructor calls it.
	 */
	private native void ctor();
	/////////////////////////////////////////////////////////////////////////////
	// Constructor/Destructor

	/*
		Destructor.
	*/
	protected native void finalize() throws Throwable;
	/*
		Method to close a <c>SigObj</c> object, releasing any unmanaged resources held by the wrapper.
	*/
	public native void close();
	public SigObj() {
		com.elsania.signature.FLSX.loadLibrary();
		ctor();
	}
	/**
	 * Wraps an existing handle without calling ctor. With 0, as SigCtl.signature passes, no native
	 * object exists behind this wrapper when it is created.
	 */
	public SigObj(long handle) {
		com.elsania.signature.FLSX.loadLibrary();
		this.handle = handle;
	}
	/////////////////////////////////////////////////////////////////////////////
	// Properties, these methods set the data held inside the <c>SigObj</c> object
	
	/*
		Property accessor. Sets/gets the signature captured in the <c>SigObj</c> object.
		\param [in] buffer A byte[] to fill the signature with.
		\return A byte[] buffer containing the signature captured within the object.
	*/
	public native byte [] sigData();
	/**
	 * Replaces the signature with the given bytes. sigData() returns the current content in the
	 * same form.
	 */
	public native void sigData( byte [] buffer );

	/*
		Property accessor. Sets/gets the signature captured in the <c>SigObj</c> object as a string.
		\param [in] capturedString A string to fill the signature with.
		\return A text representation of the signature captured within the object.
	*/
	public native String sigText();
	/**
	 * Text counterpart of sigData. sigText() returns the current signature as text.
	 */
	public native void sigText( String capturedString );
	/*
		Property accessor. Whether the current <c>SigObj</c> object is populated with a captured signature.
	*/
	public native boolean isCaptured();
	/*
		Property accessor. The width of the signature contained within the <c>SigObj</c> object.
	*/
	public native int width();
	/*
		Property accessor. The height of the signature contained within the <c>SigObj</c> object.
	*/
	public native int height();
	/*
		Property accessor.
		Who the signature belongs to.
	*/
	public native String who();
	/*
		Property accessor.
		Why the signature was apposed.
	*/
	public native String why();
	/*
		Property accessor.
		When the signature was apposed.
	*/
	public native java.util.Date when(int offset);
	/*
		Property accessor.
		Additional data appended to the signature object.
		\param [in] iID the identifier of the additional data to return
	*/
	public native Object additionalData(int iID);
	/*
		Property accessor. Gets the ink of the signature as text.
	*/
	public native String ink();
	/*
		Property accessor.
		Sets the ink of the signature from its text representation.
		\param [in] capturedInk the ink text
	*/
	public native void ink( String capturedInk );
	
	/*
		Clears any signature data and returns the signature object back to a new, empty state.
	*/
	public native void clear();
	
	/////////////////////////////////////////////////////////////////////////////
	// Functions

	/*
		Check to see if the <c>SigObj</c> contains correctly formed data.
		\param [in] key the encryption key to use to check the data with.
		\return The result of the integrity check.
	*/
	public native int checkIntegrity(com.elsania.signature.Key key);
	/*
		Check to see if the signed data matches the supplied hash.
		\param [in] hashObj a Hash object, containing the hash details
		\return The result of the check.
	*/
	public native int checkSignedData(com.elsania.signature.Hash hashObj);
	/*
		Method to draw the content of the <c>SigObj</c> object to a device context provided by the developer.
		\param [in] flsDC The handle to the Device Context that will be drawn to.
		\param [in] flsSigObj The Handle to the Signature object that will be used to draw the signature
		\param [in] x The x co-ordinate in the device context where the top left corner of the image will be placed.
		\param [in] y The y co-ordinate in the device context where the top left corner of the image will be placed.
		\param [in] scale The factor by which the signature will be scaled.
		\param [in] type The type of drawing that will be performed.
		\param [in] standard
		\param [in] alignLeft
		\param [in] alignTop
	*/
	public native void render(long flsDC, long flsSigObj, int x, int y, float scale, int type, boolean standard, short alignLeft, short alignTop);
	/*
		Method to draw the content of the <c>SigObj</c> object into a rectangle of the device context provided by the developer.
		\param [in] flsDC The handle to the Device Context that will be drawn to.
		\param [in] flsSigObj The Handle to the Signature object that will be used to draw the signature.
		\param [in] left, top, right, bottom The rectangle to draw the signature to.
		\param [in] scale The factor by which the signature will be scaled.
		\param [in] type The type of drawing that will be performed.
		\param [in] options
		\param [in] alignLeft
		\param [in] alignTop
	*/
	public native void renderRect(long flsDC, long flsSigObj, int left, int top, int right, int bottom, float scale, int type, int options, short alignLeft, short alignTop);
	/*
		Property accessor. Gets a boolean indicating whether the signature has been crossed out or not.
	*/
	public native boolean crossedOut();
	/*
		Data accessor.
		Method to get an extra value from the SigObj object.
		\param [in] name The name of the property. Periods ('.') are supported.
		\return The value of the property.
	*/
	public native String extraData(String name);
	/*
		Data accessor.
		Method to set an extra value on the <c>SigObj</c> object.
		Usage:
		<example>
		<code>
		<verbatim>mySigObj.extraData("CompanyX", "CompanyX Data");</verbatim>
		</code>
		</example>
		\param [in] name The name of the property. Periods ('.') are supported.
		\param [in] value The value of the property.
	*/
	public native void extraData(String name, String value);

	/**
	 * Property access by name, overloaded by value type. Unlike the other classes there is no
	 * Object overload of setProperty, so other reference types must be passed as one of these
	 * types.
	 */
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
	 * flags takes the bit constants below, combined with |. For example, outputBase64 | color24BPP
	 * = 0x00042000. The result is returned as Object.
	 */
	public native Object renderBitmap(String path, int dpi, int flags, String signature, float scaling, int inkType, int padding, float gamma, float contrast, int palette);

	/**
	 * Loads a signature from an encoded bitmap, either from a file path or from bytes in memory.
	 * Returns the native result code.
	 */
	public native int readEncodedBitmap( String path );
	public native int readEncodedBitmap( byte [] encodedBitmap );

	/**
	 * options takes an importIsoFlag value. AdditionalData supplies the who, why, when, offset and
	 * extra fields. The outcome is reported through the returned object's succeeded,
	 * diagnosticMessage and diagnosticCode.
	 */
	public native com.elsania.signature.ImportIsoRetVal importIso(String path, int options, com.elsania.signature.AdditionalImportIsoData AdditionalData);
	public native com.elsania.signature.ImportIsoRetVal importIso(byte [] data, int options, com.elsania.signature.AdditionalImportIsoData AdditionalData);
	/**
	 * options takes an exportIsoFlag value. The result is typed Object.
	 */
	public native Object exportIso(int options);

	/**
	 * Each constant is a separate bit, so they can be combined with |. For example,
	 * backgroundTransparent | colorAntiAlias = 0x00110000.
	 */
	public static final int outputBinary = 0x00000800;
	public static final int outputFilename = 0x00001000;
	public static final int outputBase64 = 0x00002000;
	public static final int backgroundTransparent = 0x00010000;
	public static final int color1BPP = 0x00020000;
	public static final int color24BPP = 0x00040000;
	public static final int color32BPP = 0x00080000;
	public static final int colorAntiAlias = 0x00100000;
	public static final int watermark = 0x00800000;
	public static final int encodeData = 0x00400000;
	public static final int renderClipped = 0x01000000;
	public static final int renderRelative = 0x02000000;
	/**
	 * These are plain numbers 1 to 4, not bits. 3 equals 1 | 2, so combining two formats with |
	 * produces a third format's value. Pass exactly one.
	 */
	public static final int importIsoFlag_iso19784_7_binary = 1;
	public static final int importIsoFlag_iso19785_3_xml = 2;
	public static final int importIsoFlag_iso19784_7_encrypted_binary = 3;
	public static final int importIsoFlag_iso19784_7_encrypted_text = 4;
	/**
	 * Uses the same numbering as the import flags, but these are meant for exportIso.
	 */
	public static final int exportIsoFlag_iso19784_7_binary = 1;
	public static final int exportIsoFlag_iso19785_3_xml = 2;
	public static final int exportIsoFlag_iso19784_7_encrypted_binary = 3;
	public static final int exportIsoFlag_iso19784_7_encrypted_text = 4;

}

package com.elsania.signature;

/**
 * Holds the optional extra fields for SigObj.importIso: who, why, when, time offset and named
 * extra values. The native object behind handle is released by close, or by the native finalize if
 * close is never called.
 */
public class AdditionalImportIsoData
{
	// Native object handle, accessed by the native library
	private long handle;

	/////////////////////////////////////////////////////////////////////////////
	// Constructor/Destructor

	/*
		Creates a new instance of the <c>AdditionalImportIsoData</c> class.
	*/
	private native void ctor();
	/**
	 * The library must be loaded before ctor, because ctor is native and creates the object that
	 * handle points to.
	 */
	public AdditionalImportIsoData() {
		com.elsania.signature.FLSX.loadLibrary();
		ctor();
	}
	/*
		Destructor.
	*/
	protected native void finalize() throws Throwable;
	/*
		Close the object, releasing any unmanaged resources held by the wrapper.
	*/
	public native void close();
	/*
		Property accessor. Sets the other party that was present during the transaction for ISO 19794-7 formats.
	*/
	public native void who(String value);
	public native String who();
	/*
		Property accessor. Sets the reason for signature for ISO 19794-7 formats.
		\param [in] value the value to set this property to.
	*/
	public native void why(String value);
	public native String why();
	/*
		Property accessor. Sets the point in time that the signature was captured for ISO 19794-7 formats.
	*/
	public native void when(java.util.Date value);
	public native java.util.Date when();
	/*
		Property accessor. Sets the time offset when this signature was captured for ISO 19794-7 formats.
	*/
	public native void timeZoneOffset(int value);
	/**
	 * Pairs with when(); the two are set separately and neither setter changes the other.
	 */
	public native int timeZoneOffset();
	/*
		Method to set an extra value on the <c>AdditionalImportIsoData</c> object.<br>
		<example>
		<code><verbatim>myAdditionalImportData.extraData("MyCustom19785Field", "SomeData");</verbatim></code>
		<code><verbatim>myAdditionalImportData.extraData("CustomFieldSubCategory.MyNestedField", "Some More Data");</verbatim></code>
		</example>
		\param [in] name The name of the property. Periods ('.') are supported.
		\param [in] value The value of the property.
	*/
	public native void extraData(String name, String value);
	/*
		Method to get an extra value from the AdditionalImportIsoData object.
		\param [in] name The name of the property to get. Periods ('.') are supported to identify sub properties.
		\return The value of the supplied property name.
	*/
	public native String extraData(String name);
}

package com.elsania.signature;

/**
* The <c>WizCtl</c> object, a container of <i>pad objects</i>, displayed on a connected signature pad.
*/
public class WizCtl extends java.awt.Canvas
{
	// Default object types
	public static final int objectText = 0;
	/**
	 * Values for the type argument of addObject.
	 */
	public static final int objectButton = 1;
	public static final int objectCheckbox = 2;
	public static final int objectSignature = 3;
	public static final int objectInput = 4;
	public static final int objectInputEcho = 5;
	public static final int objectHash = 6;
	public static final int objectImage = 7;
	public static final int objectDisplayAtShutdown = 8;
	public static final int objectInking = 9;
	public static final int objectRadioButton = 10;
	/**
	 * Values for the type argument of addPrimitive.
	 */
	public static final int primitiveLine = 0;
	public static final int primitiveRectangle = 1;
	public static final int primitiveEllipse = 2;
	/**
	 * Text alignment values. These are exclusive choices, not bits.
	 */
	public static final int textAlignLeft = 0;
	public static final int textAlignRight = 1;
	public static final int textAlignCentre = 2;
	public static final int textAlignJustify = 3;
	/**
	 * Checkbox states.
	 */
	public static final int checkboxUnchecked = 0;
	public static final int checkboxChecked = 1;
	// Default checkbox types
	public static final int checkboxDisplayTick = 2;
	/**
	 * Display styles are separate bits (2 and 4), so they stay distinct from the 0 and 1 state
	 * values.
	 */
	public static final int checkboxDisplayCross = 4;
	/**
	 * Style bits for addPrimitive's style argument, combined with |. For example,
	 * primitiveLineSolid | primitiveOutline = 5, and primitiveLineDashed | primitiveFill = 10.
	 */
	public static final int primitiveLineSolid = 1;
	public static final int primitiveLineDashed = 2;
	public static final int primitiveOutline = 4;
	public static final int primitiveFill = 8;
	public static final int primitiveFillXOR = 16;
	/**
	 * Event codes for pad object events.
	 */
	public static final int evTextClicked = 0;
	public static final int evButtonClicked = 1;
	public static final int evCheckboxChecked = 2;
	public static final int evCheckboxUnchecked = 3;
	public static final int evInputMinReached = 4;
	public static final int evInputMaxReached = 5;
	public static final int evInputExceeded = 6;
	/**
	 * Spacing flags for input echo objects. echoUnderline is a separate bit, so echoSingleSpacing
	 * | echoUnderline = 10.
	 */
	public static final int echoNoSpacing = 0;
	public static final int echoHalfSpacing = 1;// Bit 0
	public static final int echoSingleSpacing = 2;// Bit 1
	public static final int echoDoubleSpacing = 4;// Bit 2
	public static final int echoUnderline = 8;
	/**
	 * Encryption types for InputObj.setEncryption.
	 */
	public static final int encryptNone = 0x00;// No Encryption
	public static final int encryptTripleDES = 0x01;// Triple DES
	
	// Fields below are accessed by the native library
	private WizCtlEvents eventHandler;
	/**
	 * The native library reads and writes these fields by name and type. Renaming one or changing
	 * its type breaks that lookup.
	 */
	private long padErrorEvent;
	private String padErrorMsg;
	/**
	 * Set by ctor or by the handle constructor. Every native method here works on the object it
	 * names.
	 */
	private long handle;
	private native void ctor();
	/**
	 * Implemented by the application and stored in eventHandler, which the native library reads.
	 * eventName and data come from the native side.
	 */
	public interface WizCtlEvents
	{
		public boolean onPadEvent(WizCtl wizCtl, String eventName, Object data);
	}
	
	public WizCtl() {
		com.elsania.signature.FLSX.loadLibrary();
		ctor();
	}
	/**
	 * Adopts an existing native handle without calling ctor, so no new native wizard object is
	 * created.
	 */
	public WizCtl(long handle) {
		com.elsania.signature.FLSX.loadLibrary();
		this.handle = handle;
	}
	
	protected native void finalize() throws java.lang.Throwable;
	
	/**
	* Method to disconnect and close a <c>WizCtl</c> object, releasing any unmanaged resources held by the wrapper.
	*/
	public native void close() throws Exception;
	
	/**
	* Method to draw the contents of the <c>WizCtl</c> to a graphics device.
	* \param [in] Graphics the graphics context to draw to
	*/
	public native void paint(java.awt.Graphics Graphics);
	
	/**
	* Property accessor. Whether the connected pad is an inking pad.
	*/
	public native boolean inkingPad();
	
	/**
	* Property accessor. Is the display of drawing functions in the <c>WizCtl</c>.<br>
	* Drawing into the <c>WizCtl</c> can be disabled temporarily by setting this property to <b>false</b>.
	* Restore drawing simply by setting the property back to <b>true</b>.
	*/
	public native void enableWizardDisplay(boolean value);
	public native boolean enableWizardDisplay();
	
	/**
	* Property accessor. The signature pad width.
	*/
	public native int padWidth();
	/**
	* Property accessor. The signature pad height.
	*/
	public native int padHeight();
	
	/**
	* Property accessor. Sets/gets the zoom level of the wizard.
	* \param [in] value A <b>float</b> value specifying the zoom level to use.
	* \return a <b>float</b> value representing the zoom level.
	*/
	public native float zoom();
	/**
	 * Sets the zoom level. The float is passed unchanged to the native side.
	 */
	public native void zoom(float value);
	
	/**
	* Method to connect to a signature pad.
	* \return <b>true</b> if the connection is successful; otherwise false.
	*/
	public native boolean padConnect();
	
	/**
	* Method to disconnect from a signature pad.
	*/
	public native void padDisconnect();
	
	/**
	* Method to reset all values and objects to their original state within the <c>WizCtl</c>.
	*/
	public native void reset();
	
	/**
	* Method to add a <i>pad object</i> graphic element to the <c>WizCtl</c>.
	* \param [in] type the type of object to add. Some examples include objectText, objectButton, objectSignature, objectImage.
	* \param [in] name the name of the object.
	*/
	public native void addObject( int type, String name, Object positionLeft, Object positionRight, Object positionTop, Object positionBottom);
	
	/**
	* Method to add a <i>pad primitive</i> graphic element to the <c>WizCtl</c>.
	* \param [in] type The primitive type to add: primitiveLine, primitiveRectangle or primitiveEllipse.
	* \param [in] xCoord0 x coordinate of the first point
	* \param [in] yCoord0 y coordinate of the first point
	* \param [in] xCoord1 x coordinate of the second point (if required).
	* \param [in] yCoord1 y coordinate of the second point (if required).
	* \param [in] colour the colour of the primitive.
	* \param [in] style the primitive style flags.
	*/
	public native void addPrimitive( int type, Object xCoord0, Object yCoord0, Object xCoord1, Object yCoord1, Object colour, Object style);
	
	/**
	* Property accessor. Gets the state of a specific <b>named</b> object currently in the <c>WizCtl</c>.
	* \param [in] PropertyName The name of the object.
	* \return The state of the specified <b>named</b> object.
	*/
	public native Object getObjectState( String PropertyName);
	
	/**
	* Method to assign the <c>Font</c> used for text objects added after this call.
	* \param [in] font The font to use.
	*/
	
	public native void setFont(Font font);
	
	/**
	* Method to assign the EVENT handler <c>WizCtlEvents</c> instance.
	*/
	public void setEventHandler( com.elsania.signature.WizCtl.WizCtlEvents EventHandler) {
		// A plain field store with no native call. The native code picks up the handler when it
		// next reads eventHandler.
		this.eventHandler = EventHandler;
	}
	
	/**
	* Method to display the wizard.
	*/
	public native void display();
	
	/**
	* Method to fire a Click event on a <c>WizCtl</c> button.
	* \param [in] Name the <c>name</c> property of the button
	*/
	public native void fireClick( String Name);
	
	/**
	* \remarks Handles any Device events and causes any EventHandler callbacks to occur.<br>
	* To exit the 'loop' created by call to the processEvents method, call the endProcessEvents method.
	*/
	public native void processEvents() throws java.lang.InterruptedException;
	
	/**
	* \brief <c>processEvents</c> loop control
	* Use this method to exit the process event loop created by a call to the <c>processEvents()</c> method.
	*/
	public native void endProcessEvents();
	
	
	/**
	 * Property access by name, with one setter per value type so each value keeps its Java type
	 * across the native call.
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
	public native void setProperty(String PropertyName, Object Value);
	
		/**
		 * \name MultiPad Licence
		 * Licence accessors.
		 */
		public native Licence licence();
		public native void licence(Licence licence);
		/**
		 * Sets the licence from a key string instead of a Licence object.
		 */
		public native void licence(String key);
		
		/**
		 * A native option object with named properties. It holds its own handle and is released
		 * with close.
		 */
		public static class ObjectOptions
		{
			private long handle;
			// com/elsania/signature/WizCtl/ObjectOptions
			private native void ctor();
			/**
			 * Loads the library before the native ctor runs.
			 */
			public ObjectOptions() {
				com.elsania.signature.FLSX.loadLibrary();
				ctor();
			};
			/**
			 * Wraps an existing handle. Unlike the no-argument constructor, it neither calls
			 * FLSX.loadLibrary nor ctor.
			 */
			public ObjectOptions(long h) {
				handle = h;
			};
			protected native void finalize() throws java.lang.Throwable;
			public native void close();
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
		};
		
		/**
		* Custom class that wraps the properties of a Font object.
		*/
		public static class Font
		{
			/**
			 * A plain Java value class with no native handle. setFont reads these fields, and the
			 * result applies to text objects added after that call.
			 */
			public String name;
			public double size;
			public boolean bold;
			public boolean underline;
			public boolean strikethrough;
			public short weight;
		}
		
		/**
		 * A native input object holding length limits, entered text and data, and an encryption
		 * setting.
		 */
		public static class InputObj
		{
			private long handle;
			// com/elsania/signature/WizCtl/InputObj
			private native void ctor();
			public InputObj() {
				com.elsania.signature.FLSX.loadLibrary();
				ctor();
			};
			/**
			 * Wraps an existing handle. Unlike the no-argument constructor, it neither calls
			 * FLSX.loadLibrary nor ctor.
			 */
			public InputObj(long h) {
				handle = h;
			};
			protected native void finalize() throws java.lang.Throwable;
			public native void close();
			/**
			 * Minimum and maximum input lengths. These relate to the evInputMinReached,
			 * evInputMaxReached and evInputExceeded events.
			 */
			public native int minLength();
			public native void minLength(int value);
			public native int maxLength();
			public native void maxLength(int value);
			public native String text();
			/**
			 * data returns the bytes, and text returns the text form. encryptionType reports the
			 * value last given to setEncryption.
			 */
			public native byte [] data();
			public native int encryptionType();
			public native void clear();
			/**
			 * encryptionType takes encryptNone or encryptTripleDES. bytes is passed to the native
			 * side with it.
			 */
			public native void setEncryption( int encryptionType, byte [] bytes);
			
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
		};
	};

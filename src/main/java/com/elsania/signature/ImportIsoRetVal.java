/*
 * Reports the outcome of an ISO import: success, a diagnostic message and a code, read natively
 * through a handle that starts at zero.
 */
package com.elsania.signature;

public class ImportIsoRetVal
{
	private long handle;
	
	protected ImportIsoRetVal()
	{
		com.elsania.signature.FLSX.loadLibrary();
		handle = 0;
	}
	
	protected native void finalize() throws java.lang.Throwable;
	public native void close();
	public native boolean succeeded();
	public native String diagnosticMessage();
	public native long diagnosticCode();
}

package com.elsania.signature;

public class AppLicence {
	private long handle;
	
	static {
		System.loadLibrary("wgssLicenceJNI");
	}
	
    private native void ctor();

    public AppLicence() {
    	ctor();
    }
    
    public AppLicence(long handle) {
        this.handle = handle;
    }
        
    public native void finalize();
    public native String licenceString();
    public native boolean licenceString(String licenceString);
    public native boolean readFrom(String licenceFile, String signerVerificationRoot, boolean system);
    public native boolean check(long licence);    
}

/*
 * Loads the native library via a swappable loader, then has native code check its version.
 */
package com.elsania.signature;

import java.util.concurrent.atomic.AtomicBoolean;

public class FLSX
{
	public interface ILoader
	{
		void loadLibrary();
	}

	private static ILoader loader = new ILoader() {
		@Override
		public void loadLibrary() { System.loadLibrary("flsx"); }
	};

	/**
	 * Must be called before the first successful loadLibrary to have any effect.
	 */
	public static void setLoader(ILoader loader)
	{
		FLSX.loader = loader;
	}

	private native void checkForVersionMismatch();

	private static AtomicBoolean versionChecked = new AtomicBoolean(false);

	public static void loadLibrary()
	{
		if (!versionChecked.get())
		{
			loader.loadLibrary();
			new FLSX().checkForVersionMismatch();
			versionChecked.set(true);
		}
	}
}

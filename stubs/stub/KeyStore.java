package stub;

/*
	Stand-in for the maker's licence library wgssLicenceJNI: it mends a Windows certificate store, and there is
	none here.
*/
public class KeyStore
{
	public static void fixKeyStore(Object keyStore)
	{
	}
}

package stub;

/*
	Stand-in for the maker's licence library wgssLicenceJNI: the user running the process.
*/
public class SystemInfo
{
	public static String _userName()
	{
		return System.getProperty("user.name");
	}
}

package stub;

/*
	Stand-in for the maker's signature SDK flsx: the stand-in is built with the classes, so their versions match.
*/
public class FLSX
{
	public static void checkForVersionMismatch()
	{
	}
}

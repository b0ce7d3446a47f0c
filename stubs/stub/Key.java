package stub;

/*
	Stand-in for the maker's signature SDK flsx: a key, whose type names the digest of a signature's integrity value.
*/
public class Key extends Native
{
	public int type = com.elsania.signature.Key.none;

	public int type() { return type; }
	public void set(int value) { type = value; }
}

package stub;

/*
	Stand-in for the maker's signature SDK flsx: a capture from a signature pad into a SigCtl.
*/
public class DynamicCapture extends Native
{
	public int capture(com.elsania.signature.SigCtl sigCtl, String signer, String reason, com.elsania.signature.Hash hash, com.elsania.signature.Key key)
	{
		return capture(sigCtl);
	}

	public int capture(com.elsania.signature.SigCtl sigCtl, String signer, String reason, com.elsania.signature.Hash hash, com.elsania.signature.Key key, Object settings)
	{
		return capture(sigCtl, signer, reason, hash, key);
	}
}

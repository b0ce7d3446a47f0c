package stub;

/*
	Stand-in for the maker's signature SDK flsx: the outcome of SigObj.importIso.
*/
public class ImportIsoRetVal extends Native
{
	private final long code;
	private final String message;

	public ImportIsoRetVal(long code, String message)
	{
		this.code = code;
		this.message = message;
	}

	public boolean succeeded() { return code == 0; }
	public String diagnosticMessage() { return message; }
	public long diagnosticCode() { return code; }
}

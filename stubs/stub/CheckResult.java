package stub;

/*
	Stand-in for the maker's licence library wgssLicenceJNI: the result of a licence check.
*/
public class CheckResult extends Native
{
	public static final String[] NAMES = { "noLicence", "allowed", "denied", "corrupted", "autorizationRequired", "expired",
		"hardwareMissing", "limitReached", "policyNotImplemented" };

	public int result;
	public String log = "";

	public static int _noLicence() { return 0; }
	public static int _allowed() { return 1; }
	public static int _denied() { return 2; }
	public static int _corrupted() { return 3; }
	public static int _autorizationRequired() { return 4; }
	public static int _expired() { return 5; }
	public static int _hardwareMissing() { return 6; }
	public static int _limitReached() { return 7; }
	public static int _policyNotImplemented() { return 8; }

	public int result() { return result; }
	public String logString() { return log; }

	// No policy is evaluated
	public int policyType() { return 0; }
	public int policyError() { return 0; }
}

package stub;

import java.io.FileWriter;
import java.io.IOException;

/*
	Stand-in for the maker's licence library wgssLicenceJNI: a licence. It holds no maker's key, so no licence
	verifies: a check gives noLicence without a licence string, and denied for any other.
*/
public class Licence extends Native
{
	private String licence;
	private int logOptions;
	private int logLevel;
	private String logTarget;

	public static int _toString() { return 1; }
	public static int _toFile() { return 2; }
	public static int _toDebug() { return 4; }

	public static int _allow() { return 0; }
	public static int _deny() { return 1; }
	public static int _deviceWacomAny() { return 2; }
	public static int _deviceWacomSTU() { return 3; }
	public static int _machine() { return 4; }
	public static int _timeLimitRelative() { return 5; }
	public static int _timeLimitAbsolute() { return 6; }
	public static int _constrained() { return 7; }

	public String licenceString() { return licence; }

	// These come from a verified licence only
	public boolean isValid() { return false; }
	public int version() { return 0; }
	public String serialNumber() { return ""; }
	public String company() { return ""; }
	public String product() { return ""; }
	public String user() { return ""; }

	public void setLogging(int options, int level)
	{
		setLogging(options, level, null);
	}

	public void setLogging(int options, int level, String target)
	{
		logOptions = options;
		logLevel = level;
		logTarget = target;
	}

	public com.elsania.signature.CheckResult setLicence(String str)
	{
		licence = str;
		return check(0);
	}

	public com.elsania.signature.CheckResult check(int flags)
	{
		com.elsania.signature.CheckResult checked = new com.elsania.signature.CheckResult();
		CheckResult state = Dispatcher.state(checked);
		state.result = licence == null || licence.isEmpty() ? CheckResult._noLicence() : CheckResult._denied();
		String line = "licence check " + flags + ": " + CheckResult.NAMES[state.result];
		if (logLevel > 0)
		{
			if ((logOptions & _toString()) != 0)
				state.log = line;
			if ((logOptions & _toFile()) != 0 && logTarget != null)
			{
				try (FileWriter out = new FileWriter(logTarget, true))
				{
					out.write(line + System.lineSeparator());
				}
				catch (IOException e)
				{
					System.err.println(line + " (" + e + ")");
				}
			}
			if ((logOptions & _toDebug()) != 0)
				System.err.println(line);
		}
		return checked;
	}
}

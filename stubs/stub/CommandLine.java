package stub;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/*
	Stand-in for the maker's licence library wgssLicenceJNI: this process's command line.
*/
public class CommandLine
{
	public static String _commandLine() throws IOException
	{
		return String.join(" ", new String(Files.readAllBytes(Path.of("/proc/self/cmdline"))).split("\0"));
	}
}

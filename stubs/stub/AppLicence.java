package stub;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/*
	Stand-in for the maker's licence library wgssLicenceJNI: an application's licence, read from and written to
	a file as its licence string. It never verifies.
*/
public class AppLicence extends Native
{
	private String licence;

	public String licenceString() { return licence; }

	public boolean licenceString(String value)
	{
		licence = value;
		return value != null && !value.isEmpty();
	}

	public boolean readFrom(String file, String passwd, boolean onlyChecks)
	{
		try
		{
			licence = Files.readString(Path.of(file));
			return true;
		}
		catch (IOException e)
		{
			return false;
		}
	}

	public boolean check(long ownerHandle) { return false; }

	public int writeTo(String file, String passwd, boolean overwrite, String advanced)
	{
		if (file == null || file.isEmpty())
			return com.elsania.signature.AppLicence.INVALID_ARG;
		if (licence == null || licence.isEmpty())
			return com.elsania.signature.AppLicence.INVALID_LICENCE;
		if (Files.exists(Path.of(file)) && !overwrite)
			return com.elsania.signature.AppLicence.WRITE_FAILED;
		try
		{
			Files.writeString(Path.of(file), licence);
			return com.elsania.signature.AppLicence.SUCCESS;
		}
		catch (IOException e)
		{
			return com.elsania.signature.AppLicence.WRITE_FAILED;
		}
	}
}

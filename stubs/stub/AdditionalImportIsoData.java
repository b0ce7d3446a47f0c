package stub;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/*
	Stand-in for the maker's signature SDK flsx: what an ISO import adds to the signature.
*/
public class AdditionalImportIsoData extends Native
{
	public String who;
	public String why;
	public Date when;
	public int timeZoneOffset;
	public final Map<String, String> extraData = new LinkedHashMap<>();

	public void who(String value) { who = value; }
	public String who() { return who; }
	public void why(String value) { why = value; }
	public String why() { return why; }
	public void when(Date value) { when = value; }
	public Date when() { return when; }
	public void timeZoneOffset(int value) { timeZoneOffset = value; }
	public int timeZoneOffset() { return timeZoneOffset; }
	public void extraData(String name, String value) { extraData.put(name, value); }
	public String extraData(String name) { return extraData.get(name); }
}

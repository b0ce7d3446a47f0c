package stub;

import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Path;
import java.util.Date;

/*
	Stand-in for the maker's licence library wgssLicenceJNI: the system's mail is the host, so a message is
	appended in mbox form to the file named by the system property mapi.outbox.
	Returns 0 when sent, 1 without a recipient, 2 when the outbox cannot be written.
*/
public class MAPIMessage
{
	public static int send(String from, String to, String subject, String body)
	{
		if (to == null || to.isEmpty())
			return 1;
		String outbox = System.getProperty("mapi.outbox", Path.of(System.getProperty("java.io.tmpdir"), "outbox.mbox").toString());
		try (FileWriter out = new FileWriter(outbox, true))
		{
			out.write("From " + from + " " + new Date() + "\nFrom: " + from + "\nTo: " + to + "\nSubject: " + subject + "\n\n" + body + "\n\n");
			return 0;
		}
		catch (IOException e)
		{
			return 2;
		}
	}
}

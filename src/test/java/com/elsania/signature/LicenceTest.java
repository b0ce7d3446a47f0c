/*
 * Checks the licence classes against a licence that never verifies, covering refusals and their
 * log, an application licence written to a file and read back, the process's command line and user
 * name, and mail appended to an mbox outbox file.
 */
package com.elsania.signature;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/*
	The licence classes, through the stand-in for wgssLicenceJNI: no licence verifies here.
*/
class LicenceTest
{
	@TempDir
	Path dir;

	@Test
	void licenceIsRefusedAndTheCheckIsLogged() throws Exception
	{
		Path log = dir.resolve("licence.log");
		Licence licence = new Licence();
		// With both flags, each check's text comes back in the result and is also appended as a
		// line to the log file, as the last assertion reads.
		licence.setLogging(Licence.toString | Licence.toFile, 1, log.toString());
		CheckResult result = licence.setLicence("some licence");
		assertEquals(CheckResult.denied, result.result());
		assertEquals("licence check 0: denied", result.logString());
		assertFalse(licence.isValid());
		assertEquals(CheckResult.noLicence, licence.setLicence("").result());
		assertEquals(List.of("licence check 0: denied", "licence check 0: noLicence"), Files.readAllLines(log));
	}

	@Test
	void appLicenceIsWrittenOnceAndReadBack()
	{
		String file = dir.resolve("app.lic").toString();
		AppLicence licence = new AppLicence();
		assertTrue(licence.licenceString("some licence"));
		assertEquals(AppLicence.SUCCESS, licence.writeTo(file, null, false, null));
		// The same write to a file that now exists fails, and an empty path is refused as an
		// invalid argument.
		assertEquals(AppLicence.WRITE_FAILED, licence.writeTo(file, null, false, null));
		assertEquals(AppLicence.INVALID_ARG, licence.writeTo("", null, true, null));
		AppLicence read = new AppLicence();
		assertTrue(read.readFrom(file, null, false));
		assertEquals("some licence", read.licenceString());
		assertFalse(read.check(0));
	}

	@Test
	void systemValuesAreThisProcesss()
	{
		// The first word of the command line is the program, which ProcessHandle leaves out of
		// arguments, so only the rest is compared.
		assertEquals(String.join(" ", ProcessHandle.current().info().arguments().get()),
			CommandLine.commandLine.substring(CommandLine.commandLine.indexOf(' ') + 1));
		assertEquals(System.getProperty("user.name"), SystemInfo.userName);
	}

	@Test
	void mapiMessageIsAppendedToTheOutbox() throws Exception
	{
		Path outbox = dir.resolve("outbox.mbox");
		// The property stays set for the rest of the JVM run; it points the outbox into the test's
		// temporary folder.
		System.setProperty("mapi.outbox", outbox.toString());
		assertEquals(0, MAPIMessage.send("me@example.org", "you@example.org", "Signed", "The document is signed."));
		assertEquals(1, MAPIMessage.send("me@example.org", "", "Signed", "The document is signed."));
		String mail = Files.readString(outbox);
		assertTrue(mail.startsWith("From me@example.org "));
		assertTrue(mail.contains("\nTo: you@example.org\nSubject: Signed\n\nThe document is signed.\n"));
		// A single From: header shows that the send with an empty recipient, which returns 1,
		// appended nothing.
		assertEquals(1, mail.split("\nFrom: ").length - 1);
	}
}

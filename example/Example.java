/*
 * Runs a fixed sequence of library calls from main and prints a labelled line after each step. The
 * licence key is also used for the capture, and the text feeds the hash, the imported signature's
 * reason and the capture. The loader is registered before any other library object is created.
 */
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Date;

import com.elsania.signature.*;

/*
	The library's example: java Example <licence key> <text>. It checks the licence key, hashes the text, makes a
	signature, moves it through its ISO record into another and renders it, tries a capture and a pad wizard,
	and prints each result with a label.
*/
public class Example
{
	public static void main(String[] args) throws Exception
	{
		// Missing arguments fall back to empty strings, so the program still runs with none given.
		String key = args.length > 0 ? args[0] : "";
		String text = args.length > 1 ? args[1] : "";
		// Only registers the lambda; it prints a line and loads the native library "flsx" when
		// FLSX calls it.
		FLSX.setLoader(() ->
		{
			System.out.println("loader: flsx");
			System.loadLibrary("flsx");
		});

		Licence licence = new Licence();
		System.out.println("licence check: " + checkResult(licence.setLicence(key).result()));
		// An empty key is checked next to the given one, so both results show.
		System.out.println("empty licence: " + checkResult(licence.setLicence("").result()));

		Hash hash = new Hash();
		hash.type(Hash.sha256);
		hash.add(text);
		System.out.println("sha256: " + hash.hash());

		SigObj signature = new SigObj();
		// Two point lists separated by a semicolon.
		signature.ink("10,10 40,30 70,10;20,40 60,40");
		System.out.println("extent: " + signature.width() + " x " + signature.height());
		System.out.println("sigText: " + signature.sigText());
		AdditionalImportIsoData more = new AdditionalImportIsoData();
		more.who("J. Smith");
		more.why(text);
		more.when(new Date());
		SigObj imported = new SigObj();
		// The binary export is cast to byte[] and read back with the matching binary import flag;
		// more supplies who, why and when for the copy.
		ImportIsoRetVal result = imported.importIso((byte[]) signature.exportIso(SigObj.exportIsoFlag_iso19784_7_binary), SigObj.importIsoFlag_iso19784_7_binary, more);
		System.out.println("ISO import: " + result.succeeded() + ", who " + imported.who() + ", why " + imported.why());
		String png = Files.createTempFile("signature", ".png").toString();
		System.out.println("bitmap: " + imported.renderBitmap(png, 96, SigObj.outputFilename | SigObj.encodeData, null, 2, 0, 4, 1, 1, 0));

		DynamicCapture capture = new DynamicCapture();
		capture.licence(key);
		int captured = capture.capture(new SigCtl(), "J. Smith", text, hash, new Key());
		// Only the value 2 gets the "not licensed" label.
		System.out.println("capture: " + captured + (captured == 2 ? " (not licensed)" : ""));

		WizCtl wizard = new WizCtl();
		wizard.addObject(WizCtl.objectButton, "OK", 10, null, 10, null);
		wizard.setEventHandler((wizCtl, name, data) ->
		{
			// Calling endProcessEvents inside the handler lets processEvents below return after
			// this event.
			System.out.println("wizard event: " + name + " " + (data.equals(WizCtl.evButtonClicked) ? "evButtonClicked" : data));
			wizCtl.endProcessEvents();
			return true;
		});
		wizard.fireClick("OK");
		wizard.processEvents();

		System.out.println("command line: " + CommandLine.commandLine);
		System.out.println("user: " + SystemInfo.userName);
	}

	// The name of a CheckResult constant
	static String checkResult(int result) throws IllegalAccessException
	{
		// Scans CheckResult's public fields by reflection and returns the name of the first whose
		// int value equals result. With no match, the number itself is returned as text, for
		// example "99" for 99.
		for (Field field : CheckResult.class.getFields())
		{
			if (field.getInt(null) == result)
				return field.getName();
		}
		return Integer.toString(result);
	}
}

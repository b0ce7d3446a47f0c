/*
 * Checks the signature data classes: hashing, moving a signature through its text and data forms
 * with integrity checks, ISO export and import, and a PNG that carries the signature. The shared
 * signature() fixture is also used by ControlTest.
 */
package com.elsania.signature;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Date;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/*
	The signature data classes, through the stand-in for flsx: hashing, the signature object, ISO records and bitmaps.
*/
class SignatureTest
{
	/**
	 * Two strokes split by ';', with points as x,y split by spaces; x runs 10 to 70 and y 10 to
	 * 40, which gives the width 60 and height 30 checked below.
	 */
	static final String INK = "10,10 40,30 70,10;20,40 60,40";

	@TempDir
	Path dir;

	static SigObj signature()
	{
		SigObj sig = new SigObj();
		sig.ink(INK);
		sig.extraData("document", "42");
		return sig;
	}

	@Test
	void hashDigestsTheDataAddedSinceClear()
	{
		Hash hash = new Hash();
		assertEquals("", hash.hash());
		hash.type(Hash.sha256);
		hash.add("x");
		// clear discards the earlier "x", so the string "ab" and the bytes "c" join into "abc",
		// whose SHA-256 is the expected hex.
		hash.clear();
		hash.add("ab");
		hash.add("c".getBytes(StandardCharsets.UTF_8));
		assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", hash.hash());
	}

	@Test
	void signatureMovesThroughSigTextAndChecksItsIntegrity()
	{
		SigObj copy = new SigObj();
		copy.sigText(signature().sigText());
		assertEquals(INK, copy.ink());
		assertEquals(60, copy.width());
		assertEquals(30, copy.height());
		assertEquals("42", copy.extraData("document"));
		assertEquals(0, copy.checkIntegrity(new Key()));

		Key other = new Key();
		other.set(Key.sha1);
		// A key of another type than the signature's gives 3, as does checking signed data when no
		// document hash was bound to the signature.
		assertEquals(3, copy.checkIntegrity(other));
		assertEquals(3, copy.checkSignedData(new Hash()));

		// Altered data still loads, with the new extra value, but its integrity value no longer
		// matches, so the check gives 2.
		copy.sigData(new String(copy.sigData(), StandardCharsets.UTF_8).replace("document=42", "document=43").getBytes(StandardCharsets.UTF_8));
		assertEquals("43", copy.extraData("document"));
		assertEquals(2, copy.checkIntegrity(new Key()));
		assertThrows(IllegalArgumentException.class, () -> copy.sigData("no signature".getBytes(StandardCharsets.UTF_8)));
	}

	@Test
	void isoExportsImportBackWithTheirAdditionalData()
	{
		AdditionalImportIsoData more = new AdditionalImportIsoData();
		more.who("J. Smith");
		more.why("Agreed");
		more.when(new Date(1000000000000L));
		SigObj sig = signature();
		for (Object[] record : new Object[][] { { sig.exportIso(SigObj.exportIsoFlag_iso19784_7_binary), SigObj.importIsoFlag_iso19784_7_binary },
			{ ((String) sig.exportIso(SigObj.exportIsoFlag_iso19785_3_xml)).getBytes(StandardCharsets.UTF_8), SigObj.importIsoFlag_iso19785_3_xml } })
		{
			SigObj imported = new SigObj();
			assertTrue(imported.importIso((byte[]) record[0], (Integer) record[1], more).succeeded());
			assertEquals(INK, imported.ink());
			assertEquals("J. Smith", imported.who());
			assertEquals("Agreed", imported.why());
			// when(1) adds one minute, 60000 milliseconds, to the date taken from the additional
			// data.
			assertEquals(new Date(1000000000000L + 60000), imported.when(1));
		}
		ImportIsoRetVal failed = new SigObj().importIso("no record".getBytes(StandardCharsets.UTF_8), SigObj.importIsoFlag_iso19784_7_binary, null);
		assertFalse(failed.succeeded());
		assertEquals(1, failed.diagnosticCode());
	}

	@Test
	void bitmapCarriesTheSignature() throws Exception
	{
		String file = dir.resolve("sig.png").toString();
		// Scaling 2 and padding 5 give 60 × 2 + 2 × 5 = 130 wide and 30 × 2 + 10 = 70 high;
		// encodeData stores the signature in the file, so readEncodedBitmap can restore the ink.
		assertEquals(file, signature().renderBitmap(file, 96, SigObj.outputFilename | SigObj.encodeData, null, 2, 0, 5, 1, 1, 0));
		BufferedImage image = ImageIO.read(new File(file));
		assertEquals(130, image.getWidth());
		assertEquals(70, image.getHeight());
		SigObj read = new SigObj();
		assertEquals(0, read.readEncodedBitmap(file));
		assertEquals(INK, read.ink());
		assertNull(new SigObj().renderBitmap(file, 96, SigObj.outputFilename, null, 1, 0, 0, 1, 1, 0));
	}
}

/*
 * Drives the signature control, the capture classes and the wizard control without a screen, by
 * painting each control into an off-screen image and counting its dark pixels. The shared
 * signature comes from SignatureTest.signature, so its ink also checks what the control keeps.
 * Capture must report that it is not licensed, and queued wizard clicks must reach the handler in
 * order.
 */
package com.elsania.signature;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/*
	The control classes, through the stand-in for flsx, headless: SigCtl, DynamicCapture, eSeal and WizCtl.
*/
class ControlTest
{
	@TempDir
	Path dir;

	/**
	 * Counts pixels whose low byte, the blue channel, is below 128 after painting onto a white 200
	 * by 100 image: white reads 255 and black ink 0, so a blank control gives 0.
	 */
	static int darkPixels(java.awt.Canvas control)
	{
		BufferedImage image = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics g = image.getGraphics();
		g.setColor(java.awt.Color.WHITE);
		g.fillRect(0, 0, 200, 100);
		// The control gets the image's size before painting, so the paint has the whole 200 by 100
		// area to fill.
		control.setSize(200, 100);
		control.paint(g);
		int dark = 0;
		for (int x = 0; x < 200; x++)
			for (int y = 0; y < 100; y++)
				dark += (image.getRGB(x, y) & 0xff) < 128 ? 1 : 0;
		return dark;
	}

	@Test
	void sigCtlShowsAndPaintsItsSignature()
	{
		SigCtl sigCtl = new SigCtl();
		assertEquals(0, darkPixels(sigCtl));
		sigCtl.signature(SignatureTest.signature());
		assertEquals(SignatureTest.INK, sigCtl.signature().ink());
		assertTrue(darkPixels(sigCtl) > 50);
	}

	@Test
	void captureIsNotLicensed() throws Exception
	{
		DynamicCapture capture = new DynamicCapture();
		capture.licence("some licence");
		// Setting a licence string is not enough: a real SigCtl gives 2, not licensed, while a
		// null control gives 1, an error.
		assertEquals(2, capture.capture(new SigCtl(), "J. Smith", "Agreed", new Hash(), new Key()));
		assertEquals(1, capture.capture(null, "J. Smith", "Agreed", new Hash(), new Key()));

		eSeal seal = new eSeal();
		assertEquals(2, seal.capture(new SigCtl(), 0, "J. Smith", "Agreed", new Hash(), new Key()));
		Path image = dir.resolve("seal.png");
		ImageIO.write(new BufferedImage(12, 7, BufferedImage.TYPE_INT_RGB), "png", image.toFile());
		seal.url(image.toString());
		assertEquals(12, seal.width());
		assertEquals(7, seal.height());
	}

	@Test
	void wizardHandsClicksToItsHandler() throws Exception
	{
		WizCtl wizard = new WizCtl();
		wizard.addObject(WizCtl.objectButton, "OK", 10, null, 10, null);
		wizard.addObject(WizCtl.objectCheckbox, "Agree", 10, null, 50, null);
		List<String> events = new ArrayList<>();
		wizard.setEventHandler((wizCtl, name, data) -> events.add(name + " " + data));
		wizard.fireClick("Agree");
		wizard.fireClick("OK");
		wizard.fireClick("Unknown");
		wizard.endProcessEvents();
		wizard.processEvents();
		// Only the two known names give events, in click order, each as its name and event code;
		// the click on Unknown adds nothing.
		assertEquals(List.of("Agree " + WizCtl.evCheckboxChecked, "OK " + WizCtl.evButtonClicked), events);
		assertEquals(WizCtl.checkboxChecked, wizard.getObjectState("Agree"));
		assertNull(wizard.getObjectState("OK"));
		assertFalse(wizard.padConnect());

		assertTrue(darkPixels(wizard) > 50);
		wizard.enableWizardDisplay(false);
		assertEquals(0, darkPixels(wizard));
	}
}

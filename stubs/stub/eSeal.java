package stub;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;
import javax.imageio.ImageIO;

/*
	Stand-in for the maker's signature SDK flsx: an eSeal image, read from its url (a file path or a URL), and its
	capture, which answers as DynamicCapture.capture does.
*/
public class eSeal extends Native
{
	private String url;
	private int hAlign;
	private int vAlign;
	private int hScale;
	private int vScale;
	private int transparency;
	private boolean cacheImage;
	private String name;

	public String url() { return url; }
	public void url(String value) { url = value; }
	public int hAlign() { return hAlign; }
	public void hAlign(int value) { hAlign = value; }
	public int vAlign() { return vAlign; }
	public void vAlign(int value) { vAlign = value; }
	public int hScale() { return hScale; }
	public void hScale(int value) { hScale = value; }
	public int vScale() { return vScale; }
	public void vScale(int value) { vScale = value; }
	public int transparency() { return transparency; }
	public void transparency(int value) { transparency = value; }
	public boolean cacheImage() { return cacheImage; }
	public void cacheImage(boolean value) { cacheImage = value; }
	public String name() { return name; }
	public void name(String value) { name = value; }

	public int width() throws IOException
	{
		BufferedImage image = image();
		return image == null ? 0 : image.getWidth();
	}

	public int height() throws IOException
	{
		BufferedImage image = image();
		return image == null ? 0 : image.getHeight();
	}

	public String id() throws IOException, NoSuchAlgorithmException
	{
		byte[] bytes = bytes();
		return bytes == null ? "" : HexFormat.of().formatHex(MessageDigest.getInstance("SHA-1").digest(bytes));
	}

	/**
	 * Format, who, why, hash and key are ignored in this stub, unlike flsx, which binds them into
	 * the captured signature.
	 */
	public int capture(com.elsania.signature.SigCtl sigCtl, int isoFormat, String who, String why, com.elsania.signature.Hash hash, com.elsania.signature.Key key)
	{
		return capture(sigCtl);
	}

	// The image's bytes, null without a url
	private byte[] bytes() throws IOException
	{
		if (url == null || url.isEmpty())
			return null;
		if (Files.exists(Path.of(url)))
			return Files.readAllBytes(Path.of(url));
		try (InputStream in = new URL(url).openStream())
		{
			return in.readAllBytes();
		}
	}

	private BufferedImage image() throws IOException
	{
		byte[] bytes = bytes();
		return bytes == null ? null : ImageIO.read(new ByteArrayInputStream(bytes));
	}
}

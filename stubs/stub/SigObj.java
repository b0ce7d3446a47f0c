package stub;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageOutputStream;

import static java.nio.charset.StandardCharsets.UTF_8;

/*
	Stand-in for the maker's signature SDK flsx: a signature. It holds ink (strokes of points in pad units), who, why,
	when, extra data, a key type and, only when a capture bound one, a document hash with its type. Its data is UTF-8
	lines name=value, ending with the integrity value, a digest of the lines before it by the key type's algorithm.
*/
public class SigObj extends Native
{
	private static final String PNG = "javax_imageio_png_1.0";
	private static final Pattern STROKE = Pattern.compile("<Stroke>(.*?)</Stroke>");
	private static final Pattern POINT = Pattern.compile("<Point x=\"(-?\\d+)\" y=\"(-?\\d+)\"/>");

	private List<List<Point>> strokes = new ArrayList<>();
	private String who;
	private String why;
	private Date when;
	private boolean crossedOut;
	private Map<String, String> extraData = new LinkedHashMap<>();
	private int keyType = com.elsania.signature.Key.sha256;
	private int hashType = com.elsania.signature.Hash.none;
	private String hash;
	// false when the integrity value of the data loaded does not match it
	private boolean intact = true;

	public void ink(String text)
	{
		strokes = new ArrayList<>();
		for (String stroke : text.split(";"))
		{
			List<Point> points = new ArrayList<>();
			for (String point : stroke.trim().split("\\s+"))
			{
				if (!point.isEmpty())
				{
					String[] xy = point.split(",");
					points.add(new Point(Integer.parseInt(xy[0]), Integer.parseInt(xy[1])));
				}
			}
			if (!points.isEmpty())
				strokes.add(points);
		}
		when = new Date();
	}

	public String ink()
	{
		List<String> text = new ArrayList<>();
		for (List<Point> stroke : strokes)
		{
			List<String> points = new ArrayList<>();
			for (Point p : stroke)
				points.add(p.x + "," + p.y);
			text.add(String.join(" ", points));
		}
		return String.join(";", text);
	}

	public boolean isCaptured() { return !strokes.isEmpty(); }
	public int width() { return isCaptured() ? extent().width : 0; }
	public int height() { return isCaptured() ? extent().height : 0; }
	public String who() { return who; }
	public String why() { return why; }
	public Date when(int offset) { return when == null ? null : new Date(when.getTime() + offset * 60000L); }
	public boolean crossedOut() { return crossedOut; }
	public Object additionalData(int id) { return null; }
	public String extraData(String name) { return extraData.get(name); }
	public void extraData(String name, String value) { extraData.put(name, value); }

	public void clear()
	{
		strokes = new ArrayList<>();
		who = why = hash = null;
		when = null;
		crossedOut = false;
		extraData.clear();
		keyType = com.elsania.signature.Key.sha256;
		hashType = com.elsania.signature.Hash.none;
		intact = true;
	}

	public byte[] sigData() throws NoSuchAlgorithmException
	{
		Map<String, String> lines = new LinkedHashMap<>();
		lines.put("ink", ink());
		lines.put("who", who);
		lines.put("why", why);
		lines.put("when", when == null ? null : Long.toString(when.getTime()));
		lines.put("crossedOut", Boolean.toString(crossedOut));
		lines.put("keyType", Integer.toString(keyType));
		lines.put("hashType", Integer.toString(hashType));
		lines.put("hash", hash);
		extraData.forEach((name, value) -> lines.put("extra." + name, value));
		StringBuilder data = new StringBuilder();
		lines.forEach((name, value) ->
		{
			if (value != null)
				data.append(name).append('=').append(URLEncoder.encode(value, UTF_8)).append('\n');
		});
		String integrity = integrity(keyType, data.toString());
		return data.append("integrity=").append(integrity).append('\n').toString().getBytes(UTF_8);
	}

	public void sigData(byte[] buffer) throws NoSuchAlgorithmException
	{
		String text = new String(buffer, UTF_8);
		int end = text.lastIndexOf("integrity=");
		if (end < 0 || (end > 0 && text.charAt(end - 1) != '\n'))
			throw new IllegalArgumentException("not a signature: no integrity value");
		Map<String, String> lines = new LinkedHashMap<>();
		for (String line : text.substring(0, end).split("\n"))
		{
			int equals = line.indexOf('=');
			if (!line.isEmpty() && equals < 0)
				throw new IllegalArgumentException("not a signature: " + line);
			if (!line.isEmpty())
				lines.put(line.substring(0, equals), URLDecoder.decode(line.substring(equals + 1), UTF_8));
		}
		int key = Integer.parseInt(lines.getOrDefault("keyType", "" + com.elsania.signature.Key.sha256));
		clear();
		ink(lines.getOrDefault("ink", ""));
		who = lines.get("who");
		why = lines.get("why");
		when = lines.containsKey("when") ? new Date(Long.parseLong(lines.get("when"))) : null;
		crossedOut = Boolean.parseBoolean(lines.get("crossedOut"));
		keyType = key;
		hashType = Integer.parseInt(lines.getOrDefault("hashType", "0"));
		hash = lines.get("hash");
		lines.forEach((name, value) ->
		{
			if (name.startsWith("extra."))
				extraData.put(name.substring(6), value);
		});
		intact = integrity(keyType, text.substring(0, end)).equals(text.substring(end + 10).trim());
	}

	public String sigText() throws NoSuchAlgorithmException
	{
		return Base64.getEncoder().encodeToString(sigData());
	}

	public void sigText(String text) throws NoSuchAlgorithmException
	{
		sigData(Base64.getDecoder().decode(text));
	}

	public int checkIntegrity(com.elsania.signature.Key key)
	{
		if (!isCaptured())
			return 1;
		Key checked = Dispatcher.state(key);
		if (checked != null && checked.type != com.elsania.signature.Key.none && checked.type != keyType)
			return 3;
		return intact ? 0 : 2;
	}

	public int checkSignedData(com.elsania.signature.Hash hashObj) throws NoSuchAlgorithmException
	{
		if (!isCaptured())
			return 1;
		if (hash == null)
			return 3;
		Hash checked = Dispatcher.state(hashObj);
		return checked != null && checked.type() == hashType && hash.equals(checked.hash()) ? 0 : 2;
	}

	// Draw to a Windows device context, which does not exist here
	public void render(long flsDC, long flsSigObj, int x, int y, float scale, int type, boolean standard, short alignLeft, short alignTop)
	{
	}

	public void renderRect(long flsDC, long flsSigObj, int left, int top, int right, int bottom, float scale, int type, int options, short alignLeft, short alignTop)
	{
	}

	/*
		Stand-in's own shape of the ISO records: binary is SDI\0, the number of strokes, then per stroke its number
		of points and each point's x and y, as 2-byte big-endian numbers; XML is <Signature><Stroke><Point x y/>...
	*/
	public Object exportIso(int options) throws IOException
	{
		if (options == com.elsania.signature.SigObj.exportIsoFlag_iso19784_7_binary)
		{
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			out.writeBytes("SDI\0");
			out.writeShort(strokes.size());
			for (List<Point> stroke : strokes)
			{
				out.writeShort(stroke.size());
				for (Point p : stroke)
				{
					out.writeShort(p.x);
					out.writeShort(p.y);
				}
			}
			return bytes.toByteArray();
		}
		if (options == com.elsania.signature.SigObj.exportIsoFlag_iso19785_3_xml)
		{
			StringBuilder xml = new StringBuilder("<Signature>");
			for (List<Point> stroke : strokes)
			{
				xml.append("<Stroke>");
				for (Point p : stroke)
					xml.append("<Point x=\"").append(p.x).append("\" y=\"").append(p.y).append("\"/>");
				xml.append("</Stroke>");
			}
			return xml.append("</Signature>").toString();
		}
		// The encrypted records need a key, and none exists in the API
		return null;
	}

	public com.elsania.signature.ImportIsoRetVal importIso(String path, int options, com.elsania.signature.AdditionalImportIsoData additional) throws ReflectiveOperationException
	{
		try
		{
			return importIso(Files.readAllBytes(Path.of(path)), options, additional);
		}
		catch (IOException e)
		{
			return imported(1, "cannot read " + path + ": " + e);
		}
	}

	public com.elsania.signature.ImportIsoRetVal importIso(byte[] data, int options, com.elsania.signature.AdditionalImportIsoData additional) throws ReflectiveOperationException
	{
		if (options == com.elsania.signature.SigObj.importIsoFlag_iso19784_7_encrypted_binary || options == com.elsania.signature.SigObj.importIsoFlag_iso19784_7_encrypted_text)
			return imported(2, "encrypted records need a key, and none exists");
		List<List<Point>> read = new ArrayList<>();
		try
		{
			if (options == com.elsania.signature.SigObj.importIsoFlag_iso19785_3_xml)
			{
				String xml = new String(data, UTF_8).trim();
				if (!xml.startsWith("<Signature>") || !xml.endsWith("</Signature>"))
					throw new IOException("no Signature element");
				for (Matcher stroke = STROKE.matcher(xml); stroke.find(); )
				{
					List<Point> points = new ArrayList<>();
					for (Matcher point = POINT.matcher(stroke.group(1)); point.find(); )
						points.add(new Point(Integer.parseInt(point.group(1)), Integer.parseInt(point.group(2))));
					read.add(points);
				}
			}
			else
			{
				DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
				byte[] magic = new byte[4];
				in.readFully(magic);
				if (!new String(magic, UTF_8).equals("SDI\0"))
					throw new IOException("no SDI record");
				for (int strokes = in.readUnsignedShort(); strokes > 0; strokes--)
				{
					List<Point> points = new ArrayList<>();
					for (int n = in.readUnsignedShort(); n > 0; n--)
						points.add(new Point(in.readShort(), in.readShort()));
					read.add(points);
				}
			}
		}
		catch (IOException | NumberFormatException e)
		{
			return imported(1, "not a signature record: " + e.getMessage());
		}
		clear();
		strokes = read;
		when = new Date();
		AdditionalImportIsoData more = Dispatcher.state(additional);
		if (more != null)
		{
			who = more.who;
			why = more.why;
			when = more.when;
			extraData.putAll(more.extraData);
		}
		return imported(0, "");
	}

	public Object renderBitmap(String path, int dpi, int flags, String signature, float scaling, int inkType, int padding, float gamma, float contrast, int palette) throws IOException, NoSuchAlgorithmException
	{
		if (!isCaptured())
			return null;
		float scale = scaling > 0 ? scaling : 1;
		Rectangle extent = extent();
		int width = Math.max(1, Math.round(extent.width * scale) + 2 * padding);
		int height = Math.max(1, Math.round(extent.height * scale) + 2 * padding);
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		if ((flags & com.elsania.signature.SigObj.backgroundTransparent) == 0)
		{
			g.setColor(Color.WHITE);
			g.fillRect(0, 0, width, height);
		}
		g.translate(padding, padding);
		g.scale(scale, scale);
		g.translate(-extent.x, -extent.y);
		draw(g);
		g.dispose();

		ImageWriter writer = ImageIO.getImageWritersByFormatName("png").next();
		IIOMetadata metadata = writer.getDefaultImageMetadata(ImageTypeSpecifier.createFromRenderedImage(image), null);
		if ((flags & com.elsania.signature.SigObj.encodeData) != 0)
		{
			IIOMetadataNode entry = new IIOMetadataNode("tEXtEntry");
			entry.setAttribute("keyword", "sigText");
			entry.setAttribute("value", sigText());
			IIOMetadataNode text = new IIOMetadataNode("tEXt");
			text.appendChild(entry);
			IIOMetadataNode root = new IIOMetadataNode(PNG);
			root.appendChild(text);
			metadata.mergeTree(PNG, root);
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		try (ImageOutputStream out = ImageIO.createImageOutputStream(png))
		{
			writer.setOutput(out);
			writer.write(new IIOImage(image, null, metadata));
		}
		if ((flags & com.elsania.signature.SigObj.outputFilename) != 0)
		{
			Files.write(Path.of(path), png.toByteArray());
			return path;
		}
		if ((flags & com.elsania.signature.SigObj.outputBase64) != 0)
			return Base64.getEncoder().encodeToString(png.toByteArray());
		return png.toByteArray();
	}

	public int readEncodedBitmap(String path)
	{
		try
		{
			return readEncodedBitmap(Files.readAllBytes(Path.of(path)));
		}
		catch (IOException e)
		{
			return 1;
		}
	}

	public int readEncodedBitmap(byte[] encodedBitmap)
	{
		try
		{
			ImageReader reader = ImageIO.getImageReadersByFormatName("png").next();
			reader.setInput(ImageIO.createImageInputStream(new ByteArrayInputStream(encodedBitmap)));
			IIOMetadataNode root = (IIOMetadataNode) reader.getImageMetadata(0).getAsTree(PNG);
			for (int i = 0; i < root.getElementsByTagName("tEXtEntry").getLength(); i++)
			{
				IIOMetadataNode entry = (IIOMetadataNode) root.getElementsByTagName("tEXtEntry").item(i);
				if (entry.getAttribute("keyword").equals("sigText"))
				{
					sigText(entry.getAttribute("value"));
					return 0;
				}
			}
		}
		catch (Exception e)
		{
			// not a PNG that carries a signature
		}
		return 1;
	}

	/*
		Draws the ink in black, in pad units.
	*/
	public void draw(Graphics2D g)
	{
		g.setColor(Color.BLACK);
		for (List<Point> stroke : strokes)
		{
			Point last = stroke.get(0);
			for (Point p : stroke)
			{
				g.drawLine(last.x, last.y, p.x, p.y);
				last = p;
			}
		}
	}

	// The extent of the ink's points
	public Rectangle extent()
	{
		Rectangle extent = new Rectangle(strokes.get(0).get(0));
		for (List<Point> stroke : strokes)
			for (Point p : stroke)
				extent.add(p);
		return extent;
	}

	private static String integrity(int keyType, String data) throws NoSuchAlgorithmException
	{
		// Key's types skip 2: sha1 is 3 where Hash's is 2
		return Hash.digest(keyType > com.elsania.signature.Key.md5 ? keyType - 1 : keyType, data.getBytes(UTF_8));
	}

	private static com.elsania.signature.ImportIsoRetVal imported(long code, String message) throws ReflectiveOperationException
	{
		return Dispatcher.create(com.elsania.signature.ImportIsoRetVal.class, new ImportIsoRetVal(code, message));
	}
}

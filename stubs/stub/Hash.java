package stub;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

/*
	Stand-in for the maker's signature SDK flsx: a hash of the data added to it, by java.security.MessageDigest.
*/
public class Hash extends Native
{
	// The algorithms of Hash's types, by their values
	private static final String[] ALGORITHMS = { "", "MD5", "SHA-1", "SHA-224", "SHA-256", "SHA-384", "SHA-512" };

	private int type = com.elsania.signature.Hash.none;
	private ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	private DataOutputStream data = new DataOutputStream(bytes);

	/*
		The lowercase hex digest of data by a type of Hash, "" for none.
	*/
	public static String digest(int type, byte[] data) throws NoSuchAlgorithmException
	{
		return type == com.elsania.signature.Hash.none ? "" : HexFormat.of().formatHex(MessageDigest.getInstance(ALGORITHMS[type]).digest(data));
	}

	public int type() { return type; }
	public void type(int value) { type = value; }

	public String hash() throws NoSuchAlgorithmException
	{
		return digest(type, bytes.toByteArray());
	}

	public void add(boolean value) throws IOException { data.writeBoolean(value); }
	public void add(byte value) throws IOException { data.writeByte(value); }
	public void add(char value) throws IOException { data.writeChar(value); }
	public void add(short value) throws IOException { data.writeShort(value); }
	public void add(int value) throws IOException { data.writeInt(value); }
	public void add(long value) throws IOException { data.writeLong(value); }
	public void add(float value) throws IOException { data.writeFloat(value); }
	public void add(double value) throws IOException { data.writeDouble(value); }
	public void add(String value) throws IOException { data.write(value.getBytes(StandardCharsets.UTF_8)); }
	public void add(byte[] value) throws IOException { data.write(value); }

	public void clear()
	{
		bytes.reset();
	}
}

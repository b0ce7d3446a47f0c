package stub;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/*
	Stand-in for the maker's signature SDK flsx: the wizard shown on a signature pad and mirrored in the control.
	No pad is connected, so events come from fireClick; processEvents hands them to the control's event handler.
*/
public class WizCtl extends Native
{
	// A pad object
	private static class PadObject
	{
		int type;
		String name;
		Object left;
		Object top;
		com.elsania.signature.WizCtl.Font font;
		boolean checked;
	}

	// Queued by endProcessEvents
	private static final Object[] END = {};

	private float zoom = 1;
	private boolean enableWizardDisplay = true;
	private com.elsania.signature.WizCtl.Font font;
	private final List<PadObject> objects = new ArrayList<>();
	private final List<Object[]> primitives = new ArrayList<>();
	private final BlockingQueue<Object[]> events = new LinkedBlockingQueue<>();

	public float zoom() { return zoom; }
	public void zoom(float value) { zoom = value; }
	public boolean enableWizardDisplay() { return enableWizardDisplay; }
	public void enableWizardDisplay(boolean value) { enableWizardDisplay = value; }

	/**
	 * Always false in this stub, even with a licence; the flsx control connects to an attached pad
	 * and reports whether that worked.
	 */
	public boolean padConnect()
	{
		// With a licence there would still be no pad to connect to
		return licensed(null) && false;
	}

	public void padDisconnect() { }
	/**
	 * Fixed at zero here, unlike flsx, which reports the connected pad's size.
	 */
	public int padWidth() { return 0; }
	public int padHeight() { return 0; }
	public boolean inkingPad() { return false; }

	public void addObject(int type, String name, Object left, Object right, Object top, Object bottom)
	{
		PadObject object = new PadObject();
		object.type = type;
		object.name = name;
		object.left = left;
		object.top = top;
		object.font = type == com.elsania.signature.WizCtl.objectText ? font : null;
		objects.add(object);
	}

	public void addPrimitive(int type, Object xCoord0, Object yCoord0, Object xCoord1, Object yCoord1, Object colour, Object style)
	{
		primitives.add(new Object[] { type, xCoord0, yCoord0, xCoord1, yCoord1, colour, style });
	}

	public void setFont(com.elsania.signature.WizCtl.Font value) { font = value; }

	public void reset()
	{
		objects.clear();
		primitives.clear();
	}

	public void display()
	{
		((Component) self).repaint();
	}

	/*
		Draws each object's name at its left and top, buttons framed, checkboxes ticked when checked, and the primitives.
	*/
	public void paint(Graphics g)
	{
		if (!enableWizardDisplay)
			return;
		Graphics2D g2 = (Graphics2D) g.create();
		g2.scale(zoom, zoom);
		g2.setColor(Color.BLACK);
		Font plain = g2.getFont();
		for (PadObject object : objects)
		{
			if (!(object.left instanceof Number) || !(object.top instanceof Number))
				continue;
			int x = ((Number) object.left).intValue();
			int y = ((Number) object.top).intValue();
			g2.setFont(object.font == null ? plain : new Font(object.font.name, object.font.bold ? Font.BOLD : Font.PLAIN, (int) object.font.size));
			FontMetrics metrics = g2.getFontMetrics();
			int size = metrics.getHeight();
			if (object.type == com.elsania.signature.WizCtl.objectButton)
				g2.drawRect(x, y, metrics.stringWidth(object.name) + 4, size);
			if (object.type == com.elsania.signature.WizCtl.objectCheckbox)
			{
				g2.drawRect(x, y, size, size);
				if (object.checked)
				{
					g2.drawLine(x + 2, y + size / 2, x + size / 2, y + size - 2);
					g2.drawLine(x + size / 2, y + size - 2, x + size - 2, y + 2);
				}
				x += size + 2;
			}
			g2.drawString(object.name, x + 2, y + metrics.getAscent());
		}
		for (Object[] primitive : primitives)
		{
			int[] at = new int[4];
			for (int i = 0; i < 4; i++)
				at[i] = primitive[i + 1] instanceof Number ? ((Number) primitive[i + 1]).intValue() : 0;
			g2.setColor(primitive[5] instanceof Number ? new Color(((Number) primitive[5]).intValue()) : Color.BLACK);
			if ((Integer) primitive[0] == com.elsania.signature.WizCtl.primitiveLine)
				g2.drawLine(at[0], at[1], at[2], at[3]);
			else if ((Integer) primitive[0] == com.elsania.signature.WizCtl.primitiveRectangle)
				g2.drawRect(Math.min(at[0], at[2]), Math.min(at[1], at[3]), Math.abs(at[2] - at[0]), Math.abs(at[3] - at[1]));
			else
				g2.drawOval(Math.min(at[0], at[2]), Math.min(at[1], at[3]), Math.abs(at[2] - at[0]), Math.abs(at[3] - at[1]));
		}
		g2.dispose();
	}

	public void fireClick(String name)
	{
		for (PadObject object : objects)
		{
			if (object.name.equals(name))
			{
				int event = com.elsania.signature.WizCtl.evTextClicked;
				if (object.type == com.elsania.signature.WizCtl.objectCheckbox)
				{
					object.checked = !object.checked;
					event = object.checked ? com.elsania.signature.WizCtl.evCheckboxChecked : com.elsania.signature.WizCtl.evCheckboxUnchecked;
				}
				else if (object.type == com.elsania.signature.WizCtl.objectButton)
					event = com.elsania.signature.WizCtl.evButtonClicked;
				events.add(new Object[] { name, event });
				return;
			}
		}
	}

	public void processEvents() throws InterruptedException, ReflectiveOperationException
	{
		Object wizCtl = self;
		Field handler = com.elsania.signature.WizCtl.class.getDeclaredField("eventHandler");
		handler.setAccessible(true);
		for (Object[] event = events.take(); event != END; event = events.take())
		{
			com.elsania.signature.WizCtl.WizCtlEvents events = (com.elsania.signature.WizCtl.WizCtlEvents) handler.get(wizCtl);
			if (events != null)
				events.onPadEvent((com.elsania.signature.WizCtl) wizCtl, (String) event[0], event[1]);
		}
	}

	public void endProcessEvents()
	{
		events.add(END);
	}

	public Object getObjectState(String name)
	{
		for (PadObject object : objects)
		{
			if (object.name.equals(name) && object.type == com.elsania.signature.WizCtl.objectCheckbox)
				return object.checked ? com.elsania.signature.WizCtl.checkboxChecked : com.elsania.signature.WizCtl.checkboxUnchecked;
		}
		return null;
	}

	// Properties only
	public static class ObjectOptions extends Native
	{
	}

	/*
		An input object: no pad is connected, so nothing is entered on it.
	*/
	public static class InputObj extends Native
	{
		private int minLength;
		private int maxLength;
		private int encryptionType;

		public int minLength() { return minLength; }
		public void minLength(int value) { minLength = value; }
		public int maxLength() { return maxLength; }
		public void maxLength(int value) { maxLength = value; }
		public int encryptionType() { return encryptionType; }
		/**
		 * Only the type is kept in this stub and the key bytes are ignored, unlike flsx, which
		 * encrypts the input with them.
		 */
		public void setEncryption(int type, byte[] bytes) { encryptionType = type; }
		/**
		 * Always empty here; flsx gives what was entered on the pad.
		 */
		public String text() { return ""; }
		public byte[] data() { return new byte[0]; }
		public void clear() { }
	}
}

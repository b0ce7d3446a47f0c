package stub;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import javax.swing.JOptionPane;

/*
	Stand-in for the maker's signature SDK flsx: the signature control, which shows a signature.
*/
public class SigCtl extends Native
{
	private long handle;
	private SigObj shown;

	public void signature(com.elsania.signature.SigObj value)
	{
		handle = Dispatcher.handle(value);
		shown = Dispatcher.state(value);
		((Component) self).repaint();
	}

	public com.elsania.signature.SigObj getSignature(com.elsania.signature.SigObj ret)
	{
		if (shown == null)
			handle = Dispatcher.handle(Dispatcher.register(ret, shown = new SigObj()));
		else
			Dispatcher.handle(ret, handle);
		return ret;
	}

	/*
		Draws the ink scaled to fit the control.
	*/
	public void paint(Graphics g)
	{
		if (shown == null || !shown.isCaptured())
			return;
		Component control = (Component) self;
		Rectangle extent = shown.extent();
		double scale = Math.min(control.getWidth() / (extent.width + 1.0), control.getHeight() / (extent.height + 1.0));
		Graphics2D g2 = (Graphics2D) g.create();
		g2.scale(scale, scale);
		g2.translate(-extent.x, -extent.y);
		shown.draw(g2);
		g2.dispose();
	}

	public void aboutBox()
	{
		JOptionPane.showMessageDialog((Component) self, "SigCtl, the signature capture control (stand-in for flsx)");
	}
}

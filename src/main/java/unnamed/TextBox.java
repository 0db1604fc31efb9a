package unnamed;

import javax.microedition.lcdui.Graphics;

import BravoRio.GameCanvas;

/** A one-line text field: printable keys type, backspace deletes. */
public class TextBox {
	StringBuffer text = new StringBuffer();
	boolean focus;
	// left edge, top, width and height
	public int inset;
	public int y;
	public int width;
	public int height = 20;

	public String getText() {
		return text.toString();
	}

	public void setText(String value) {
		text.setLength(0);
		text.append(value == null ? "" : value);
	}

	public StringBuffer getBuffer() {
		return text;
	}

	public void setFocus(boolean focus) {
		this.focus = focus;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	/** Hides the caret until the box is typed into again. */
	public void hide() {
		focus = false;
	}

	public void onKey(int keyCode) {
		if (keyCode == -8 && text.length() > 0)
			text.setLength(text.length() - 1);
		else if (keyCode >= 32)
			text.append((char) keyCode);
		else
			return;
		focus = true;
	}

	public void paint(Graphics g) {
		GameCanvas.boxPainter.draw(g, inset, y, width, height, 0xFFFFFF, focus ? 0x0060C0 : 0x808080, 0);
		GameCanvas.font.drawString(g, getText() + (focus ? "|" : ""), inset + 3, y + 3, 0);
	}
}

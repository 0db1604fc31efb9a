/*
 * Lists the player's items from the server's items message and keeps a selection that ItemActions
 * reads through picked.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import BravoRio.GameCanvas;

/** The player's items; up and down pick one. */
public class ItemScreen extends BaseScreen {
	static ItemScreen instance;
	public Vector items = new Vector();
	public int selected;

	public static ItemScreen getInstance() {
		if (instance == null)
			instance = new ItemScreen();
		return instance;
	}

	/** Fills the list from "items id:qty ..." and opens the screen. */
	public void setItems(String[] w) {
		items.removeAllElements();
		for (int i = 1; i < w.length; i++) {
			// Each word is "id:qty", e.g. "12:3" gives item 12 with a quantity of 3.
			int colon = w[i].indexOf(':');
			items.addElement(new StockItem(Integer.parseInt(w[i].substring(0, colon)),
					Integer.parseInt(w[i].substring(colon + 1))));
		}
		// Starts the selection at the first item.
		selected = 0;
		open();
	}

	/** The picked item, or null while there is none. */
	public StockItem picked() {
		// Also covers an empty list, where any selection is out of range.
		return selected < items.size() ? (StockItem) items.elementAt(selected) : null;
	}

	public void drawBackground(Graphics g) {
		for (int i = 0; i < items.size(); i++) {
			StockItem item = (StockItem) items.elementAt(i);
			int y = 60 + i * (GameCanvas.font.getHeight() + 4);
			if (i == selected)
				GameCanvas.boxPainter.draw(g, 8, y - 2, GameCanvas.width - 16, GameCanvas.font.getHeight() + 4, 0xC0E0FF, 0x0060C0, 0);
			GameCanvas.font.drawString(g, ItemTemplates.get((short) item.id).name + " x" + item.quantity, 12, y, 0);
		}
	}

	public void onKey(int keyCode) {
		// Moves stop at the first and last items; super then handles the soft keys and fire.
		if (keyCode == -1 && selected > 0)
			selected--;
		else if (keyCode == -2 && selected < items.size() - 1)
			selected++;
		super.onKey(keyCode);
	}
}

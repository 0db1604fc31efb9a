/*
 * One shared pop-up list of commands. show stores a list and a selected row and makes it visible.
 * onKey moves the selection with wrap-around, or closes the list and runs a command. paint draws
 * the list resting above the bottom of the canvas. The tab dialog also calls drawList to draw its
 * own lists.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import BravoRio.GameCanvas;

/** A pop-up list of commands: up and down pick, fire or the left soft key runs, the right soft key closes. */
public class MenuManager {
	static MenuManager instance;
	public boolean visible;
	public Vector items = new Vector();
	int selected;

	public static MenuManager getInstance() {
		if (instance == null)
			instance = new MenuManager();
		return instance;
	}

	public void show(Vector items, int selected) {
		this.items = items;
		this.selected = selected;
		visible = true;
	}

	public void close() {
		visible = false;
	}

	public void onKey(int keyCode) {
		// Adding size before subtracting keeps the index non-negative: with 3 items, up from row 0
		// gives (0 + 3 - 1) % 3 = 2, the last row. An empty list makes the modulo throw
		// ArithmeticException.
		if (keyCode == -1)
			selected = (selected + items.size() - 1) % items.size();
		else if (keyCode == -2)
			selected = (selected + 1) % items.size();
		else if (keyCode == -7)
			close();
		else if (keyCode == -5 || keyCode == -6) {
			// Closing before running means a command that calls show leaves its new list visible.
			close();
			((MenuCommand) items.elementAt(selected)).run();
		}
	}

	public void paint(Graphics g) {
		if (visible)
			drawList(g, items, selected, GameCanvas.height - 30 - items.size() * rowHeight());
	}

	static int rowHeight() {
		return GameCanvas.font.getHeight() + 4;
	}

	/** Draws a list of commands from y down, the selected row marked. */
	static void drawList(Graphics g, Vector items, int selected, int y) {
		GameCanvas.boxPainter.draw(g, 4, y - 4, GameCanvas.width - 8, items.size() * rowHeight() + 8,
				PageManager.colors[2], PageManager.colors[3], 1);
		for (int i = 0; i < items.size(); i++) {
			MenuCommand item = (MenuCommand) items.elementAt(i);
			if (i == selected)
				GameCanvas.boxPainter.draw(g, 6, y + i * rowHeight(), GameCanvas.width - 12, rowHeight(), 0xC0E0FF, 0x0060C0, 0);
			GameCanvas.font.drawString(g, item instanceof BravoRio.ItemCommand
					? ((BravoRio.ItemCommand) item).item.name + " - " + item.caption : item.caption, 10, y + i * rowHeight() + 2, 0);
		}
	}
}

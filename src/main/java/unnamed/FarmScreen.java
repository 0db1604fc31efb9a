/*
 * Holds the farm sent by the server and draws it: the network reader fills the static lists and
 * tile map, setFarm resets them and opens the screen, and drawBackground shows the tiles as a grid
 * with the animals listed under it. The shop menu turns each stock entry into a purchase through
 * FarmService.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import BravoRio.GameCanvas;

/** The farm: its plots, animals and stock, drawn as plain cells. */
public class FarmScreen extends BaseScreen {
	static FarmScreen instance;
	public static Vector plots = new Vector();
	public static Vector animals = new Vector();
	public static Vector items = new Vector();
	public static int farmId;

	public static FarmScreen getInstance() {
		if (instance == null)
			instance = new FarmScreen();
		return instance;
	}

	/** Clears the farm, sets its id and ground, and opens the screen. */
	public void setFarm(int id, int columns, int rows) {
		plots.removeAllElements();
		animals.removeAllElements();
		items.removeAllElements();
		farmId = id;
		TileMap.columns = columns;
		// A fresh array is all zeros, so every cell draws in the default colour until tiles are
		// set.
		TileMap.tiles = new int[columns * rows];
		open();
	}

	/** A menu of the farm's stock; each entry buys ten more. */
	public void openShop() {
		Vector menu = new Vector();
		for (int i = 0; i < items.size(); i++) {
			// A final local for each entry, so each action buys its own item.
			final StockItem item = (StockItem) items.elementAt(i);
			menu.addElement(new MenuCommand(ItemTemplates.get((short) item.id).name + " (" + item.quantity + ")",
					new CommandAction() {
						public void execute() {
							FarmService.getInstance().buyItem((short) item.id, (byte) 10, 1);
						}
					}));
		}
		menu.addElement(ItemActions.getInstance().closeCommand);
		MenuManager.getInstance().show(menu, 0);
	}

	public void drawBackground(Graphics g) {
		int size = 30;
		// Cell i sits at column i % columns and row i / columns, 30 pixels each; with 4 columns,
		// cell 6 is drawn at x 70, y 90.
		for (int i = 0; i < TileMap.tiles.length; i++) {
			int tile = TileMap.tiles[i];
			// 34: cleared ground, 37: planted
			GameCanvas.boxPainter.draw(g, 10 + i % TileMap.columns * size, 60 + i / TileMap.columns * size, size, size,
					tile == 37 ? 0x40A040 : tile == 34 ? 0x906030 : 0xA0C080, 0x404040, 0);
		}
		// Guards the division when there are no columns; the animal list starts 10 pixels under
		// the grid.
		int y = 70 + (TileMap.columns == 0 ? 0 : TileMap.tiles.length / TileMap.columns * size);
		for (int i = 0; i < animals.size(); i++) {
			Livestock animal = (Livestock) animals.elementAt(i);
			GameCanvas.font.drawString(g, "Animal " + animal.id + ": " + animal.fullness + "%", 10, y, 0);
			y += GameCanvas.font.getHeight();
		}
	}
}

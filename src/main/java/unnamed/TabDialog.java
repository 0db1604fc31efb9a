package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import BravoRio.GameCanvas;

/** A dialog of tabs, each a list of commands: left and right change the tab, fire runs the row. */
public class TabDialog {
	static TabDialog instance;
	public boolean visible;
	String[] titles;
	Vector[] lists;
	MenuCommand leftCommand;
	int tab;
	int row;

	public static TabDialog getInstance() {
		if (instance == null)
			instance = new TabDialog();
		return instance;
	}

	/** Sets the tabs; the left soft key runs the given command, if any. */
	public void setTabs(String[] titles, Vector[] lists, MenuCommand leftCommand) {
		this.titles = titles;
		this.lists = lists;
		this.leftCommand = leftCommand;
		tab = row = 0;
	}

	public void show() {
		visible = true;
	}

	public void onKey(int keyCode) {
		Vector list = lists[tab];
		if (keyCode == -3 || keyCode == -4) {
			tab = (tab + (keyCode == -3 ? titles.length - 1 : 1)) % titles.length;
			row = 0;
		} else if (keyCode == -1 && row > 0)
			row--;
		else if (keyCode == -2 && row < list.size() - 1)
			row++;
		else if (keyCode == -7)
			visible = false;
		else if (keyCode == -6 && leftCommand != null)
			leftCommand.run();
		else if (keyCode == -5 && list.size() > 0)
			((MenuCommand) list.elementAt(row)).run();
	}

	public void paint(Graphics g) {
		if (!visible)
			return;
		int tabWidth = (GameCanvas.width - 8) / titles.length;
		for (int i = 0; i < titles.length; i++) {
			GameCanvas.boxPainter.draw(g, 4 + i * tabWidth, 50, tabWidth, 20,
					i == tab ? PageManager.colors[2] : PageManager.colors[0], PageManager.colors[3], 0);
			GameCanvas.font.drawString(g, titles[i], 4 + i * tabWidth + tabWidth / 2, 53, 2);
		}
		MenuManager.drawList(g, lists[tab], row, 78);
	}
}

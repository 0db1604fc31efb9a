/*
 * Greets the logged-in player and, from its left soft key, opens a menu built by AutomationTask.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import BravoRio.AutomationTask;
import BravoRio.GameCanvas;
import main.GameMidlet;

/** The screen after logging in; its left soft key opens the mod's menu. */
public class MainScreen extends BaseScreen implements CommandAction {
	public static MainScreen instance = new MainScreen();

	MainScreen() {
		leftCommand = new MenuCommand("Menu", this);
	}

	public void execute() {
		// Builds the entries fresh on each opening.
		Vector items = new Vector();
		AutomationTask.getInstance().buildShopMenu(items, 0);
		MenuManager.getInstance().show(items, 0);
	}

	public void drawBackground(Graphics g) {
		// Relies on GameMidlet.player being set by the login message before this screen opens.
		GameCanvas.font.drawString(g, "Welcome, " + GameMidlet.player.playerName, GameCanvas.width / 2, 100, 2);
	}
}

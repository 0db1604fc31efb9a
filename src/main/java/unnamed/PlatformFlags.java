package unnamed;

import javax.microedition.lcdui.Graphics;

import BravoRio.GameCanvas;

/** What the device can do; this keypad device has no touch screen. */
public class PlatformFlags {
	public static boolean touch = false;

	/** Draws the three command captions of a touch screen's bar. */
	public static void drawCommands(Graphics g, MenuCommand right, MenuCommand mid, MenuCommand alternate) {
		BaseScreen.drawCaption(g, alternate, 2, 0);
		BaseScreen.drawCaption(g, mid, GameCanvas.width / 2, 2);
		BaseScreen.drawCaption(g, right, GameCanvas.width - 2, 1);
	}

	/** Asks for the captions of the given commands to be drawn with the next frame. */
	public void drawCommands(MenuCommand right, MenuCommand mid, MenuCommand alternate) {
		GameCanvas.refreshScreen();
	}
}

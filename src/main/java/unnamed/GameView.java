package unnamed;

import javax.microedition.lcdui.Graphics;

import BravoRio.GameCanvas;

/** The game's view: its size, its frame and title bar, and the screen it shows. */
public class GameView {
	public static GameView view = new GameView();
	public PlatformFlags renderer = new PlatformFlags();

	// 0: the phone's own screen layout
	public int mode;
	public int width = GameCanvas.width;
	public int height = GameCanvas.height;
	public int clipHeight = GameCanvas.height;
	public int barHeight = 20;
	public int titleHeight = 46;
	public BaseScreen currentScreen;
	// set by a swipe on a touch screen
	public boolean scrollPending;

	public void paint(Graphics g) {
		g.setColor(0xC8D8E8);
		g.fillRect(0, 0, width, titleHeight);
		g.drawRect(0, 0, width - 1, height - 1);
	}
}

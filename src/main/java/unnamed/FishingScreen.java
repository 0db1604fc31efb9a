package unnamed;

import javax.microedition.lcdui.Graphics;

import BravoRio.FarmManager;
import BravoRio.GameCanvas;

/** The fishing screen: the mod's overlay takes the arrow rounds. */
public class FishingScreen extends BaseScreen {
	static FishingScreen instance;
	int rod;
	int spot = -1;

	public static FishingScreen getInstance() {
		if (instance == null)
			instance = new FishingScreen();
		return instance;
	}

	/** Opens the screen with a round from "fish level hex hex ...". */
	public void start(short level, String[] w) {
		byte[][] images = new byte[w.length - 2][];
		for (int i = 0; i < images.length; i++) {
			images[i] = new byte[w[i + 2].length() / 2];
			for (int j = 0; j < images[i].length; j++)
				images[i][j] = (byte) Integer.parseInt(w[i + 2].substring(j * 2, j * 2 + 2), 16);
		}
		select(1, 0);
		open();
		FarmManager.getInstance().startRound(level, images);
	}

	/** Sets the rod and the spot shown; 0, -1: not fishing. */
	public void select(int rod, int spot) {
		this.rod = rod;
		this.spot = spot;
	}

	public void update() {
		FarmManager.getInstance().handleInput();
	}

	public void drawBackground(Graphics g) {
		GameCanvas.boxPainter.draw(g, 0, GameCanvas.height / 2, GameCanvas.width, GameCanvas.height / 2, 0x3070C0, 0x3070C0, 0);
		GameCanvas.font.drawString(g, spot < 0 ? "Not fishing" : "Rod " + rod + ", spot " + spot, GameCanvas.width / 2, 80, 2);
	}
}

package unnamed;

import javax.microedition.lcdui.Graphics;

import BravoRio.GameCanvas;

/** A screen of the game: draws itself and runs its commands from the keys. */
public class BaseScreen extends Config {
	public MenuCommand midCommand;
	public MenuCommand alternateCommand;
	// the key state of the screen, cleared when it is entered
	public int keyState;

	public void open() {
		BaseScreen previous = GameCanvas.currentScreen;
		GameCanvas.currentScreen = GameView.view.currentScreen = this;
		if (previous != null && previous != this)
			previous.onHide();
	}

	/** Draws the screen's content. */
	public void drawBackground(Graphics g) {
	}

	public void paint(Graphics g) {
		drawBackground(g);
		// the captions stand at the screen's own corners
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		PlatformFlags.drawCommands(g, rightCommand, centerCommand != null ? centerCommand : midCommand, leftCommand);
	}

	/** Draws a command's caption on the bottom bar; align 0 left, 1 right, 2 centred. */
	static void drawCaption(Graphics g, MenuCommand command, int x, int align) {
		if (command != null)
			GameCanvas.font.drawString(g, command.caption, x, GameCanvas.height - GameCanvas.font.getHeight() - 2, align);
	}

	public void onKey(int keyCode) {
		MenuCommand command = null;
		if (keyCode == -6)
			command = leftCommand;
		else if (keyCode == -7)
			command = rightCommand;
		else if (keyCode == -5)
			command = centerCommand != null ? centerCommand : midCommand;
		if (command != null)
			command.run();
	}

	public void update() {
	}

	public void onHide() {
	}

	public void handleAction(int command, int param) {
	}
}

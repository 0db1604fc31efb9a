/*
 * Collects a user name and password in two text boxes, with focus on one at a time; fire runs
 * execute, which sets a login request and connects, sending the two fields' text.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import BravoRio.GameCanvas;

/** The first screen: user name and password; fire logs in. */
public class LoginScreen extends BaseScreen implements CommandAction {
	static LoginScreen instance;
	public TextBox usernameField = new TextBox();
	public TextBox passwordField = new TextBox();

	public static LoginScreen getInstance() {
		if (instance == null)
			instance = new LoginScreen();
		return instance;
	}

	LoginScreen() {
		centerCommand = new MenuCommand("Login", this);
		usernameField.inset = passwordField.inset = 20;
		usernameField.width = passwordField.width = GameCanvas.width - 40;
		usernameField.y = 90;
		passwordField.y = 140;
		usernameField.setFocus(true);
	}

	/** Logs in with the two fields. */
	public void execute() {
		ChatSender.getInstance().sendRequest(GameClient.LOGIN);
		ChatSender.getInstance().connect();
	}

	public void drawBackground(Graphics g) {
		GameCanvas.font.drawString(g, "Username", 20, 72, 0);
		usernameField.paint(g);
		GameCanvas.font.drawString(g, "Password", 20, 122, 0);
		passwordField.paint(g);
	}

	public void onKey(int keyCode) {
		if (keyCode == -1 || keyCode == -2) {
			usernameField.setFocus(!usernameField.focus);
			// Reads the already toggled name field, so the two boxes always end with opposite
			// focus.
			passwordField.setFocus(!usernameField.focus);
		} else if (usernameField.focus) {
			usernameField.onKey(keyCode);
		} else {
			passwordField.onKey(keyCode);
		}
		// Also runs for text keys, so fire reaches the Login command.
		super.onKey(keyCode);
	}
}
